/*
 * Holds one public final reference for each of eight views of the institute details layout. The
 * constructor fills them once and they are never reassigned, so callers read views straight from
 * these fields instead of looking them up by id. ActivityInstitiuteDetailsBindingImpl locates the
 * views and hands them in.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_institiute_details: the student's institute details. */
public abstract class ActivityInstitiuteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView txtNoData;

  /**
   * Arguments follow the field order, not the layout order. ActivityInstitiuteDetailsBindingImpl
   * passes 0 as _localFieldCount because it observes no fields.
   */
  protected ActivityInstitiuteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView code, TextView email, LinearLayout mainLayout, TextView mobile,
      TextView name, TextView ownerName, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.code = code;
    this.email = email;
    this.mainLayout = mainLayout;
    this.mobile = mobile;
    this.name = name;
    this.ownerName = ownerName;
    this.txtNoData = txtNoData;
  }
}
