package com.garrevo.selfstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.list_row_certificates: a title only, so it has no view fields.
 */
public abstract class ListRowCertificatesBinding extends ViewDataBinding {
  protected ListRowCertificatesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
