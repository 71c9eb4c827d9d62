/*
 * Holds a JzvdStd view and three text views for a video item, the title, favor and share texts, as
 * final, non-null fields over the data-binding base. The constructor stores each one once, after
 * the base class has taken the root.
 */
package cn.zaltevel.supercharge.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import cn.jzvd.JzvdStd;

public abstract class ItemFindVideoBinding extends ViewDataBinding {
  /**
   * This is a JzvdStd view rather than a plain platform widget, and it is held in the same way as
   * the text views.
   */
  @NonNull
  public final JzvdStd jsFindVideo;

  @NonNull
  public final TextView tvVideoFavor;

  @NonNull
  public final TextView tvVideoShare;

  @NonNull
  public final TextView tvVideoTitle;

  protected ItemFindVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JzvdStd jsFindVideo,
      TextView tvVideoFavor,
      TextView tvVideoShare,
      TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jsFindVideo = jsFindVideo;
    this.tvVideoFavor = tvVideoFavor;
    this.tvVideoShare = tvVideoShare;
    this.tvVideoTitle = tvVideoTitle;
  }
}
