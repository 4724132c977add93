/*
 * Holds final references to the views of one quiz-question page so callers reach them directly
 * instead of looking them up: the question and quantity text, four numbered option groups of
 * RadioButton, LinearLayout and HtmlTextView, the RadioGroupPlus, and four buttons. A subclass
 * maps the inflated layout and hands every view to the protected constructor once. Because each
 * field is final, a binding stays tied to the one view tree it was built from, and a new tree
 * needs a new binding.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Binding for R.layout.adapter_quiz_question: one question page with its options and buttons.
 */
public abstract class AdapterQuizQuestionBinding extends ViewDataBinding {
  /**
   * The button fields are listed alphabetically, not in the order their views appear on screen,
   * and the constructor takes them in that same order.
   */
  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btMark;

  @NonNull
  public final Button btSave;

  /**
   * The option number links engOptionN, llOptN and tvOptionN, so code that changes option 3 has to
   * use the three fields ending in 3 together.
   */
  @NonNull
  public final RadioButton engOption1;

  @NonNull
  public final RadioButton engOption2;

  @NonNull
  public final RadioButton engOption3;

  @NonNull
  public final RadioButton engOption4;

  @NonNull
  public final TextView engQty;

  @NonNull
  public final HtmlTextView engQuestion;

  @NonNull
  public final RadioGroupPlus engRgOptions;

  @NonNull
  public final Button engSubmit;

  @NonNull
  public final LinearLayout llOpt1;

  @NonNull
  public final LinearLayout llOpt2;

  @NonNull
  public final LinearLayout llOpt3;

  @NonNull
  public final LinearLayout llOpt4;

  @NonNull
  public final HtmlTextView tvOption1;

  @NonNull
  public final HtmlTextView tvOption2;

  @NonNull
  public final HtmlTextView tvOption3;

  @NonNull
  public final HtmlTextView tvOption4;

  /**
   * Parameters follow the fields' alphabetical order. Many share a type, such as the four Buttons
   * or the eight option widgets, so swapped arguments would still compile and quietly point a
   * field at the wrong view.
   */
  protected AdapterQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClear, Button btMark, Button btSave, RadioButton engOption1, RadioButton engOption2,
      RadioButton engOption3, RadioButton engOption4, TextView engQty, HtmlTextView engQuestion,
      RadioGroupPlus engRgOptions, Button engSubmit, LinearLayout llOpt1, LinearLayout llOpt2,
      LinearLayout llOpt3, LinearLayout llOpt4, HtmlTextView tvOption1, HtmlTextView tvOption2,
      HtmlTextView tvOption3, HtmlTextView tvOption4) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClear = btClear;
    this.btMark = btMark;
    this.btSave = btSave;
    this.engOption1 = engOption1;
    this.engOption2 = engOption2;
    this.engOption3 = engOption3;
    this.engOption4 = engOption4;
    this.engQty = engQty;
    this.engQuestion = engQuestion;
    this.engRgOptions = engRgOptions;
    this.engSubmit = engSubmit;
    this.llOpt1 = llOpt1;
    this.llOpt2 = llOpt2;
    this.llOpt3 = llOpt3;
    this.llOpt4 = llOpt4;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
  }
}
