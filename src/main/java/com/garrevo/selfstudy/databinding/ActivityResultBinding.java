/*
 * Exposes seven text views of the result layout as final fields set once through the constructor,
 * so the screen sets their text itself. ActivityResultBindingImpl supplies them in the
 * alphabetical order of the parameters.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_result: the final exam's result card and the retake button.
 */
public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCorrectAns;

  @NonNull
  public final TextView txtIncorrectAns;

  @NonNull
  public final TextView txtOverallRes;

  @NonNull
  public final TextView txtRetakeTest;

  @NonNull
  public final TextView txtTotalMarks;

  @NonNull
  public final TextView txtTotalQuestion;

  /**
   * The subclass passes 0 as _localFieldCount because the layout has no observed fields.
   */
  protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView txtCorrectAns, TextView txtIncorrectAns, TextView txtOverallRes,
      TextView txtRetakeTest, TextView txtTotalMarks, TextView txtTotalQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.txtCorrectAns = txtCorrectAns;
    this.txtIncorrectAns = txtIncorrectAns;
    this.txtOverallRes = txtOverallRes;
    this.txtRetakeTest = txtRetakeTest;
    this.txtTotalMarks = txtTotalMarks;
    this.txtTotalQuestion = txtTotalQuestion;
  }
}
