/*
 * Declares the typed view references and the static inflate and bind entry points for the
 * activity_apply_terminal layout. The fields are filled once through the protected constructor,
 * which ActivityApplyTerminalBindingImpl calls with views taken from the mapped layout, and are
 * final afterwards. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_apply_terminal. bind goes through the data binding mapper, so an existing view
 * binds only when its tag matches this layout.
 */
package cn.zaltevel.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltevel.station.R;

public abstract class ActivityApplyTerminalBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 8 by ActivityApplyTerminalBindingImpl.
   */
  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etBz;

  @NonNull
  public final AppCompatEditText etLinkName;

  @NonNull
  public final AppCompatEditText etLinkPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from mapped slot 10; the binding only holds the reference and sets no adapter.
   */
  @NonNull
  public final RecyclerView rvApplyType;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvBzLabel;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvLinkNameLabel;

  @NonNull
  public final TextView tvLinkPhoneLabel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vStatusBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the Impl passes
   * 0. The view parameters are in alphabetical name order, not layout order, so the Impl must cast
   * its slots to match this order.
   */
  protected ActivityApplyTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etAddress, AppCompatEditText etBz, AppCompatEditText etLinkName,
      AppCompatEditText etLinkPhone, ImageView ivBack, RecyclerView rvApplyType,
      TextView tvAddressLabel, TextView tvBzLabel, TextView tvInputCount, TextView tvLinkNameLabel,
      TextView tvLinkPhoneLabel, TextView tvSubmit, TextView tvType, View vDivider, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etBz = etBz;
    this.etLinkName = etLinkName;
    this.etLinkPhone = etLinkPhone;
    this.ivBack = ivBack;
    this.rvApplyType = rvApplyType;
    this.tvAddressLabel = tvAddressLabel;
    this.tvBzLabel = tvBzLabel;
    this.tvInputCount = tvInputCount;
    this.tvLinkNameLabel = tvLinkNameLabel;
    this.tvLinkPhoneLabel = tvLinkPhoneLabel;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.vDivider = vDivider;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Uses the library's default component; root and attachToRoot work as for
   * LayoutInflater.inflate, so root may be null when attachToRoot is false.
   */
  @NonNull
  public static ActivityApplyTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, with an explicit binding component passed through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyTerminalBinding>inflateInternal(inflater, R.layout.activity_apply_terminal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityApplyTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyTerminalBinding>inflateInternal(inflater, R.layout.activity_apply_terminal, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  @NonNull
  public static ActivityApplyTerminalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyTerminalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds an ActivityApplyTerminalBindingImpl for this layout
    // id. A view whose tag is not "layout/activity_apply_terminal_0" makes the mapper throw
    // IllegalArgumentException instead.
    return (ActivityApplyTerminalBinding)bind(component, view, R.layout.activity_apply_terminal);
  }
}
