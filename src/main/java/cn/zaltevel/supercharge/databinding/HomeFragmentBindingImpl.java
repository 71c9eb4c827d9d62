/*
 * Builds the home-screen binding. A table maps twenty-three view ids to slots 1 to 23, and
 * mapBindings fills a 24-slot array from the root, placing the root FrameLayout in slot 0. The
 * private constructor casts each slot into the base class's field, then clears the root's tag,
 * attaches this binding to the root and invalidates. The single dirty-flag bit is guarded by the
 * instance lock, and because nothing is bound, executing a rebind only clears it.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltevel.supercharge.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 23 in no relation to the base constructor's parameter order,
     * which is alphabetical by field. The constructor below does the reordering.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl_home, 1);
        sViewsWithIds.put(R.id.nsv_scroll, 2);
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.mb_home_banner, 4);
        sViewsWithIds.put(R.id.rv_home_program, 5);
        sViewsWithIds.put(R.id.tv_home_yhq, 6);
        sViewsWithIds.put(R.id.tv_home_yhq_content, 7);
        sViewsWithIds.put(R.id.iv_yhq1, 8);
        sViewsWithIds.put(R.id.iv_yhq2, 9);
        sViewsWithIds.put(R.id.iv_yhq3, 10);
        sViewsWithIds.put(R.id.tv_home_bj_service, 11);
        sViewsWithIds.put(R.id.tv_home_bj_service_content, 12);
        sViewsWithIds.put(R.id.iv_service1, 13);
        sViewsWithIds.put(R.id.iv_service2, 14);
        sViewsWithIds.put(R.id.rv_home_charge_station, 15);
        sViewsWithIds.put(R.id.rv_home_ad, 16);
        sViewsWithIds.put(R.id.rv_home_top_sell, 17);
        sViewsWithIds.put(R.id.cl_top_bar, 18);
        sViewsWithIds.put(R.id.v_status_bar2, 19);
        sViewsWithIds.put(R.id.tv_home_address, 20);
        sViewsWithIds.put(R.id.tv_home_search, 21);
        sViewsWithIds.put(R.id.tv_home_service, 22);
        sViewsWithIds.put(R.id.tv_home_message, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus twenty-three mapped ids. Every slot value in the table must
        // stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traces through the table. R.id.cl_top_bar is stored at 18, so bindings[18] becomes
        // clTopBar. R.id.rv_home_ad at 16 becomes rvHomeAd, and rv_home_charge_station at 15
        // becomes rvHomeChargeStation. A slot holding the wrong widget type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (cn.zaltevel.core.view.MyBanner) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[19]
            );
        // Slot 0 is always the root, captured whether or not its id appears in the table.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the binding is already attached to its root when the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers all state because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Tested inside the lock, and the result is returned only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to observe: super received 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, which is the only work a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
