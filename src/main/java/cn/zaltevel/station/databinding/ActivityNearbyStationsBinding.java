/*
 * Holds typed public references to thirteen views of activity_nearby_stations, including a map
 * view, two floating buttons, a refresh layout and two lists, and provides the factory methods
 * that create the binding. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. That overload
 * then asks ViewDataBinding to inflate R.layout.activity_nearby_stations or to bind an existing
 * view. A concrete subclass supplies the view instances through the protected constructor.
 */
package cn.zaltevel.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltevel.station.R;

import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNearbyStationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStationArrow;

  @NonNull
  public final MapView mvMap;

  @NonNull
  public final RecyclerView rvOnStation;

  @NonNull
  public final RecyclerView rvStationList;

  @NonNull
  public final SmartRefreshLayout srlNearbyStation;

  @NonNull
  public final AppCompatTextView tvStationAddress;

  @NonNull
  public final AppCompatTextView tvStationSearch;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final View vStatusBar;

  /**
   * Parameters are in alphabetical field-name order, and the subclass must pass views in exactly
   * this order. Several parameters share a type (two FloatingActionButtons, two RecyclerViews, two
   * AppCompatTextViews), so a swap would still compile but wire the wrong view.
   */
  protected ActivityNearbyStationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomSheet, FloatingActionButton fabLocation,
      FloatingActionButton fabRefresh, ImageView ivBack, ImageView ivStationArrow, MapView mvMap,
      RecyclerView rvOnStation, RecyclerView rvStationList, SmartRefreshLayout srlNearbyStation,
      AppCompatTextView tvStationAddress, AppCompatTextView tvStationSearch, TextView tvSupport,
      View vStatusBar) {
    // _localFieldCount is how many observable fields the base class watches. The subclass passes 0
    // because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheet = clBottomSheet;
    this.fabLocation = fabLocation;
    this.fabRefresh = fabRefresh;
    this.ivBack = ivBack;
    this.ivStationArrow = ivStationArrow;
    this.mvMap = mvMap;
    this.rvOnStation = rvOnStation;
    this.rvStationList = rvStationList;
    this.srlNearbyStation = srlNearbyStation;
    this.tvStationAddress = tvStationAddress;
    this.tvStationSearch = tvStationSearch;
    this.tvSupport = tvSupport;
    this.vStatusBar = vStatusBar;
  }

  @NonNull
  public static ActivityNearbyStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need none. The other overloads without a component
    // argument do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearbyStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With it false, root only supplies
    // layout params, and the result must be added to a parent by the caller.
    return ViewDataBinding.<ActivityNearbyStationsBinding>inflateInternal(inflater, R.layout.activity_nearby_stations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearbyStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearbyStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<ActivityNearbyStationsBinding>inflateInternal(inflater, R.layout.activity_nearby_stations, null, false, component);
  }

  @NonNull
  public static ActivityNearbyStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearbyStationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an already inflated activity_nearby_stations; the layout id
    // passed lets the base check and build the matching binding.
    return (ActivityNearbyStationsBinding)bind(component, view, R.layout.activity_nearby_stations);
  }
}
