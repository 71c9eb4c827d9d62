/*
 * Holds final, non-null references to one image view and five text views of a goods item, on top
 * of the data-binding base that keeps the root view. A subclass finds the views in the inflated
 * tree and passes them to the constructor, which stores each one once.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChargeGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final TextView tvGoodsInvalidPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSign;

  @NonNull
  public final TextView tvGoodsVipPrice;

  /**
   * The base class receives the binding component, the root and the local field count before any
   * view field is assigned; the views follow in alphabetical field order.
   */
  protected ItemChargeGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodsImg,
      TextView tvGoodsInvalidPrice,
      TextView tvGoodsName,
      TextView tvGoodsPrice,
      TextView tvGoodsSign,
      TextView tvGoodsVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsImg = ivGoodsImg;
    this.tvGoodsInvalidPrice = tvGoodsInvalidPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSign = tvGoodsSign;
    this.tvGoodsVipPrice = tvGoodsVipPrice;
  }
}
