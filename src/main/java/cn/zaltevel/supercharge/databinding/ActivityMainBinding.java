/*
 * Holds typed references to the views of a main screen: one content FrameLayout, a center
 * ImageView and four tabs, each built from a LinearLayout, an icon ImageView and a name TextView.
 * A subclass locates the views and passes them to the protected constructor. The constructor first
 * hands the binding component, root and observed-field count to ViewDataBinding, then stores each
 * view in a final field. Once construction finishes, callers can read any field directly.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivCommunityIcon;

  @NonNull
  public final ImageView ivFindIcon;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final ImageView ivMeIcon;

  @NonNull
  public final LinearLayout llCommunityTab;

  @NonNull
  public final LinearLayout llFindTab;

  @NonNull
  public final LinearLayout llHomeTab;

  @NonNull
  public final LinearLayout llMeTab;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvFindName;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvMeName;

  /**
   * Parameters are matched by position, not by name. Several share a type (five ImageViews, four
   * LinearLayouts, four TextViews), so a subclass that passes, for example, ivMeIcon where
   * ivHomeIcon belongs still compiles but binds the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMainContent,
      ImageView ivCenter,
      ImageView ivCommunityIcon,
      ImageView ivFindIcon,
      ImageView ivHomeIcon,
      ImageView ivMeIcon,
      LinearLayout llCommunityTab,
      LinearLayout llFindTab,
      LinearLayout llHomeTab,
      LinearLayout llMeTab,
      TextView tvCommunityName,
      TextView tvFindName,
      TextView tvHomeName,
      TextView tvMeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMainContent = flMainContent;
    this.ivCenter = ivCenter;
    this.ivCommunityIcon = ivCommunityIcon;
    this.ivFindIcon = ivFindIcon;
    this.ivHomeIcon = ivHomeIcon;
    this.ivMeIcon = ivMeIcon;
    this.llCommunityTab = llCommunityTab;
    this.llFindTab = llFindTab;
    this.llHomeTab = llHomeTab;
    this.llMeTab = llMeTab;
    this.tvCommunityName = tvCommunityName;
    this.tvFindName = tvFindName;
    this.tvHomeName = tvHomeName;
    this.tvMeName = tvMeName;
  }
}
