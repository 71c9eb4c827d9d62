/*
 * Declares typed, final references to a country row's three TextViews, set once by the subclass
 * constructor so row-binding code can fill them without view lookups.
 */
package com.zaltevel.login.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChooseCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndexItem;

  @NonNull
  public final TextView tvNameItem;

  @NonNull
  public final TextView tvNoItem;

  protected ItemChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndexItem,
      TextView tvNameItem,
      TextView tvNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndexItem = tvIndexItem;
    this.tvNameItem = tvNameItem;
    this.tvNoItem = tvNoItem;
  }
}
