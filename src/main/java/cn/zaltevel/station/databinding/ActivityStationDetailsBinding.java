/*
 * Holds typed public references to the sixteen views of activity_station_details, including a tab
 * layout, a frame container, two linear layouts, a list and several text views. It also provides
 * the inflate and bind factories. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and call deprecated overloads, which ask ViewDataBinding
 * to inflate R.layout.activity_station_details or to bind an existing view. A concrete subclass
 * passes the views in through the protected constructor.
 */
package cn.zaltevel.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltevel.station.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityStationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStationPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStationImg;

  @NonNull
  public final LinearLayout llAlternatingLayout;

  @NonNull
  public final LinearLayout llDirectLayout;

  @NonNull
  public final RecyclerView rvStationSign;

  @NonNull
  public final TabLayout tlStationDetails;

  @NonNull
  public final TextView tvScanBtn;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationAddressDetails;

  @NonNull
  public final TextView tvStationAlternating;

  @NonNull
  public final TextView tvStationDirect;

  @NonNull
  public final TextView tvStationDistance;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final AppCompatTextView tvStationNav;

  @NonNull
  public final View vStatusBar;

  /**
   * Views arrive in alphabetical field-name order. Eight TextView parameters sit almost in a row,
   * so putting two of them in the wrong order compiles but shows text in the wrong view. The
   * subclass must match this order slot by slot.
   */
  protected ActivityStationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStationPage, ImageView ivBack, ImageView ivStationImg,
      LinearLayout llAlternatingLayout, LinearLayout llDirectLayout, RecyclerView rvStationSign,
      TabLayout tlStationDetails, TextView tvScanBtn, TextView tvStationAddress,
      TextView tvStationAddressDetails, TextView tvStationAlternating, TextView tvStationDirect,
      TextView tvStationDistance, TextView tvStationName, AppCompatTextView tvStationNav,
      View vStatusBar) {
    // The subclass passes 0 for _localFieldCount because this binding observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStationPage = flStationPage;
    this.ivBack = ivBack;
    this.ivStationImg = ivStationImg;
    this.llAlternatingLayout = llAlternatingLayout;
    this.llDirectLayout = llDirectLayout;
    this.rvStationSign = rvStationSign;
    this.tlStationDetails = tlStationDetails;
    this.tvScanBtn = tvScanBtn;
    this.tvStationAddress = tvStationAddress;
    this.tvStationAddressDetails = tvStationAddressDetails;
    this.tvStationAlternating = tvStationAlternating;
    this.tvStationDirect = tvStationDirect;
    this.tvStationDistance = tvStationDistance;
    this.tvStationName = tvStationName;
    this.tvStationNav = tvStationNav;
    this.vStatusBar = vStatusBar;
  }

  @NonNull
  public static ActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut. It behaves like the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the result is not added to root, and the caller attaches it later.
    return ViewDataBinding.<ActivityStationDetailsBinding>inflateInternal(inflater, R.layout.activity_station_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so parent layout params are absent until the view is
    // added.
    return ViewDataBinding.<ActivityStationDetailsBinding>inflateInternal(inflater, R.layout.activity_station_details, null, false, component);
  }

  @NonNull
  public static ActivityStationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_station_details; the layout id tells the
    // base which binding to build.
    return (ActivityStationDetailsBinding)bind(component, view, R.layout.activity_station_details);
  }
}
