/*
 * Holds the six views of the web view layout that have ids as public final fields: back and share
 * images, a progress bar, a title text, a status bar view and the WebView.
 * ActivityWebViewBindingImpl sets them once, through the constructor.
 */
package cn.zaltevel.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final WebView wvWeb;

  /**
   * The parameters follow the alphabetical order of the field names, which differs from the order
   * of the views in the layout.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivShare,
      ProgressBar pbWeb,
      TextView tvWebTitle,
      View vStatusBar,
      WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pbWeb = pbWeb;
    this.tvWebTitle = tvWebTitle;
    this.vStatusBar = vStatusBar;
    this.wvWeb = wvWeb;
  }
}
