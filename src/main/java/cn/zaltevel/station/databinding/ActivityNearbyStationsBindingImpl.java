/*
 * Builds the concrete binding for the nearby-stations layout. It maps thirteen view ids to slots,
 * has mapBindings fill a fourteen-slot array from the inflated tree, and casts each slot into the
 * superclass constructor. After construction it holds a single dirty bit, shared under a lock by
 * invalidateAll, hasPendingBindings and executeBindings. With no variables or observable fields, a
 * rebind only clears that bit.
 */
package cn.zaltevel.station.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltevel.station.R;

public class ActivityNearbyStationsBindingImpl extends ActivityNearbyStationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_station_address, 3);
        sViewsWithIds.put(R.id.tv_station_search, 4);
        sViewsWithIds.put(R.id.mv_map, 5);
        sViewsWithIds.put(R.id.fab_refresh, 6);
        sViewsWithIds.put(R.id.fab_location, 7);
        sViewsWithIds.put(R.id.cl_bottom_sheet, 8);
        sViewsWithIds.put(R.id.iv_station_arrow, 9);
        sViewsWithIds.put(R.id.tv_support, 10);
        sViewsWithIds.put(R.id.srl_nearby_station, 11);
        sViewsWithIds.put(R.id.rv_station_list, 12);
        sViewsWithIds.put(R.id.rv_on_station, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityNearbyStationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen mapped ids, enough room for slot 13 (rv_on_station).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNearbyStationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order: slot 8 (cl_bottom_sheet) first, then 7, 6,
        // 2, 9 and so on. Changing a slot number here or in the id map sends a view to the wrong
        // field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.amap.api.maps.MapView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings used to recognise the root, leaving the tag free.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings has nothing selective to redo.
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
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
