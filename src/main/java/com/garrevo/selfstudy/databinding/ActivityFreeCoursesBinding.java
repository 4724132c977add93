/*
 * Holds the free course list and its no-data text. Both are final and assigned once by the
 * subclass through the protected constructor, which passes the first three arguments to
 * ViewDataBinding.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.activity_free_courses: the free course grid. */
public abstract class ActivityFreeCoursesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFreecourses;

  @NonNull
  public final TextView txtNoData;

  /**
   * The order is rvFreecourses, then txtNoData.
   */
  protected ActivityFreeCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFreecourses, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFreecourses = rvFreecourses;
    this.txtNoData = txtNoData;
  }
}
