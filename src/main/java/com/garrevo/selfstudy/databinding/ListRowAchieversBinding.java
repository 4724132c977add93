/*
 * Holds final handles on an achiever row's image and its name and city texts, supplied once by a
 * subclass through the constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.list_row_achievers: one achiever. */
public abstract class ListRowAchieversBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  protected ListRowAchieversBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city, ImageView img, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.img = img;
    this.name = name;
  }
}
