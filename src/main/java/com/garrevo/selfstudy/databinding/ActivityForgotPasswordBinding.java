/*
 * Exposes the forgot-password screen's single input, etMobile, set once through the protected
 * constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_forgot_password, the forgot-password screen. */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobile;

  /**
   * The subclass fills etMobile from its mapped slot 1 and passes 0 as the local field count.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
  }
}
