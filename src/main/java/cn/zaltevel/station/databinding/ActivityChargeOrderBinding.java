/*
 * Declares the four typed view references and the static inflate and bind entry points for the
 * activity_charge_order layout. ActivityChargeOrderBindingImpl passes in views found by id, and
 * the fields stay final afterwards. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_charge_order, while bind checks an existing view through the mapper.
 */
package cn.zaltevel.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.zaltevel.station.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityChargeOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TabLayout tlChargeOrder;

  @NonNull
  public final View vStatusBar;

  /**
   * Views arrive in alphabetical name order, which the Impl matches when casting its slots;
   * _localFieldCount is 0 from the Impl.
   */
  protected ActivityChargeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivNoData, TabLayout tlChargeOrder, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.tlChargeOrder = tlChargeOrder;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static ActivityChargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeOrderBinding>inflateInternal(inflater, R.layout.activity_charge_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityChargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeOrderBinding>inflateInternal(inflater, R.layout.activity_charge_order, null, false, component);
  }

  @NonNull
  public static ActivityChargeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns ActivityChargeOrderBindingImpl for this layout, which makes the cast
    // hold; a view tagged other than "layout/activity_charge_order_0" throws
    // IllegalArgumentException.
    return (ActivityChargeOrderBinding)bind(component, view, R.layout.activity_charge_order);
  }
}
