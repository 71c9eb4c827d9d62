/*
 * Binds one charge station list item. mapBindings places the root LinearLayout in slot 0 and the
 * nine views with ids in slots 1 to 9. The private constructor reorders those slots into
 * ItemChargeStationBinding's parameters, then marks the binding dirty. The dirty flag is the only
 * state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package cn.zaltevel.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltevel.core.R;

public class ItemChargeStationBindingImpl extends ItemChargeStationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_station_name, 1);
        sViewsWithIds.put(R.id.rv_station_sign, 2);
        sViewsWithIds.put(R.id.tv_station_price, 3);
        sViewsWithIds.put(R.id.tv_station_direct, 4);
        sViewsWithIds.put(R.id.tv_station_alternating, 5);
        sViewsWithIds.put(R.id.tv_station_location, 6);
        sViewsWithIds.put(R.id.tv_station_distance, 7);
        sViewsWithIds.put(R.id.tv_parking_info, 8);
        sViewsWithIds.put(R.id.iv_station_dh, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemChargeStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChargeStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: ivStationDh takes slot 9, rvStationSign slot 2, and tvStationName slot
        // 1, eighth in the argument list. A slot number that is off by one would cast the wrong
        // view and fail at runtime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The item root's tag was checked by the mapper. It is cleared here, and setRootTag then
        // links the root to this binding, which matters when views are reused as list items.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a new item binding starts out with
        // pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every invalidate stores the same single bit, because this binding has one flag.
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
            // The only effect is that hasPendingBindings now returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
