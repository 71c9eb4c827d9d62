/*
 * Holds the time and title text views of a news item without images. Both are final, non-null
 * fields set once by the constructor after the base class has taken the root view.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFindNewsNoImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  protected ItemFindNewsNoImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNewsTime,
      TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }
}
