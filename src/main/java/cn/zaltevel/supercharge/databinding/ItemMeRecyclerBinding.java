/*
 * Holds typed, non-null references to a list row's icon ImageView and name TextView. The
 * constructor passes the binding component, root and local-field count to ViewDataBinding, then
 * stores both views once.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMeRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMeIcon;

  @NonNull
  public final TextView tvMeName;

  protected ItemMeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMeIcon,
      TextView tvMeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMeIcon = ivMeIcon;
    this.tvMeName = tvMeName;
  }
}
