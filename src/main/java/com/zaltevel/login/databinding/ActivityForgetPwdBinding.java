/*
 * Holds typed, non-null references to seven views of a single-field form: a phone EditText, a back
 * ImageView, four TextViews and a status-bar View. The implementing class looks them up and passes
 * them to this constructor. The constructor forwards the component, root and local-field count to
 * ViewDataBinding and stores each view exactly once.
 */
package com.zaltevel.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvCountyLabel;

  @NonNull
  public final TextView tvNextStepFp;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final View vStatusBar;

  /**
   * Parameter order must match the cast order in the implementing class. The four TextViews share
   * a type, so swapping two of them would still compile and run, but would bind the wrong views.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      ImageView ivBack,
      TextView tvCounty,
      TextView tvCountyLabel,
      TextView tvNextStepFp,
      TextView tvPhoneLabel,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvCounty = tvCounty;
    this.tvCountyLabel = tvCountyLabel;
    this.tvNextStepFp = tvNextStepFp;
    this.tvPhoneLabel = tvPhoneLabel;
    this.vStatusBar = vStatusBar;
  }
}
