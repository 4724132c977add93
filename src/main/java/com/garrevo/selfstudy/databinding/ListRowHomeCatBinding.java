/*
 * Exposes the four views of a course category card as typed, fixed fields, which
 * ListRowHomeCatBindingImpl fills once through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.list_row_home_cat: one course category card. */
public abstract class ListRowHomeCatBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Arguments come in field name order; the subclass decides which found view goes into each one.
   */
  protected ListRowHomeCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView img, TextView name, RelativeLayout rlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.img = img;
    this.name = name;
    this.rlLayout = rlLayout;
  }
}
