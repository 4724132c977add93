/*
 * Keeps final references to the course-details views, assigned once when the subclass calls the
 * protected constructor. That constructor forwards the first three arguments to ViewDataBinding
 * and stores the rest. Its parameter order follows the field declarations, not the views'
 * positions in the layout, and a caller has to match it.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for R.layout.activity_course_details: the public course page and its testimonials. */
public abstract class ActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView certificateImg;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView eligibility;

  @NonNull
  public final TextView fees;

  @NonNull
  public final TextView headTestimonials;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llSampleCertificate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView marksheetImg;

  @NonNull
  public final TextView mrp;

  /**
   * The binding only exposes this list and sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTestimonials;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView syllabus;

  /**
   * Declared as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewTestimonials;

  protected ActivityCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView certificateImg, TextView courseCode, TextView duration, TextView eligibility,
      TextView fees, TextView headTestimonials, TextView header, ImageView img,
      LinearLayout llSampleCertificate, LinearLayout mainLayout, ImageView marksheetImg,
      TextView mrp, RecyclerView rvTestimonials, TextView subject, TextView syllabus,
      View viewTestimonials) {
    // The local field count passes through unchanged; the concrete subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateImg = certificateImg;
    this.courseCode = courseCode;
    this.duration = duration;
    this.eligibility = eligibility;
    this.fees = fees;
    this.headTestimonials = headTestimonials;
    this.header = header;
    this.img = img;
    this.llSampleCertificate = llSampleCertificate;
    this.mainLayout = mainLayout;
    this.marksheetImg = marksheetImg;
    this.mrp = mrp;
    this.rvTestimonials = rvTestimonials;
    this.subject = subject;
    this.syllabus = syllabus;
    this.viewTestimonials = viewTestimonials;
  }
}
