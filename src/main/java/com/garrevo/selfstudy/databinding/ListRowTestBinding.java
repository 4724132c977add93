/*
 * Gives the two labels and four buttons of a final test row typed, fixed fields, which
 * ListRowTestBindingImpl sets once through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.list_row_test: one final test row.
 */
public abstract class ListRowTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btResult;

  @NonNull
  public final Button btResume;

  @NonNull
  public final Button btRetake;

  @NonNull
  public final Button btStart;

  @NonNull
  public final TextView tvQtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four Button arguments sit side by side in field name order, so a swap in the subclass compiles
   * yet wires start, resume, retake or result to the wrong view.
   */
  protected ListRowTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btResult, Button btResume, Button btRetake, Button btStart, TextView tvQtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btResult = btResult;
    this.btResume = btResume;
    this.btRetake = btRetake;
    this.btStart = btStart;
    this.tvQtn = tvQtn;
    this.tvTitle = tvTitle;
  }
}
