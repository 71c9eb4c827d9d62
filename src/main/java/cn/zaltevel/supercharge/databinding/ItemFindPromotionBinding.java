/*
 * Holds the image, time and title views of a promotion item, as final, non-null fields set once by
 * the constructor after the base class takes the root.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFindPromotionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPromotionImg;

  @NonNull
  public final TextView tvPromotionTime;

  @NonNull
  public final TextView tvPromotionTitle;

  /**
   * The parameters follow the field order: the image, then the time, then the title.
   */
  protected ItemFindPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPromotionImg,
      TextView tvPromotionTime,
      TextView tvPromotionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPromotionImg = ivPromotionImg;
    this.tvPromotionTime = tvPromotionTime;
    this.tvPromotionTitle = tvPromotionTitle;
  }
}
