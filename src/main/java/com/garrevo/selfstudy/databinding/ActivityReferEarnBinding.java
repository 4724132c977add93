/*
 * Holds the refer-and-earn layout's only id-bearing view, tvCode, as a final field that
 * ActivityReferEarnBindingImpl sets once from slot 1.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_refer_earn, the refer-and-earn screen. */
public abstract class ActivityReferEarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCode;

  protected ActivityReferEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
  }
}
