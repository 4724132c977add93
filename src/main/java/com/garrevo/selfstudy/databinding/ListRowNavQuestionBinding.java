/*
 * Keeps the card and number label of one palette cell as typed fields, filled once by
 * ListRowNavQuestionBindingImpl through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.list_row_nav_question: one numbered cell of the question palette.
 */
public abstract class ListRowNavQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvQuestion;

  /**
   * The card comes before the label; the subclass passes slot 1 and then slot 2 in that order.
   */
  protected ListRowNavQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvQuestion = tvQuestion;
  }
}
