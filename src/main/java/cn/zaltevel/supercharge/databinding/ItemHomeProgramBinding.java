/*
 * Holds the icon image and the name text view of a home program item as final, non-null fields set
 * once after the base class takes the root.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgramIcon;

  @NonNull
  public final TextView tvProgramName;

  protected ItemHomeProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProgramIcon,
      TextView tvProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgramIcon = ivProgramIcon;
    this.tvProgramName = tvProgramName;
  }
}
