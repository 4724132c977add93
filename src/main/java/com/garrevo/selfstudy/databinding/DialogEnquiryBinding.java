package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.dialog_enquiry: the enquiry dialog, which no code fills. */
public abstract class DialogEnquiryBinding extends ViewDataBinding {
  protected DialogEnquiryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
