/*
 * Has no view fields: the constructor only passes the binding component, root and local field
 * count to ViewDataBinding.
 */
package cn.zaltevel.station.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserCommentFragmentBinding extends ViewDataBinding {
  protected UserCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
