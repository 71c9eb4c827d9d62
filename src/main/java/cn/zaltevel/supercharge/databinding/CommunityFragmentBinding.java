/*
 * Holds the three views of a community screen, a TabLayout, a plain View used as a status-bar
 * strip and a ViewPager2, which a subclass hands to the protected constructor after the superclass
 * is set up.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class CommunityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlCommunityTab;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewPager2 vpCommunity;

  protected CommunityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlCommunityTab,
      View vStatusBar,
      ViewPager2 vpCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlCommunityTab = tlCommunityTab;
    this.vStatusBar = vStatusBar;
    this.vpCommunity = vpCommunity;
  }
}
