package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.dialog_change_password: the change-password dialog, which no code uses. */
public abstract class DialogChangePasswordBinding extends ViewDataBinding {
  protected DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
