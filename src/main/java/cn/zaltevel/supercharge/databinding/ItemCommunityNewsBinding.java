/*
 * Holds final, non-null references to the ten child views of a community post item: two compat
 * text views, two image views, a rating bar and five text views, all over the data-binding base. A
 * subclass finds the views and passes them in a single constructor call. Nothing in this type
 * reads or changes the views after they are stored.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommunityNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView atvCommunityCount;

  @NonNull
  public final AppCompatTextView atvCommunityFavor;

  @NonNull
  public final ImageView ivCommunityAvatar;

  @NonNull
  public final ImageView ivLinkImg;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final TextView tvCommunityContent;

  @NonNull
  public final TextView tvCommunityTime;

  @NonNull
  public final TextView tvItemCommunityName;

  @NonNull
  public final TextView tvLinkContent;

  @NonNull
  public final TextView tvLinkTitle;

  /**
   * The parameters arrive in the same order as the fields. Each one is assigned exactly once,
   * after the base constructor has taken the root and the local field count, which makes the
   * fields final and fixed for the binding's lifetime.
   */
  protected ItemCommunityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView atvCommunityCount,
      AppCompatTextView atvCommunityFavor,
      ImageView ivCommunityAvatar,
      ImageView ivLinkImg,
      RatingBar rbScore,
      TextView tvCommunityContent,
      TextView tvCommunityTime,
      TextView tvItemCommunityName,
      TextView tvLinkContent,
      TextView tvLinkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvCommunityCount = atvCommunityCount;
    this.atvCommunityFavor = atvCommunityFavor;
    this.ivCommunityAvatar = ivCommunityAvatar;
    this.ivLinkImg = ivLinkImg;
    this.rbScore = rbScore;
    this.tvCommunityContent = tvCommunityContent;
    this.tvCommunityTime = tvCommunityTime;
    this.tvItemCommunityName = tvItemCommunityName;
    this.tvLinkContent = tvLinkContent;
    this.tvLinkTitle = tvLinkTitle;
  }
}
