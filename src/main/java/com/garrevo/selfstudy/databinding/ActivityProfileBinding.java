/*
 * Keeps the profile screen's four text views as final fields filled once by the constructor.
 * ActivityProfileBindingImpl passes them in alphabetical field order: tvCode, tvEmail, tvMobile,
 * then tvName. Callers set their text directly.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_profile, the profile screen. */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCode, TextView tvEmail, TextView tvMobile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }
}
