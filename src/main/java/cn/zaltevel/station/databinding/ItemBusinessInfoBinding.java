/*
 * Declares the binding for item_business_info, exposing a Guideline and two TextViews as typed
 * public references, along with the inflate and bind factories. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that
 * ask ViewDataBinding to inflate R.layout.item_business_info or to bind a view built from it.
 */
package cn.zaltevel.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zaltevel.station.R;

public abstract class ItemBusinessInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvBusinessValue;

  /**
   * The order guideline, tvBusinessName, tvBusinessValue must match what the subclass passes. The
   * two TextViews share a type, so swapping them compiles but exchanges their contents.
   */
  protected ItemBusinessInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView tvBusinessName, TextView tvBusinessValue) {
    // The subclass passes 0 because no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvBusinessName = tvBusinessName;
    this.tvBusinessValue = tvBusinessValue;
  }

  @NonNull
  public static ItemBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the result is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessInfoBinding>inflateInternal(inflater, R.layout.item_business_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root has no parent layout params.
    return ViewDataBinding.<ItemBusinessInfoBinding>inflateInternal(inflater, R.layout.item_business_info, null, false, component);
  }

  @NonNull
  public static ItemBusinessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_business_info inflation.
    return (ItemBusinessInfoBinding)bind(component, view, R.layout.item_business_info);
  }
}
