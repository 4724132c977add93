/*
 * Gives the note title and its two buttons typed, fixed fields, filled once by
 * ListRowNotesBindingImpl through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.list_row_notes: one note with its view and download buttons.
 */
public abstract class ListRowNotesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnView;

  @NonNull
  public final TextView name;

  /**
   * Both buttons share a type, so only argument position tells btnDownload from btnView.
   */
  protected ListRowNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, Button btnView, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnView = btnView;
    this.name = name;
  }
}
