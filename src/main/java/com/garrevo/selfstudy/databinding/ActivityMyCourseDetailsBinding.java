/*
 * Gives typed, final references to the views of the activity_my_course_details layout, plus the
 * static entry points that produce them. A caller gets an instance either by inflating the layout
 * through one of the inflate overloads or by wrapping an already inflated view with bind. Each
 * path ends in the base ViewDataBinding, which builds the binding for that layout id; the concrete
 * subclass then hands the found views to the protected constructor. The fields cover the detail
 * headers; the videos, notes, tests, certificates and testimonials sections with their
 * RecyclerViews and empty-state texts; and the certificate order and tracking controls. All fields
 * are final, so the set of views is fixed once construction returns.
 */
package com.garrevo.selfstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.R;

public abstract class ActivityMyCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as TextView rather than Button, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView btnOrder;

  /**
   * Typed as LinearLayout, so TextView methods such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout btnReqCert;

  @NonNull
  public final ImageView certificateImg;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final CardView cvCertificate;

  @NonNull
  public final CardView cvMarksheet;

  @NonNull
  public final TextView dispatchDate;

  @NonNull
  public final TextView dispatchMode;

  @NonNull
  public final TextView downCert;

  @NonNull
  public final TextView downMarksheet;

  @NonNull
  public final TextView eligibility;

  @NonNull
  public final TextView headCertificates;

  @NonNull
  public final TextView headDemoTest;

  @NonNull
  public final TextView headDetails;

  @NonNull
  public final TextView headLiveTest;

  @NonNull
  public final TextView headNotes;

  @NonNull
  public final TextView headTestimonials;

  @NonNull
  public final TextView headTests;

  @NonNull
  public final TextView headVideos;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout llCertificates;

  @NonNull
  public final RelativeLayout llDetails;

  @NonNull
  public final RelativeLayout llNotes;

  @NonNull
  public final LinearLayout llSampleCertificate;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RelativeLayout llVideos;

  @NonNull
  public final ImageView marksheetImg;

  @NonNull
  public final TextView orderCertStatus;

  @NonNull
  public final TextView orderMsg;

  @NonNull
  public final TextView receiptNo;

  @NonNull
  public final RecyclerView recyclerViewDemo;

  @NonNull
  public final RecyclerView recyclerViewLive;

  @NonNull
  public final RecyclerView rlNotes;

  @NonNull
  public final RecyclerView rlVideos;

  @NonNull
  public final RecyclerView rvTestimonials;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView syllabus;

  @NonNull
  public final TextView testNote;

  @NonNull
  public final TextView trackOrder;

  @NonNull
  public final LinearLayout trackOrderDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Typed as LinearLayout despite its prefix, so setText and other TextView methods cannot be
   * called on it.
   */
  @NonNull
  public final LinearLayout tvOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView txtNoCertificates;

  @NonNull
  public final TextView txtNoNotes;

  @NonNull
  public final TextView txtNoVideos;

  /**
   * Typed as LinearLayout, not a text view, so text-setting methods do not apply to this field.
   */
  @NonNull
  public final LinearLayout txtReqStatus;

  /**
   * Typed as a plain View, so only View-level operations such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View viewTestimonials;

  /**
   * Stores each view in the field of the same name, while _bindingComponent and _localFieldCount
   * go straight to the base class. The parameter order is a contract with the subclass, which
   * passes its array entries by position. Swapping two parameters of different types breaks
   * compilation there. Swapping two TextView parameters would still compile but silently put the
   * wrong views in those fields.
   */
  protected ActivityMyCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView btnOrder, LinearLayout btnReqCert, ImageView certificateImg,
      TextView companyName, TextView courseCode, CardView cvCertificate, CardView cvMarksheet,
      TextView dispatchDate, TextView dispatchMode, TextView downCert, TextView downMarksheet,
      TextView eligibility, TextView headCertificates, TextView headDemoTest, TextView headDetails,
      TextView headLiveTest, TextView headNotes, TextView headTestimonials, TextView headTests,
      TextView headVideos, TextView header, RelativeLayout llCertificates, RelativeLayout llDetails,
      RelativeLayout llNotes, LinearLayout llSampleCertificate, LinearLayout llTest,
      RelativeLayout llVideos, ImageView marksheetImg, TextView orderCertStatus, TextView orderMsg,
      TextView receiptNo, RecyclerView recyclerViewDemo, RecyclerView recyclerViewLive,
      RecyclerView rlNotes, RecyclerView rlVideos, RecyclerView rvTestimonials, TextView subject,
      TextView syllabus, TextView testNote, TextView trackOrder, LinearLayout trackOrderDetail,
      TextView tvDate, TextView tvNoResult, LinearLayout tvOrder, TextView tvTitle, TextView tvTrack,
      TextView txtNoCertificates, TextView txtNoNotes, TextView txtNoVideos,
      LinearLayout txtReqStatus, View viewTestimonials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnOrder = btnOrder;
    this.btnReqCert = btnReqCert;
    this.certificateImg = certificateImg;
    this.companyName = companyName;
    this.courseCode = courseCode;
    this.cvCertificate = cvCertificate;
    this.cvMarksheet = cvMarksheet;
    this.dispatchDate = dispatchDate;
    this.dispatchMode = dispatchMode;
    this.downCert = downCert;
    this.downMarksheet = downMarksheet;
    this.eligibility = eligibility;
    this.headCertificates = headCertificates;
    this.headDemoTest = headDemoTest;
    this.headDetails = headDetails;
    this.headLiveTest = headLiveTest;
    this.headNotes = headNotes;
    this.headTestimonials = headTestimonials;
    this.headTests = headTests;
    this.headVideos = headVideos;
    this.header = header;
    this.llCertificates = llCertificates;
    this.llDetails = llDetails;
    this.llNotes = llNotes;
    this.llSampleCertificate = llSampleCertificate;
    this.llTest = llTest;
    this.llVideos = llVideos;
    this.marksheetImg = marksheetImg;
    this.orderCertStatus = orderCertStatus;
    this.orderMsg = orderMsg;
    this.receiptNo = receiptNo;
    this.recyclerViewDemo = recyclerViewDemo;
    this.recyclerViewLive = recyclerViewLive;
    this.rlNotes = rlNotes;
    this.rlVideos = rlVideos;
    this.rvTestimonials = rvTestimonials;
    this.subject = subject;
    this.syllabus = syllabus;
    this.testNote = testNote;
    this.trackOrder = trackOrder;
    this.trackOrderDetail = trackOrderDetail;
    this.tvDate = tvDate;
    this.tvNoResult = tvNoResult;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
    this.tvTrack = tvTrack;
    this.txtNoCertificates = txtNoCertificates;
    this.txtNoNotes = txtNoNotes;
    this.txtNoVideos = txtNoVideos;
    this.txtReqStatus = txtReqStatus;
    this.viewTestimonials = viewTestimonials;
  }

  /**
   * Inflates the layout using the app-wide default component. With attachToRoot false, root only
   * supplies layout parameters and the returned root view is not added to it.
   */
  @NonNull
  public static ActivityMyCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the layout id and the caller's component to inflateInternal, so every inflate
   * overload ends on the same layout resource. A null component is passed on unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityMyCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_my_course_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied; it delegates to the
   * two-argument overload with the default component.
   */
  @NonNull
  public static ActivityMyCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the inflated hierarchy standing alone until the
    // caller places binding.getRoot() somewhere, for example with setContentView in an activity.
    return ViewDataBinding.<ActivityMyCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_my_course_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating it again, using the
   * default component.
   */
  public static ActivityMyCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id. The cast narrows it to this
    // type and throws ClassCastException if the returned binding is of another type.
    return (ActivityMyCourseDetailsBinding)bind(component, view, R.layout.activity_my_course_details);
  }
}
