/*
 * Declares the nickname editing screen's views as typed fields: an EditText, an ImageView, a
 * TextView and a plain View. Each is assigned once, after the base ViewDataBinding gets the
 * component, root and local field count.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNicknameSave;

  @NonNull
  public final View vStatusBar;

  /**
   * The views come in field-name order.
   */
  protected ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname,
      ImageView ivBack,
      TextView tvNicknameSave,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.tvNicknameSave = tvNicknameSave;
    this.vStatusBar = vStatusBar;
  }
}
