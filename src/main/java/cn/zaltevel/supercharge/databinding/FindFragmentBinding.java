/*
 * Holds the find screen's TabLayout, status-bar View and ViewPager2, set once through the
 * protected constructor after ViewDataBinding is initialised.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FindFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlFindTab;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewPager2 vpFind;

  protected FindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlFindTab,
      View vStatusBar,
      ViewPager2 vpFind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlFindTab = tlFindTab;
    this.vStatusBar = vStatusBar;
    this.vpFind = vpFind;
  }
}
