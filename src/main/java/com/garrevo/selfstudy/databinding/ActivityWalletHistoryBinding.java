/*
 * Holds final references to the balance label, the history list and the no-result label, assigned
 * once when the concrete binding is built.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.activity_wallet_history, the wallet history screen. */
public abstract class ActivityWalletHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Takes recyclerView, tvBalance and tvNoResult in field-name order, while the subclass reads
   * them from slots 2, 1 and 3.
   */
  protected ActivityWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvBalance, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvNoResult = tvNoResult;
  }
}
