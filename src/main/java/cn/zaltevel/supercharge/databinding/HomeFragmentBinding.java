/*
 * Holds the twenty-three views of a home screen: a top bar, a scroll container inside a
 * SmartRefreshLayout, a MyBanner, four RecyclerViews, five ImageViews, eight TextViews and two
 * status-bar Views. A subclass finds them in the inflated root and passes them, in declaration
 * order, to the protected constructor. That constructor calls ViewDataBinding first and then fills
 * each final field, so all views are assigned by the time construction returns. Callers use the
 * fields directly instead of searching the hierarchy.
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
import cn.zaltevel.core.view.MyBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivService1;

  @NonNull
  public final ImageView ivService2;

  @NonNull
  public final ImageView ivYhq1;

  @NonNull
  public final ImageView ivYhq2;

  @NonNull
  public final ImageView ivYhq3;

  @NonNull
  public final MyBanner mbHomeBanner;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvHomeAd;

  @NonNull
  public final RecyclerView rvHomeChargeStation;

  @NonNull
  public final RecyclerView rvHomeProgram;

  @NonNull
  public final RecyclerView rvHomeTopSell;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvHomeAddress;

  @NonNull
  public final TextView tvHomeBjService;

  @NonNull
  public final TextView tvHomeBjServiceContent;

  @NonNull
  public final TextView tvHomeMessage;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvHomeService;

  @NonNull
  public final TextView tvHomeYhq;

  @NonNull
  public final TextView tvHomeYhqContent;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final View vStatusBar2;

  /**
   * Twenty-three positional view parameters follow the three setup arguments. Many share a type:
   * five ImageViews, four RecyclerViews, eight TextViews, and two Views including vStatusBar and
   * vStatusBar2. Swapping two of the same type would compile but bind, for instance, rvHomeAd to
   * the charge-station list.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopBar,
      ImageView ivService1,
      ImageView ivService2,
      ImageView ivYhq1,
      ImageView ivYhq2,
      ImageView ivYhq3,
      MyBanner mbHomeBanner,
      NestedScrollView nsvScroll,
      RecyclerView rvHomeAd,
      RecyclerView rvHomeChargeStation,
      RecyclerView rvHomeProgram,
      RecyclerView rvHomeTopSell,
      SmartRefreshLayout srlHome,
      TextView tvHomeAddress,
      TextView tvHomeBjService,
      TextView tvHomeBjServiceContent,
      TextView tvHomeMessage,
      TextView tvHomeSearch,
      TextView tvHomeService,
      TextView tvHomeYhq,
      TextView tvHomeYhqContent,
      View vStatusBar,
      View vStatusBar2) {
    // Must come first: Java requires the superclass constructor to run before any field of this
    // class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopBar = clTopBar;
    this.ivService1 = ivService1;
    this.ivService2 = ivService2;
    this.ivYhq1 = ivYhq1;
    this.ivYhq2 = ivYhq2;
    this.ivYhq3 = ivYhq3;
    this.mbHomeBanner = mbHomeBanner;
    this.nsvScroll = nsvScroll;
    this.rvHomeAd = rvHomeAd;
    this.rvHomeChargeStation = rvHomeChargeStation;
    this.rvHomeProgram = rvHomeProgram;
    this.rvHomeTopSell = rvHomeTopSell;
    this.srlHome = srlHome;
    this.tvHomeAddress = tvHomeAddress;
    this.tvHomeBjService = tvHomeBjService;
    this.tvHomeBjServiceContent = tvHomeBjServiceContent;
    this.tvHomeMessage = tvHomeMessage;
    this.tvHomeSearch = tvHomeSearch;
    this.tvHomeService = tvHomeService;
    this.tvHomeYhq = tvHomeYhq;
    this.tvHomeYhqContent = tvHomeYhqContent;
    this.vStatusBar = vStatusBar;
    this.vStatusBar2 = vStatusBar2;
  }
}
