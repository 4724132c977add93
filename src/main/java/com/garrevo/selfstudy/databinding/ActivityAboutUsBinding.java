/*
 * Abstract base with no view fields; its constructor only forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_about_us, the about-us page. */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
