/*
 * Holds typed, non-null references to nine views of a registration form: phone and password
 * EditTexts, back and visibility ImageViews, four TextViews and a status-bar View. The
 * implementing class finds the views and passes them in. The constructor forwards the component,
 * root and local-field count to ViewDataBinding and assigns each view field once.
 */
package com.zaltevel.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvCountyLabel;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final View vStatusBar;

  /**
   * Parameter order must match the implementing class's argument order. Views of the same type,
   * such as the two EditTexts or the four TextViews, would be swapped silently if the orders
   * differed.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      EditText etPwd,
      ImageView ivBack,
      ImageView ivPwdVisible,
      TextView tvCounty,
      TextView tvCountyLabel,
      TextView tvNextStep,
      TextView tvPhoneLabel,
      View vStatusBar) {
    // ViewDataBinding is initialised first, and the view fields are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivPwdVisible = ivPwdVisible;
    this.tvCounty = tvCounty;
    this.tvCountyLabel = tvCountyLabel;
    this.tvNextStep = tvNextStep;
    this.tvPhoneLabel = tvPhoneLabel;
    this.vStatusBar = vStatusBar;
  }
}
