/*
 * Carries no view fields, so it only forwards the component, the root and the observable field
 * count to the base class.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_volunteer, the volunteer page. */
public abstract class ActivityVolunteerBinding extends ViewDataBinding {
  protected ActivityVolunteerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
