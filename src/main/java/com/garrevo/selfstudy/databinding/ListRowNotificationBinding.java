/*
 * Holds the title and message TextViews of one notification row, set once by
 * ListRowNotificationBindingImpl.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.list_row_notification: one notification. */
public abstract class ListRowNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Message comes before title; both are TextViews, so only their position keeps them apart.
   */
  protected ListRowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.title = title;
  }
}
