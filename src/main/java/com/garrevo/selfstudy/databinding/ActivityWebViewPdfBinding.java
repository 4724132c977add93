/*
 * Gives the PDF screen typed access to its header label and the PDFView from the barteksc
 * pdfviewer library, both set once through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for R.layout.activity_web_view_pdf: the note's title and the PDF view.
 */
public abstract class ActivityWebViewPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView IdPDFView;

  @NonNull
  public final TextView header;

  /**
   * IdPDFView comes before header in the argument list, and the subclass supplies them from slots
   * 2 and 1.
   */
  protected ActivityWebViewPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView IdPDFView, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IdPDFView = IdPDFView;
    this.header = header;
  }
}
