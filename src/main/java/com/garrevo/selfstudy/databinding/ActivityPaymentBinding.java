/*
 * Holds the payment screen's two text views, tvStatus and tvTotal, as final fields set once.
 * ActivityPaymentBindingImpl passes them in that order, from slots 2 and 1.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_payment, the online payment screen. */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
  }
}
