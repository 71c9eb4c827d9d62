/*
 * Provides the binding type for activity_search_station, whose layout exposes no child views by
 * id, so the class holds only the root that ViewDataBinding keeps. The inflate and bind overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those ask ViewDataBinding to inflate R.layout.activity_search_station or
 * to bind a view already built from it.
 */
package cn.zaltevel.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zaltevel.station.R;

public abstract class ActivitySearchStationBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because this binding declares no view fields; the subclass passes 0
   * observed fields.
   */
  protected ActivitySearchStationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is left
    // unattached.
    return ViewDataBinding.<ActivitySearchStationBinding>inflateInternal(inflater, R.layout.activity_search_station, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the returned root has no parent layout params.
    return ViewDataBinding.<ActivitySearchStationBinding>inflateInternal(inflater, R.layout.activity_search_station, null, false, component);
  }

  @NonNull
  public static ActivitySearchStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_search_station inflation.
    return (ActivitySearchStationBinding)bind(component, view, R.layout.activity_search_station);
  }
}
