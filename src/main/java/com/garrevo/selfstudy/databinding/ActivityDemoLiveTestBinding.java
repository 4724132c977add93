package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_demo_live_test: a title only, so it has no view fields.
 */
public abstract class ActivityDemoLiveTestBinding extends ViewDataBinding {
  protected ActivityDemoLiveTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
