/*
 * Exposes sixteen views of the instruction layout as public final fields, set once through the
 * constructor, so screens read and write them without id lookups. The layout has no binding
 * variables and the subclass writes nothing, so callers fill every view themselves.
 * ActivityInstructionBindingImpl finds the views and supplies them.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_instruction: the candidate and exam details and the language
 * choice.
 */
public abstract class ActivityInstructionBinding extends ViewDataBinding {
  @NonNull
  public final TextView course;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView institute;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView passingMarks;

  @NonNull
  public final TextView perQtnMarks;

  @NonNull
  public final TextView question;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbHindi;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final TextView studentId;

  @NonNull
  public final TextView totalMarks;

  @NonNull
  public final TextView txtName;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass passes slot 8
   * first as course. Any change to the field list must be matched in
   * ActivityInstructionBindingImpl's argument order.
   */
  protected ActivityInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView course, TextView dob, TextView duration, TextView gender, ImageView img,
      TextView institute, TextView mobile, TextView passingMarks, TextView perQtnMarks,
      TextView question, RadioButton rbEnglish, RadioButton rbHindi, RadioGroup rgLanguage,
      TextView studentId, TextView totalMarks, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.course = course;
    this.dob = dob;
    this.duration = duration;
    this.gender = gender;
    this.img = img;
    this.institute = institute;
    this.mobile = mobile;
    this.passingMarks = passingMarks;
    this.perQtnMarks = perQtnMarks;
    this.question = question;
    this.rbEnglish = rbEnglish;
    this.rbHindi = rbHindi;
    this.rgLanguage = rgLanguage;
    this.studentId = studentId;
    this.totalMarks = totalMarks;
    this.txtName = txtName;
  }
}
