/*
 * Exposes the slider page's single ImageView as a final field that the subclass sets once through
 * the constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.item_slider: one page of the home slider. */
public abstract class ItemSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
