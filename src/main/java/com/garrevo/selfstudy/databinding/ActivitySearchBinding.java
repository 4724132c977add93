/*
 * Keeps final references to the search screen's clear button, input field, empty-result label and
 * results list, each filled once by the concrete subclass through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.activity_search: the course search box and its results. */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow field-name order, so the subclass passes slot 2 first because btClear sorts
   * before etSearch.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btClear, EditText etSearch, TextView noResult, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClear = btClear;
    this.etSearch = etSearch;
    this.noResult = noResult;
    this.recyclerView = recyclerView;
  }
}
