/*
 * Holds the four views of the decoder layout that have ids, as public final fields.
 * ActivityDecoderBindingImpl finds these views in the inflated tree and passes them to the
 * constructor.
 */
package cn.zaltevel.core.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public abstract class ActivityDecoderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final QRCodeReaderView qrcView;

  @NonNull
  public final View vPoint;

  /**
   * The view parameters come in alphabetical order of field name, not in layout order.
   */
  protected ActivityDecoderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivFlashlight,
      QRCodeReaderView qrcView,
      View vPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.qrcView = qrcView;
    this.vPoint = vPoint;
  }
}
