/*
 * Exposes the transaction list, the pull-to-refresh container and the no-result label as final
 * fields, each set once by the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding for R.layout.activity_transaction_history: the transaction list with pull to refresh. */
public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Argument order is recyclerView, refresh, tvNoResult, the fields' alphabetical order, while the
   * subclass finds these views in slots 3, 2 and 1.
   */
  protected ActivityTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refresh, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvNoResult = tvNoResult;
  }
}
