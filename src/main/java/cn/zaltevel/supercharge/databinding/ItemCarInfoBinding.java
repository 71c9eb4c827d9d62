/*
 * Car-info item binding base with no view fields; its constructor just passes the component, root
 * and observed-field count on to ViewDataBinding.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCarInfoBinding extends ViewDataBinding {
  protected ItemCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
