/*
 * Gives callers final handles on a course cell's image, name, duration, amount and mrp texts and
 * its details button. A subclass supplies all six once through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.list_row_course: one course cell. */
public abstract class ListRowCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView name;

  /**
   * Parameters follow the fields' alphabetical order. Four of them are TextViews, so a misordered
   * argument in the subclass would compile and show one value in another's view.
   */
  protected ListRowCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, Button btnDetails, TextView duration, ImageView img, TextView mrp,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.btnDetails = btnDetails;
    this.duration = duration;
    this.img = img;
    this.mrp = mrp;
    this.name = name;
  }
}
