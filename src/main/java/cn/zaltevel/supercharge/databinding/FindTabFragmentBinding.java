/*
 * Holds a find-tab list, a RecyclerView and its SmartRefreshLayout, which the protected
 * constructor stores after setting up ViewDataBinding.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FindTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFind;

  @NonNull
  public final SmartRefreshLayout srlFind;

  protected FindTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFind,
      SmartRefreshLayout srlFind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFind = rvFind;
    this.srlFind = srlFind;
  }
}
