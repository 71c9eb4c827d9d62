/*
 * Holds the single TextView that forms the whole second text item layout.
 */
package cn.zaltevel.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemText2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelected;

  /**
   * The only view is the root itself, passed in as tvSelected.
   */
  protected ItemText2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelected = tvSelected;
  }
}
