/*
 * Typed references for the activity_our_achievers layout, namely an ImageView, an EditText, a
 * TextView, a RecyclerView and a SearchableSpinner from the searchablespinnerlibrary, plus the
 * usual inflate and bind factories. Inflating goes through inflateInternal with the layout id,
 * using either the default component or one the caller supplies. bind wraps an already inflated
 * view instead. The protected constructor stores the five views in final fields, so they stay
 * fixed for the binding's life.
 */
package com.garrevo.selfstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class ActivityOurAchieversBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * Typed as the library's SearchableSpinner, so its own methods are reachable without a cast.
   */
  @NonNull
  public final SearchableSpinner spState;

  /**
   * Parameters run in alphabetical field order; the subclass must pass its views in exactly this
   * order, and each argument's type must match for the call to compile.
   */
  protected ActivityOurAchieversBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btClear, EditText etSearch, TextView noResult, RecyclerView rvCourses,
      SearchableSpinner spState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClear = btClear;
    this.etSearch = etSearch;
    this.noResult = noResult;
    this.rvCourses = rvCourses;
    this.spState = spState;
  }

  @NonNull
  public static ActivityOurAchieversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root provides layout parameters, and attachToRoot decides
    // whether the new view joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOurAchieversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOurAchieversBinding>inflateInternal(inflater, R.layout.activity_our_achievers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOurAchieversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOurAchieversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the hierarchy is returned unattached, for the caller to place
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityOurAchieversBinding>inflateInternal(inflater, R.layout.activity_our_achievers, null, false, component);
  }

  public static ActivityOurAchieversBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOurAchieversBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding to this type; another binding type throws ClassCastException.
    return (ActivityOurAchieversBinding)bind(component, view, R.layout.activity_our_achievers);
  }
}
