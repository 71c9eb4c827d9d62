/*
 * Holds typed, non-null references to four views of a list screen: a back ImageView, a
 * RecyclerView, a status-bar View and a WaveSideBar. The constructor forwards the component, root
 * and local-field count to ViewDataBinding, then assigns each view once.
 */
package com.zaltevel.login.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gjiazhe.wavesidebar.WaveSideBar;

public abstract class ActivityChooseCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final WaveSideBar wsvSideBar;

  /**
   * The parameter order must match the argument order used by the implementing class, which passes
   * views from array slots 2, 3, 1 and 4.
   */
  protected ActivityChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView rvCountry,
      View vStatusBar,
      WaveSideBar wsvSideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCountry = rvCountry;
    this.vStatusBar = vStatusBar;
    this.wsvSideBar = wsvSideBar;
  }
}
