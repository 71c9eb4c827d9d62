/*
 * Holds a RecyclerView and the SmartRefreshLayout around it for a community news list; the
 * protected constructor stores both after passing the binding setup to ViewDataBinding.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommunityNewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final SmartRefreshLayout srlCommunity;

  protected CommunityNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCommunity,
      SmartRefreshLayout srlCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCommunity = rvCommunity;
    this.srlCommunity = srlCommunity;
  }
}
