/*
 * Gives the six views of a demo test row typed, fixed fields; ListRowDemoTestBindingImpl finds the
 * views and hands them to the protected constructor, which stores each one once.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.list_row_demo_test: one demo test row.
 */
public abstract class ListRowDemoTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btResult;

  @NonNull
  public final Button btResume;

  @NonNull
  public final Button btStart;

  @NonNull
  public final TextView tvExamAttempted;

  @NonNull
  public final TextView tvQtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field name order, not layout slot order, so a caller must pass each one in its
   * matching position; swapping two Buttons or two TextViews would still compile but bind the
   * wrong view.
   */
  protected ListRowDemoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btResult, Button btResume, Button btStart, TextView tvExamAttempted, TextView tvQtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btResult = btResult;
    this.btResume = btResume;
    this.btStart = btStart;
    this.tvExamAttempted = tvExamAttempted;
    this.tvQtn = tvQtn;
    this.tvTitle = tvTitle;
  }
}
