/*
 * Builds the screen binding from an inflated view. mapBindings fills a 20-slot array with the
 * FrameLayout root and nineteen id-mapped views, the private constructor passes them to the
 * superclass in its parameter order, and invalidateAll schedules a first rebind. No variables or
 * observed fields exist, so the dirty flag is the only state that moves. It goes from dirty in
 * invalidateAll to zero in executeBindings, guarded by this object's monitor.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltevel.supercharge.R;

public class MeFragmentBindingImpl extends MeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array, numbered 1 to 19. Slot 0 stays free
        // for the root, which is why the array is sized 20.
        sViewsWithIds.put(R.id.srl_home, 1);
        sViewsWithIds.put(R.id.nsv_scroll, 2);
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.iv_me_avatar, 4);
        sViewsWithIds.put(R.id.tv_me_nickname, 5);
        sViewsWithIds.put(R.id.iv_sign_in, 6);
        sViewsWithIds.put(R.id.tv_me_balance, 7);
        sViewsWithIds.put(R.id.tv_me_kq, 8);
        sViewsWithIds.put(R.id.tv_me_jf, 9);
        sViewsWithIds.put(R.id.iv_invite_friends, 10);
        sViewsWithIds.put(R.id.rv_me, 11);
        sViewsWithIds.put(R.id.cl_top_bar, 12);
        sViewsWithIds.put(R.id.v_status_bar2, 13);
        sViewsWithIds.put(R.id.tv_me_title, 14);
        sViewsWithIds.put(R.id.iv_me_message, 15);
        sViewsWithIds.put(R.id.iv_me_settings, 16);
        sViewsWithIds.put(R.id.cl_sign_result, 17);
        sViewsWithIds.put(R.id.iv_sign_success, 18);
        sViewsWithIds.put(R.id.iv_has_sign, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 equals the root plus the nineteen mapped ids. A smaller count would leave no slot for
        // the highest mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example,
        // clSignResult comes from slot 17, clTopBar from slot 12, and srlHome from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            );
        // The root is a FrameLayout in slot 0. Its mapping tag is cleared once the lookup is done.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // Starts the object in the dirty state so that the first rebind request is made during
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value set by the field initializer with a single dirty
                // bit. The lock keeps this write ordered against executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and the call still
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags completes the binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
