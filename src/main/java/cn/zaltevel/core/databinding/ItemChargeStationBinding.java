/*
 * Holds the nine views with ids in one charge station list item, as public final fields. These are
 * a navigation image, a RecyclerView and seven text views: name, price, direct, alternating,
 * location, distance and parking info. ItemChargeStationBindingImpl collects them and passes them
 * in once.
 */
package cn.zaltevel.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemChargeStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStationDh;

  @NonNull
  public final RecyclerView rvStationSign;

  @NonNull
  public final TextView tvParkingInfo;

  @NonNull
  public final TextView tvStationAlternating;

  @NonNull
  public final TextView tvStationDirect;

  @NonNull
  public final TextView tvStationDistance;

  @NonNull
  public final TextView tvStationLocation;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationPrice;

  /**
   * There are nine view parameters in alphabetical order of field name. Their order in the layout
   * differs, and the Impl maps slots to this order.
   */
  protected ItemChargeStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStationDh,
      RecyclerView rvStationSign,
      TextView tvParkingInfo,
      TextView tvStationAlternating,
      TextView tvStationDirect,
      TextView tvStationDistance,
      TextView tvStationLocation,
      TextView tvStationName,
      TextView tvStationPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStationDh = ivStationDh;
    this.rvStationSign = rvStationSign;
    this.tvParkingInfo = tvParkingInfo;
    this.tvStationAlternating = tvStationAlternating;
    this.tvStationDirect = tvStationDirect;
    this.tvStationDistance = tvStationDistance;
    this.tvStationLocation = tvStationLocation;
    this.tvStationName = tvStationName;
    this.tvStationPrice = tvStationPrice;
  }
}
