/*
 * Holds a final handle on the banner cell's ImageView, supplied once by a subclass through the
 * constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.list_row_banner: one promo banner cell of the course grid. */
public abstract class ListRowBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBanner;

  protected ListRowBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBanner = imageViewBanner;
  }
}
