/*
 * Builds the main-screen binding from an inflated root view. A static table maps fourteen view ids
 * to slots 1 to 14. mapBindings fills a 15-slot array from the root hierarchy, and the private
 * constructor casts each slot into the field it feeds. Slot 0 is the root LinearLayout. One long,
 * mDirtyFlags, is read and written under the instance lock: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it. No variables or observable fields are bound, so a
 * rebind only resets that flag.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltevel.supercharge.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the array slot the view with that id lands in. Slot 0 is reserved for the
     * root, so values must be unique and lie between 1 and 14 to fit the array of 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_main_content, 1);
        sViewsWithIds.put(R.id.ll_home_tab, 2);
        sViewsWithIds.put(R.id.iv_home_icon, 3);
        sViewsWithIds.put(R.id.tv_home_name, 4);
        sViewsWithIds.put(R.id.ll_find_tab, 5);
        sViewsWithIds.put(R.id.iv_find_icon, 6);
        sViewsWithIds.put(R.id.tv_find_name, 7);
        sViewsWithIds.put(R.id.iv_center, 8);
        sViewsWithIds.put(R.id.ll_community_tab, 9);
        sViewsWithIds.put(R.id.iv_community_icon, 10);
        sViewsWithIds.put(R.id.tv_community_name, 11);
        sViewsWithIds.put(R.id.ll_me_tab, 12);
        sViewsWithIds.put(R.id.iv_me_icon, 13);
        sViewsWithIds.put(R.id.tv_me_name, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the fourteen mapped ids. Adding an id to the table without
        // raising this number would give the new view an index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has nothing to handle.
        // Casts pick slots by the table: R.id.iv_center is stored at 8, so bindings[8] becomes
        // ivCenter, and R.id.ll_me_tab at 12 becomes llMeTab.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root. setRootTag then attaches this binding to root, so the
        // binding can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the first rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. With a single flag bit, 0x1 stands for "everything
                // stale" and also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that guards the writes, so a check from another thread sees a settled
        // value.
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
            // Stores nothing and answers true for any id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Binds nothing, so executing just clears the flag, after which hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
