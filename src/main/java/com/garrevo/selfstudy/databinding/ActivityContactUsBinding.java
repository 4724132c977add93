/*
 * Abstract base that adds no fields; the protected constructor hands all three arguments unchanged
 * to ViewDataBinding.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_contact_us, the contact-us page. */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
