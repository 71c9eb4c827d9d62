/*
 * Holds the icon image and name text of one entry in the share dialog list, set once by
 * ItemShareDialogBindingImpl.
 */
package cn.zaltevel.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareName;

  /**
   * The icon comes before the name, in alphabetical order of field name.
   */
  protected ItemShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShareIcon,
      TextView tvShareName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShareIcon = ivShareIcon;
    this.tvShareName = tvShareName;
  }
}
