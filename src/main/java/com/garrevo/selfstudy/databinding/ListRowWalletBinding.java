/*
 * Holds references to the four text views of one wallet list row, so an adapter can set them
 * directly instead of searching the row with findViewById. The generated subclass finds the views
 * and passes them into the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.list_row_wallet: one transaction. */
public abstract class ListRowWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * The text views arrive in alphabetical order of their field names, not in layout order.
   * ListRowWalletBindingImpl therefore passes bindings slots 2, 3, 4 and 1, in that order.
   */
  protected ListRowWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvDate, TextView tvRemark, TextView tvTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTransactionId = tvTransactionId;
  }
}
