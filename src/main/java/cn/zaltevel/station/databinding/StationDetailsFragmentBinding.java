/*
 * Declares the station details fragment's views as typed fields: a RecyclerView and three text
 * views. Each is set once in the constructor from views a subclass found, after the binding
 * component, root and local field count reach ViewDataBinding.
 */
package cn.zaltevel.station.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StationDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBusiness;

  @NonNull
  public final TextView tvActivityYh;

  @NonNull
  public final TextView tvParkingYh;

  @NonNull
  public final TextView tvStationPrice;

  protected StationDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBusiness,
      TextView tvActivityYh,
      TextView tvParkingYh,
      TextView tvStationPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBusiness = rvBusiness;
    this.tvActivityYh = tvActivityYh;
    this.tvParkingYh = tvParkingYh;
    this.tvStationPrice = tvStationPrice;
  }
}
