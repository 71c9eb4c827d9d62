/*
 * Gives typed, non-null references to nineteen views of a screen layout: two ConstraintLayouts,
 * seven ImageViews, a NestedScrollView, a RecyclerView, a SmartRefreshLayout, five TextViews and
 * two plain Views. The subclass looks the views up and passes them to the constructor. The
 * constructor forwards the component, root and local-field count to ViewDataBinding and assigns
 * each field exactly once.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSignResult;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivHasSign;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final ImageView ivMeAvatar;

  @NonNull
  public final ImageView ivMeMessage;

  @NonNull
  public final ImageView ivMeSettings;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivSignSuccess;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvMe;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvMeBalance;

  @NonNull
  public final TextView tvMeJf;

  @NonNull
  public final TextView tvMeKq;

  @NonNull
  public final TextView tvMeNickname;

  @NonNull
  public final TextView tvMeTitle;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final View vStatusBar2;

  /**
   * Parameter order must match the argument order used by the implementing class. Views of the
   * same type, such as the seven ImageViews or five TextViews, would be silently swapped if the
   * two orders drifted apart, because the casts would still succeed.
   */
  protected MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSignResult,
      ConstraintLayout clTopBar,
      ImageView ivHasSign,
      ImageView ivInviteFriends,
      ImageView ivMeAvatar,
      ImageView ivMeMessage,
      ImageView ivMeSettings,
      ImageView ivSignIn,
      ImageView ivSignSuccess,
      NestedScrollView nsvScroll,
      RecyclerView rvMe,
      SmartRefreshLayout srlHome,
      TextView tvMeBalance,
      TextView tvMeJf,
      TextView tvMeKq,
      TextView tvMeNickname,
      TextView tvMeTitle,
      View vStatusBar,
      View vStatusBar2) {
    // The superclass is fully initialised before any view field is assigned, so none of these
    // fields is set while ViewDataBinding's constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSignResult = clSignResult;
    this.clTopBar = clTopBar;
    this.ivHasSign = ivHasSign;
    this.ivInviteFriends = ivInviteFriends;
    this.ivMeAvatar = ivMeAvatar;
    this.ivMeMessage = ivMeMessage;
    this.ivMeSettings = ivMeSettings;
    this.ivSignIn = ivSignIn;
    this.ivSignSuccess = ivSignSuccess;
    this.nsvScroll = nsvScroll;
    this.rvMe = rvMe;
    this.srlHome = srlHome;
    this.tvMeBalance = tvMeBalance;
    this.tvMeJf = tvMeJf;
    this.tvMeKq = tvMeKq;
    this.tvMeNickname = tvMeNickname;
    this.tvMeTitle = tvMeTitle;
    this.vStatusBar = vStatusBar;
    this.vStatusBar2 = vStatusBar2;
  }
}
