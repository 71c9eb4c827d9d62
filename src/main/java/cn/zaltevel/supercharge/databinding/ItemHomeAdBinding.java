/*
 * Holds the image, content and title views of a home advertisement item as final, non-null fields
 * set once after the base class takes the root.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeAdImg;

  @NonNull
  public final TextView tvHomeAdContent;

  @NonNull
  public final TextView tvHomeAdTitle;

  /**
   * The content view comes before the title, following the field order.
   */
  protected ItemHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeAdImg,
      TextView tvHomeAdContent,
      TextView tvHomeAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeAdImg = ivHomeAdImg;
    this.tvHomeAdContent = tvHomeAdContent;
    this.tvHomeAdTitle = tvHomeAdTitle;
  }
}
