/*
 * Maps Android layout resource ids and view tag strings to the binding classes for this app's 47
 * layouts. A caller passes a layout id to getDataBinder, and INTERNAL_LAYOUT_ID_LOOKUP turns it
 * into a small local number. The switch picks a case by that number, and the view's tag must equal
 * that layout's fixed string before its binding object is built. getLayoutId goes the other way,
 * from a tag string back to the resource id, through the lazily built InnerLayoutIdLookup map, and
 * convertBrIdToString answers from the one-entry InnerBrLookup table. All tables are static and
 * filled once in static initializers, so instances share them and hold no state of their own.
 */
package com.garrevo.selfstudy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrevo.selfstudy.databinding.ActivityAboutUsBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityCertificatesBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityContactUsBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityCourseDetailsBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityDemoLiveTestBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityEnquiryBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityForgotPasswordBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityFreeCoursesBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityHomeBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityInstitiuteDetailsBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityInstructionBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityLoginBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityMyCourseDetailsBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityMyCoursesBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityNotificationsBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityOurAchieversBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityPaymentBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityProfileBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityReferEarnBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityResultBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityScholarshipQuestionBindingImpl;
import com.garrevo.selfstudy.databinding.ActivitySearchBindingImpl;
import com.garrevo.selfstudy.databinding.ActivitySignUpBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityTransactionHistoryBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityVideoPlayerBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityVolunteerBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityWalletHistoryBindingImpl;
import com.garrevo.selfstudy.databinding.ActivityWebViewPdfBindingImpl;
import com.garrevo.selfstudy.databinding.AdapterQuizQuestionBindingImpl;
import com.garrevo.selfstudy.databinding.DialogChangePasswordBindingImpl;
import com.garrevo.selfstudy.databinding.DialogEnquiryBindingImpl;
import com.garrevo.selfstudy.databinding.DialogPurchaseCourseBindingImpl;
import com.garrevo.selfstudy.databinding.ItemSliderBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowAchieversBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowBannerBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowCertificatesBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowCourseBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowDemoTestBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowHomeCatBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowMyCourseBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowNavQuestionBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowNotesBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowNotificationBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowTestBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowTestimonialBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowVideosBindingImpl;
import com.garrevo.selfstudy.databinding.ListRowWalletBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that answers only for the layouts listed here. An id
 * outside its tables gives null or 0 rather than an error, so a caller can tell an unknown layout
 * from a known one without catching anything.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 47, one per layout. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as not found. A new
   * layout needs a fresh number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch
   * and a key in InnerLayoutIdLookup, all spelled the same.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCERTIFICATES = 2;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYDEMOLIVETEST = 5;

  private static final int LAYOUT_ACTIVITYENQUIRY = 6;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYFREECOURSES = 8;

  private static final int LAYOUT_ACTIVITYHOME = 9;

  private static final int LAYOUT_ACTIVITYINSTITIUTEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYINSTRUCTION = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMYCOURSEDETAILS = 13;

  private static final int LAYOUT_ACTIVITYMYCOURSES = 14;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 15;

  private static final int LAYOUT_ACTIVITYOURACHIEVERS = 16;

  private static final int LAYOUT_ACTIVITYPAYMENT = 17;

  private static final int LAYOUT_ACTIVITYPROFILE = 18;

  private static final int LAYOUT_ACTIVITYREFEREARN = 19;

  private static final int LAYOUT_ACTIVITYRESULT = 20;

  private static final int LAYOUT_ACTIVITYSCHOLARSHIPQUESTION = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSIGNUP = 23;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 24;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 25;

  private static final int LAYOUT_ACTIVITYVOLUNTEER = 26;

  private static final int LAYOUT_ACTIVITYWALLETHISTORY = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEWPDF = 28;

  /**
   * From here the layout names start with adapter, dialog, item and list_row rather than activity,
   * but the switch handles them the same way: one view, one tag string, one binding class.
   */
  private static final int LAYOUT_ADAPTERQUIZQUESTION = 29;

  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 30;

  private static final int LAYOUT_DIALOGENQUIRY = 31;

  private static final int LAYOUT_DIALOGPURCHASECOURSE = 32;

  private static final int LAYOUT_ITEMSLIDER = 33;

  private static final int LAYOUT_LISTROWACHIEVERS = 34;

  private static final int LAYOUT_LISTROWBANNER = 35;

  private static final int LAYOUT_LISTROWCERTIFICATES = 36;

  private static final int LAYOUT_LISTROWCOURSE = 37;

  private static final int LAYOUT_LISTROWDEMOTEST = 38;

  private static final int LAYOUT_LISTROWHOMECAT = 39;

  private static final int LAYOUT_LISTROWMYCOURSE = 40;

  private static final int LAYOUT_LISTROWNAVQUESTION = 41;

  private static final int LAYOUT_LISTROWNOTES = 42;

  private static final int LAYOUT_LISTROWNOTIFICATION = 43;

  private static final int LAYOUT_LISTROWTEST = 44;

  private static final int LAYOUT_LISTROWTESTIMONIAL = 45;

  private static final int LAYOUT_LISTROWVIDEOS = 46;

  /**
   * 47 is the highest local number, matching the capacity given to both 47-entry lookup tables
   * below.
   */
  private static final int LAYOUT_LISTROWWALLET = 47;

  /**
   * Resource id to local number, sized for the 47 entries put in the static block below and only
   * read after class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Keys are R.layout values, whose numbers are assigned outside this file; this table is what
    // lets the switch work on the small constants instead. Example: R.layout.activity_home is
    // stored with value 9, so a call with that id reaches case LAYOUT_ACTIVITYHOME.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificates, LAYOUT_ACTIVITYCERTIFICATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_details, LAYOUT_ACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_live_test, LAYOUT_ACTIVITYDEMOLIVETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enquiry, LAYOUT_ACTIVITYENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_courses, LAYOUT_ACTIVITYFREECOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_institiute_details, LAYOUT_ACTIVITYINSTITIUTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruction, LAYOUT_ACTIVITYINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course_details, LAYOUT_ACTIVITYMYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_courses, LAYOUT_ACTIVITYMYCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_our_achievers, LAYOUT_ACTIVITYOURACHIEVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_earn, LAYOUT_ACTIVITYREFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scholarship_question, LAYOUT_ACTIVITYSCHOLARSHIPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volunteer, LAYOUT_ACTIVITYVOLUNTEER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_history, LAYOUT_ACTIVITYWALLETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_pdf, LAYOUT_ACTIVITYWEBVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_quiz_question, LAYOUT_ADAPTERQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enquiry, LAYOUT_DIALOGENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_course, LAYOUT_DIALOGPURCHASECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider, LAYOUT_ITEMSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_achievers, LAYOUT_LISTROWACHIEVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_banner, LAYOUT_LISTROWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_certificates, LAYOUT_LISTROWCERTIFICATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_course, LAYOUT_LISTROWCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_demo_test, LAYOUT_LISTROWDEMOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_home_cat, LAYOUT_LISTROWHOMECAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_my_course, LAYOUT_LISTROWMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_nav_question, LAYOUT_LISTROWNAVQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_notes, LAYOUT_LISTROWNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_notification, LAYOUT_LISTROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_test, LAYOUT_LISTROWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_testimonial, LAYOUT_LISTROWTESTIMONIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_videos, LAYOUT_LISTROWVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_wallet, LAYOUT_LISTROWWALLET);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local number and
   * returns null at once if that number is 0. Otherwise it requires a non-null tag that equals the
   * exact tag string of that layout, then constructs the matching binding with the given component
   * and view. Only a known layout with its own tag yields a non-null result; a known layout with
   * any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id that was never put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 47, so > 0 is the same test as found. For an unknown
    // id the view is never dereferenced, so even a null view just gets null back.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by whichever case the switch picks.
      final Object tag = view.getTag();
      // A missing tag fails before the switch, so this message does not name the layout. A tag
      // with the wrong value fails later with an IllegalArgumentException whose message names both
      // the layout and the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its string literal, so a tag that is not a String, or is another
      // layout's string, ends at the throw in that same case. No case falls into the next, since
      // each one ends in return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Example: R.layout.activity_about_us gives local 1. The tag
          // "layout/activity_about_us_0" builds ActivityAboutUsBindingImpl, while a tag of
          // "layout/activity_home_0" throws with that tag in the message.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATES: {
          if ("layout/activity_certificates_0".equals(tag)) {
            return new ActivityCertificatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILS: {
          if ("layout/activity_course_details_0".equals(tag)) {
            return new ActivityCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMOLIVETEST: {
          if ("layout/activity_demo_live_test_0".equals(tag)) {
            return new ActivityDemoLiveTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo_live_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENQUIRY: {
          if ("layout/activity_enquiry_0".equals(tag)) {
            return new ActivityEnquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREECOURSES: {
          if ("layout/activity_free_courses_0".equals(tag)) {
            return new ActivityFreeCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_courses is invalid. Received: " + tag);
        }
        // Local 9 with the tag layout/activity_home_0 is the only input that gets an
        // ActivityHomeBindingImpl from this method.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // The spelling institiute runs through the constant, the tag string, the layout resource
        // and the class name alike. Matching is exact, so all four must keep the same spelling.
        case  LAYOUT_ACTIVITYINSTITIUTEDETAILS: {
          if ("layout/activity_institiute_details_0".equals(tag)) {
            return new ActivityInstitiuteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_institiute_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTRUCTION: {
          if ("layout/activity_instruction_0".equals(tag)) {
            return new ActivityInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_my_course_details and activity_my_courses have distinct tag strings, so neither
        // case accepts the other's view even though the names are close.
        case  LAYOUT_ACTIVITYMYCOURSEDETAILS: {
          if ("layout/activity_my_course_details_0".equals(tag)) {
            return new ActivityMyCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSES: {
          if ("layout/activity_my_courses_0".equals(tag)) {
            return new ActivityMyCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOURACHIEVERS: {
          if ("layout/activity_our_achievers_0".equals(tag)) {
            return new ActivityOurAchieversBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_our_achievers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFEREARN: {
          if ("layout/activity_refer_earn_0".equals(tag)) {
            return new ActivityReferEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOLARSHIPQUESTION: {
          if ("layout/activity_scholarship_question_0".equals(tag)) {
            return new ActivityScholarshipQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scholarship_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
          if ("layout/activity_transaction_history_0".equals(tag)) {
            return new ActivityTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUNTEER: {
          if ("layout/activity_volunteer_0".equals(tag)) {
            return new ActivityVolunteerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volunteer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETHISTORY: {
          if ("layout/activity_wallet_history_0".equals(tag)) {
            return new ActivityWalletHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWPDF: {
          if ("layout/activity_web_view_pdf_0".equals(tag)) {
            return new ActivityWebViewPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_pdf is invalid. Received: " + tag);
        }
        // adapter_quiz_question is bound exactly like the activity layouts; the name prefix plays
        // no part in the lookup.
        case  LAYOUT_ADAPTERQUIZQUESTION: {
          if ("layout/adapter_quiz_question_0".equals(tag)) {
            return new AdapterQuizQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_quiz_question is invalid. Received: " + tag);
        }
        // The three dialog layouts follow the same pattern; a view inflated for one dialog carries
        // that dialog's tag and is rejected by the other two cases.
        case  LAYOUT_DIALOGCHANGEPASSWORD: {
          if ("layout/dialog_change_password_0".equals(tag)) {
            return new DialogChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENQUIRY: {
          if ("layout/dialog_enquiry_0".equals(tag)) {
            return new DialogEnquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASECOURSE: {
          if ("layout/dialog_purchase_course_0".equals(tag)) {
            return new DialogPurchaseCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDER: {
          if ("layout/item_slider_0".equals(tag)) {
            return new ItemSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slider is invalid. Received: " + tag);
        }
        // The list_row layouts are handled one at a time like the rest. Each call builds a new
        // binding object, and nothing is cached in this class.
        case  LAYOUT_LISTROWACHIEVERS: {
          if ("layout/list_row_achievers_0".equals(tag)) {
            return new ListRowAchieversBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_achievers is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWBANNER: {
          if ("layout/list_row_banner_0".equals(tag)) {
            return new ListRowBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWCERTIFICATES: {
          if ("layout/list_row_certificates_0".equals(tag)) {
            return new ListRowCertificatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_certificates is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWCOURSE: {
          if ("layout/list_row_course_0".equals(tag)) {
            return new ListRowCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWDEMOTEST: {
          if ("layout/list_row_demo_test_0".equals(tag)) {
            return new ListRowDemoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_demo_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWHOMECAT: {
          if ("layout/list_row_home_cat_0".equals(tag)) {
            return new ListRowHomeCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_home_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWMYCOURSE: {
          if ("layout/list_row_my_course_0".equals(tag)) {
            return new ListRowMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWNAVQUESTION: {
          if ("layout/list_row_nav_question_0".equals(tag)) {
            return new ListRowNavQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_nav_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWNOTES: {
          if ("layout/list_row_notes_0".equals(tag)) {
            return new ListRowNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWNOTIFICATION: {
          if ("layout/list_row_notification_0".equals(tag)) {
            return new ListRowNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWTEST: {
          if ("layout/list_row_test_0".equals(tag)) {
            return new ListRowTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWTESTIMONIAL: {
          if ("layout/list_row_testimonial_0".equals(tag)) {
            return new ListRowTestimonialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_testimonial is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTROWVIDEOS: {
          if ("layout/list_row_videos_0".equals(tag)) {
            return new ListRowVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_videos is invalid. Received: " + tag);
        }
        // Last case, local 47. There is no default branch, but every number from 1 to 47 has a
        // case, so every number found in the lookup ends in a return or a throw.
        case  LAYOUT_LISTROWWALLET: {
          if ("layout/list_row_wallet_0".equals(tag)) {
            return new ListRowWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_row_wallet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for several root views. A null or empty array returns null before any lookup, and for
   * a known layoutId only the tag of views[0] is checked; the other views' tags are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation and the same 0-means-absent rule as the single-view form.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view has a tag still reaches
      // return null. The only way this method throws is a missing tag on views[0].
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it maps a tag string to its R.layout id. It returns
   * 0 for null and for any string not in the map, so 0 means unknown. Example:
   * "layout/list_row_wallet_0" gives R.layout.list_row_wallet.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not loaded for
    // it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block, so the 47 entries are
    // built on the first call and not when this class loads. Unboxing is guarded by the null test
    // on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is stored, as "_all";
   * SparseArray.get returns null for every other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the base adapters mapper from
   * androidx.databinding.library.baseAdapters. The list and the mapper inside it are built fresh
   * on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding variable ids, held in its own class so it is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id that convertBrIdToString can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to resource id. Each key must match, character for character, the literal in the
   * switch case for the same layout, or getLayoutId and getDataBinder will disagree about that
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Example: the key "layout/activity_about_us_0" maps to R.layout.activity_about_us, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, and case 1 accepts that same string, so the two
      // tables agree both ways.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_certificates_0", R.layout.activity_certificates);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_course_details_0", R.layout.activity_course_details);
      sKeys.put("layout/activity_demo_live_test_0", R.layout.activity_demo_live_test);
      sKeys.put("layout/activity_enquiry_0", R.layout.activity_enquiry);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_free_courses_0", R.layout.activity_free_courses);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_institiute_details_0", R.layout.activity_institiute_details);
      sKeys.put("layout/activity_instruction_0", R.layout.activity_instruction);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_course_details_0", R.layout.activity_my_course_details);
      sKeys.put("layout/activity_my_courses_0", R.layout.activity_my_courses);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_our_achievers_0", R.layout.activity_our_achievers);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_refer_earn_0", R.layout.activity_refer_earn);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_scholarship_question_0", R.layout.activity_scholarship_question);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_volunteer_0", R.layout.activity_volunteer);
      sKeys.put("layout/activity_wallet_history_0", R.layout.activity_wallet_history);
      sKeys.put("layout/activity_web_view_pdf_0", R.layout.activity_web_view_pdf);
      sKeys.put("layout/adapter_quiz_question_0", R.layout.adapter_quiz_question);
      sKeys.put("layout/dialog_change_password_0", R.layout.dialog_change_password);
      sKeys.put("layout/dialog_enquiry_0", R.layout.dialog_enquiry);
      sKeys.put("layout/dialog_purchase_course_0", R.layout.dialog_purchase_course);
      sKeys.put("layout/item_slider_0", R.layout.item_slider);
      sKeys.put("layout/list_row_achievers_0", R.layout.list_row_achievers);
      sKeys.put("layout/list_row_banner_0", R.layout.list_row_banner);
      sKeys.put("layout/list_row_certificates_0", R.layout.list_row_certificates);
      sKeys.put("layout/list_row_course_0", R.layout.list_row_course);
      sKeys.put("layout/list_row_demo_test_0", R.layout.list_row_demo_test);
      sKeys.put("layout/list_row_home_cat_0", R.layout.list_row_home_cat);
      sKeys.put("layout/list_row_my_course_0", R.layout.list_row_my_course);
      sKeys.put("layout/list_row_nav_question_0", R.layout.list_row_nav_question);
      sKeys.put("layout/list_row_notes_0", R.layout.list_row_notes);
      sKeys.put("layout/list_row_notification_0", R.layout.list_row_notification);
      sKeys.put("layout/list_row_test_0", R.layout.list_row_test);
      sKeys.put("layout/list_row_testimonial_0", R.layout.list_row_testimonial);
      sKeys.put("layout/list_row_videos_0", R.layout.list_row_videos);
      // Last of the 47 entries, matching the capacity passed to the HashMap. Every layout in
      // INTERNAL_LAYOUT_ID_LOOKUP has exactly one key here.
      sKeys.put("layout/list_row_wallet_0", R.layout.list_row_wallet);
    }
  }
}
