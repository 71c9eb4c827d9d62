/*
 * Builds the concrete binding for the station-details layout. Sixteen view ids map to slots 1 to
 * 16, and mapBindings fills a seventeen-slot array from the inflated tree. The private constructor
 * casts every slot into the superclass constructor, clears the root marker and registers the
 * binding on the root. A single dirty bit, guarded by the object lock, is set on construction and
 * cleared by executeBindings, because no variables are bound.
 */
package cn.zaltevel.station.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltevel.station.R;

public class ActivityStationDetailsBindingImpl extends ActivityStationDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run in the id order listed here. For example, tv_station_name is slot 4, so
        // bindings[4] becomes tvStationName below.
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_station_img, 3);
        sViewsWithIds.put(R.id.tv_station_name, 4);
        sViewsWithIds.put(R.id.rv_station_sign, 5);
        sViewsWithIds.put(R.id.tv_station_address, 6);
        sViewsWithIds.put(R.id.tv_station_address_details, 7);
        sViewsWithIds.put(R.id.tv_station_distance, 8);
        sViewsWithIds.put(R.id.tv_station_nav, 9);
        sViewsWithIds.put(R.id.ll_direct_layout, 10);
        sViewsWithIds.put(R.id.tv_station_direct, 11);
        sViewsWithIds.put(R.id.ll_alternating_layout, 12);
        sViewsWithIds.put(R.id.tv_station_alternating, 13);
        sViewsWithIds.put(R.id.tl_station_details, 14);
        sViewsWithIds.put(R.id.fl_station_page, 15);
        sViewsWithIds.put(R.id.tv_scan_btn, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityStationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers the root at index 0 plus slots 1 to 16; the array must reach index 16
        // (tv_scan_btn).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityStationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order: slot 15 first for the frame layout, then 2, 3, 12
        // and 10. The last argument is slot 1 for the status-bar view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to spot the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first rebind pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag,
        // so the reading thread sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
