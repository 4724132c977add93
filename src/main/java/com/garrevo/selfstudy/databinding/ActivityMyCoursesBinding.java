/*
 * Exposes the course-list RecyclerView and the no-data TextView of the activity_my_courses layout,
 * together with the inflate and bind entry points that create the binding. Every inflate overload
 * ends in inflateInternal with that layout id, and both bind overloads wrap an existing view. The
 * subclass supplies the two views to the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.R;

public abstract class ActivityMyCoursesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView txtNoData;

  /**
   * rvCourses arrives first and txtNoData second; both are stored in final fields and stay fixed
   * for the life of the binding.
   */
  protected ActivityMyCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCourses, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourses = rvCourses;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root supplies layout parameters, and attachToRoot
    // decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCoursesBinding>inflateInternal(inflater, R.layout.activity_my_courses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached until the caller adds binding.getRoot() to a
    // window or container.
    return ViewDataBinding.<ActivityMyCoursesBinding>inflateInternal(inflater, R.layout.activity_my_courses, null, false, component);
  }

  public static ActivityMyCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding to this type; a binding of another type throws ClassCastException.
    return (ActivityMyCoursesBinding)bind(component, view, R.layout.activity_my_courses);
  }
}
