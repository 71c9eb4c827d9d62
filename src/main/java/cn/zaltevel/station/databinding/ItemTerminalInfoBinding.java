/*
 * Declares the views of the terminal row layout as typed fields: one image and six text views,
 * each assigned once in the constructor. A subclass finds the views and passes them, together with
 * the binding component, root and local field count that go on to ViewDataBinding.
 */
package cn.zaltevel.station.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTerminalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTerminalImg;

  @NonNull
  public final TextView tvTerminalCapacity;

  @NonNull
  public final TextView tvTerminalNo;

  @NonNull
  public final TextView tvTerminalParkingNo;

  @NonNull
  public final TextView tvTerminalStatus;

  @NonNull
  public final TextView tvTerminalType;

  @NonNull
  public final TextView tvTerminalVoltage;

  /**
   * The views arrive in field-name order, not id-slot order, so a caller matches them by name.
   */
  protected ItemTerminalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTerminalImg,
      TextView tvTerminalCapacity,
      TextView tvTerminalNo,
      TextView tvTerminalParkingNo,
      TextView tvTerminalStatus,
      TextView tvTerminalType,
      TextView tvTerminalVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTerminalImg = ivTerminalImg;
    this.tvTerminalCapacity = tvTerminalCapacity;
    this.tvTerminalNo = tvTerminalNo;
    this.tvTerminalParkingNo = tvTerminalParkingNo;
    this.tvTerminalStatus = tvTerminalStatus;
    this.tvTerminalType = tvTerminalType;
    this.tvTerminalVoltage = tvTerminalVoltage;
  }
}
