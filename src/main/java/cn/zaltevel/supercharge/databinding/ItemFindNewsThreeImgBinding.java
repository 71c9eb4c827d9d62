/*
 * Holds the three image views, the time and the title of a news item with three pictures, as
 * final, non-null fields over the data-binding base. The subclass finds them in the inflated tree
 * and hands all five to the constructor, which stores each once.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFindNewsThreeImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewsImg1;

  @NonNull
  public final ImageView ivNewsImg2;

  @NonNull
  public final ImageView ivNewsImg3;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * The three images come first, then the time and the title, matching the field order. The base
   * constructor runs before any field is assigned.
   */
  protected ItemFindNewsThreeImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewsImg1,
      ImageView ivNewsImg2,
      ImageView ivNewsImg3,
      TextView tvNewsTime,
      TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsImg1 = ivNewsImg1;
    this.ivNewsImg2 = ivNewsImg2;
    this.ivNewsImg3 = ivNewsImg3;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }
}
