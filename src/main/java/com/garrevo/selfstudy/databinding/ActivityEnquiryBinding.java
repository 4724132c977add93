/*
 * Holds the enquiry screen's message field and course name text, assigned once by the subclass
 * through the protected constructor.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_enquiry, the course enquiry screen. */
public abstract class ActivityEnquiryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvCourseName;

  /**
   * The subclass must pass etMessage before tvCourseName, matching this parameter list.
   */
  protected ActivityEnquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMessage, TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.tvCourseName = tvCourseName;
  }
}
