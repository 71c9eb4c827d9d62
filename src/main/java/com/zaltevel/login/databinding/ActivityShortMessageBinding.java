/*
 * Holds typed, final references to the eleven views of the short-message layout so activity code
 * can reach them without lookups. The generated subclass resolves each view from the inflated
 * layout and passes it to the constructor, while ViewDataBinding keeps the root view and the
 * rebind machinery. Each field is set once, so a view cannot be swapped after binding.
 */
package com.zaltevel.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import cn.zaltevel.core.view.CountDownTextView;
import cn.zaltevel.core.view.VerifyInput;

public abstract class ActivityShortMessageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final Group groupForget;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvPhoneNoSm;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final CountDownTextView tvSendMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final VerifyInput viMsg;

  /**
   * Views arrive already cast by the caller, and _localFieldCount goes straight to
   * ViewDataBinding; the subclass here passes 0.
   */
  protected ActivityShortMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd,
      Group groupForget,
      ImageView ivBack,
      ImageView ivPwdVisible,
      TextView tvGoLogin,
      TextView tvPhoneNoSm,
      TextView tvRegister,
      CountDownTextView tvSendMsg,
      TextView tvTitle,
      View vStatusBar,
      VerifyInput viMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.groupForget = groupForget;
    this.ivBack = ivBack;
    this.ivPwdVisible = ivPwdVisible;
    this.tvGoLogin = tvGoLogin;
    this.tvPhoneNoSm = tvPhoneNoSm;
    this.tvRegister = tvRegister;
    this.tvSendMsg = tvSendMsg;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
    this.viMsg = viMsg;
  }
}
