/*
 * Holds the image, time and title views of a trend message item as final, non-null fields over the
 * data-binding base.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFindTrendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessageImg;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Each view is stored once, in field order, after the base constructor runs.
   */
  protected ItemFindTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessageImg,
      TextView tvMessageTime,
      TextView tvMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageImg = ivMessageImg;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }
}
