/*
 * Builds the community post binding from an inflated tree. Ten view ids map to slots 1 to 10 of an
 * array filled by mapBindings, and the private constructor casts the slots into the parent's typed
 * fields. Slot 0 becomes the ConstraintLayout root, which is tagged with this binding. The binding
 * has no variables, so invalidation only raises the dirty flag, which executeBindings clears
 * without touching any view.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltevel.supercharge.R;

public class ItemCommunityNewsBindingImpl extends ItemCommunityNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_community_avatar, 1);
        sViewsWithIds.put(R.id.tv_item_community_name, 2);
        sViewsWithIds.put(R.id.rb_score, 3);
        sViewsWithIds.put(R.id.tv_community_time, 4);
        sViewsWithIds.put(R.id.tv_community_content, 5);
        sViewsWithIds.put(R.id.iv_link_img, 6);
        sViewsWithIds.put(R.id.tv_link_title, 7);
        sViewsWithIds.put(R.id.tv_link_content, 8);
        sViewsWithIds.put(R.id.atv_community_count, 9);
        sViewsWithIds.put(R.id.atv_community_favor, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCommunityNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCommunityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in field order. atv_community_count comes from slot 9 as the first
        // argument, rb_score from slot 3 as the fifth, and tv_link_title from slot 7 as the last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 always holds the root view. If the layout's root were not a ConstraintLayout,
        // this cast would throw a ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. It leaves the dirty flag at 1 in place of the
        // declared all-ones value, so hasPendingBindings reports true until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
