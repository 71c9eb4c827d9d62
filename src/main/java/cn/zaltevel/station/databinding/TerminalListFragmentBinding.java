/*
 * Declares the terminal list fragment's two views as typed fields, a RecyclerView and a
 * SmartRefreshLayout. Both are assigned once, after the base ViewDataBinding receives the
 * component, root and local field count.
 */
package cn.zaltevel.station.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TerminalListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTerminalList;

  @NonNull
  public final SmartRefreshLayout srlTerminal;

  protected TerminalListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTerminalList,
      SmartRefreshLayout srlTerminal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTerminalList = rvTerminalList;
    this.srlTerminal = srlTerminal;
  }
}
