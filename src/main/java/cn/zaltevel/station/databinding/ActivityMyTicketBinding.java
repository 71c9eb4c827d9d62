/*
 * Declares the typed view references and the static inflate and bind entry points for the
 * activity_my_ticket layout. Its fields and constructor have the same shape as
 * ActivityChargeOrderBinding, including the field name tlChargeOrder, but every inflate and bind
 * call uses R.layout.activity_my_ticket. bind goes through the mapper, which checks the view's
 * "layout/activity_my_ticket_0" tag.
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

public abstract class ActivityMyTicketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Holds the layout's TabLayout; the constructor below receives it third.
   */
  @NonNull
  public final TabLayout tlChargeOrder;

  @NonNull
  public final View vStatusBar;

  /**
   * Receives views in alphabetical name order; _localFieldCount is the number of observed fields
   * to track.
   */
  protected ActivityMyTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivNoData, TabLayout tlChargeOrder, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.tlChargeOrder = tlChargeOrder;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Uses the default component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ActivityMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTicketBinding>inflateInternal(inflater, R.layout.activity_my_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root.
   */
  @NonNull
  @Deprecated
  public static ActivityMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTicketBinding>inflateInternal(inflater, R.layout.activity_my_ticket, null, false, component);
  }

  @NonNull
  public static ActivityMyTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds ActivityMyTicketBindingImpl for this layout id, which makes the cast hold;
    // a view with a mismatched tag throws IllegalArgumentException.
    return (ActivityMyTicketBinding)bind(component, view, R.layout.activity_my_ticket);
  }
}
