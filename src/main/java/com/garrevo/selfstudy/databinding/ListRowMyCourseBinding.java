/*
 * Gives the five views of a bought course row typed, fixed fields, set once by
 * ListRowMyCourseBindingImpl through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.list_row_my_course: one bought course. */
public abstract class ListRowMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView award;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Three of the five arguments are TextViews, so swapping award, courseCode or name still
   * compiles; only their positions in the subclass keep each label on its own view.
   */
  protected ListRowMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView award, Button btnDetails, TextView courseCode, ImageView img, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.award = award;
    this.btnDetails = btnDetails;
    this.courseCode = courseCode;
    this.img = img;
    this.name = name;
  }
}
