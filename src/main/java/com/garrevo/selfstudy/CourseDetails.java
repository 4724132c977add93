/*
 * Shows one course's details and drives its purchase. On creation it starts three background
 * requests, for the course record, its testimonials and the user's wallet balance, and each
 * response fills in its own part of the screen. String fields carry state between these callbacks
 * and the purchase dialog: sTotal comes from the course response and is the base for every price,
 * sWallet from the wallet response, and sCoupon, sDiscount and sFinalTotal from the dialog and the
 * coupon request. A wallet purchase is posted straight to the server, while online payment passes
 * the GST-inclusive total and coupon to the Payment activity.
 */
package com.garrevo.selfstudy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.adapter.TestimonialsAdp;
import com.garrevo.selfstudy.databinding.ActivityCourseDetailsBinding;
import com.garrevo.selfstudy.databinding.DialogEnquiryBinding;
import com.garrevo.selfstudy.databinding.DialogPurchaseCourseBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class CourseDetails extends AppCompatActivity {
    ActivityCourseDetailsBinding binding;
    /**
     * Both dialogs are held in fields so that network callbacks running later can dismiss or
     * update them.
     */
    Dialog dialogEnquiry, dialogBuyCourse;
    SessionManager sessionManager;
    DialogEnquiryBinding dialogEnquiryBinding;
    DialogPurchaseCourseBinding dialogPurchaseCourseBinding;
    /**
     * Shared by applyCoupon and getCourseData, and each call replaces it. The wallet-purchase and
     * enquiry requests use their own local dialogs instead.
     */
    ProgressDialog progressDialog;
    /**
     * sWallet stays "0" until the wallet response supplies TOTAL_BALANCE. The two image fields
     * hold URLs from the course record, and the full-screen handlers compare them with the literal
     * text "null".
     */
    String sCourseId, sCourseName = "", sTotal = "", sID, sName = "", sEmail = "", sPhone = "", sWallet = "0", sCertImage = "", sMarksheetImage = "";
    /**
     * sDiscount starts as "0" so Float.parseFloat works before any coupon is applied. sFinalTotal
     * stays null until a non-wallet option is checked or a coupon is applied or removed.
     */
    String sCoupon = "", sDiscount = "0", sFinalTotal;

    /**
     * Reused for every testimonials response and cleared before each refill.
     */
    ArrayList<Data> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_details);

        // FLAG_SECURE stops screenshots and screen recording of this window while
        // AppUrl.isDisableCapture is set.
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The user's id, name, email and phone are read once here, and later requests send this
        // sID.
        sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();
        sName = sessionManager.getUserName();
        sEmail = sessionManager.getUserEmail();
        sPhone = sessionManager.getUserMobile();

        // Testimonials scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTestimonials.setLayoutManager(layoutManager);

        sCourseId = getIntent().getStringExtra("EXTRA_COURSE_ID");
        // All three requests are queued only when the connectivity check passes, otherwise the
        // screen gets no data. Their responses can arrive in any order, so code that uses sTotal
        // or sWallet must not run before the matching response.
        if (StaticMethod.CheckInternet(CourseDetails.this)) {
            getCourseData(sCourseId);
            getCourseTestimonials(sCourseId);
            getWalletData(sID);
        }

        binding.header.setSelected(true);
    }

    /**
     * A public void method taking a View has the shape an android:onClick layout attribute binds
     * to.
     */
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a new dialog and binding on every tap, wires the listeners for payment option, coupon
     * entry, coupon removal and pay, and then shows it. Users who are not logged in go to Login
     * instead.
     */
    public void onClickBuyNow(View view) {
        if (sessionManager.getLogin()) {
            dialogBuyCourse = new Dialog(CourseDetails.this);
            dialogPurchaseCourseBinding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.dialog_purchase_course,
                    null, false);
            dialogPurchaseCourseBinding.getRoot();

            // The code selects no payment option, so the totals and coupon area are first set when
            // the user picks one.
            dialogPurchaseCourseBinding.rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton checkedRadioButton = group.findViewById(checkedId);
                    // The NO_ID check comes first so that isChecked is not called on the null view
                    // that findViewById returns when the group is cleared.
                    if (checkedId != View.NO_ID && checkedRadioButton.isChecked()) {
                        // Switching options drops any applied coupon, so the total is worked out
                        // again from the undiscounted price.
                        dialogPurchaseCourseBinding.etCoupon.setText("");
                        sCoupon = "";
                        sDiscount = "0";
                        dialogPurchaseCourseBinding.disctLayout.setVisibility(View.GONE);

                        // The wallet option shows the balance and the plain sTotal, with no GST,
                        // coupon or referral code.
                        if (checkedId == R.id.rbWallet) {
                            dialogPurchaseCourseBinding.txtWalletBalance.setVisibility(View.VISIBLE);
                            dialogPurchaseCourseBinding.etReferralCode.setVisibility(View.GONE);
                            dialogPurchaseCourseBinding.couponLayout.setVisibility(View.GONE);
                            dialogPurchaseCourseBinding.txtWalletBalance.setText("Available Balance: ₹ " + sWallet);
                            dialogPurchaseCourseBinding.txtTotal.setText("Total: ₹ " + sTotal);
                        } else {
                            dialogPurchaseCourseBinding.txtWalletBalance.setVisibility(View.GONE);
                            dialogPurchaseCourseBinding.etReferralCode.setVisibility(View.VISIBLE);
                            dialogPurchaseCourseBinding.couponLayout.setVisibility(View.VISIBLE);

                            // Price after discount, plus 18% GST
                            double x = Float.parseFloat(sTotal) - Float.parseFloat(sDiscount);
                            // With sTotal "1000" and sDiscount "0": x = 1000, y = 1000 + 180 =
                            // 1180, and Math.round gives the long 1180, so sFinalTotal is "1180"
                            // with no decimals. Both strings must parse as numbers, or
                            // Float.parseFloat throws NumberFormatException.
                            double y = x + x * 0.18;
                            sFinalTotal = String.valueOf(Math.round(y));
                            dialogPurchaseCourseBinding.txtTotal.setText("Subtotal: ₹ " + sTotal + " + 18% GST" + "\nDiscount: -₹ " + sDiscount + "\nTotal: ₹ " + sFinalTotal);
                        }
                    }
                }
            });

            dialogPurchaseCourseBinding.etCoupon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Handles the keyboard's Go action like the apply button. Returning false
                    // leaves the event unconsumed, so the default IME handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        sCoupon = dialogPurchaseCourseBinding.etCoupon.getText().toString().trim();
                        // An empty or whitespace-only code shows an error and sends no request.
                        if (sCoupon.equals("")) {
                            StaticMethod.errorAlert(CourseDetails.this, "Please enter coupon code");
                        } else {
                            applyCoupon(sCoupon, sID);
                        }
                    }
                    return false;
                }
            });

            // Does the same check and request as the keyboard Go action.
            dialogPurchaseCourseBinding.applyCouponCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sCoupon = dialogPurchaseCourseBinding.etCoupon.getText().toString().trim();
                    if (sCoupon.equals("")) {
                        StaticMethod.errorAlert(CourseDetails.this, "Please enter coupon code");
                    } else {
                        applyCoupon(sCoupon, sID);
                    }
                }
            });

            // Clears the applied coupon, unlocks the field and hides the discount row, then works
            // out the total again with no discount.
            dialogPurchaseCourseBinding.deleteCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogPurchaseCourseBinding.etCoupon.setEnabled(true);
                    dialogPurchaseCourseBinding.etCoupon.setText("");

                    dialogPurchaseCourseBinding.couponLayout.setVisibility(View.VISIBLE);
                    dialogPurchaseCourseBinding.disctLayout.setVisibility(View.GONE);

                    dialogPurchaseCourseBinding.appliedDiscount.setText("");
                    sDiscount = "0";
                    sCoupon = "";

                    // With sDiscount reset to "0", this gives the same total as plain selection,
                    // for example sTotal "500" gives 500 + 90 = 590.
                    double x = Float.parseFloat(sTotal) - Float.parseFloat(sDiscount);
                    double y = x + x * 0.18;
                    sFinalTotal = String.valueOf(Math.round(y));
                    dialogPurchaseCourseBinding.txtTotal.setText("Subtotal: ₹ " + sTotal + " + 18% GST" + "\nDiscount: -₹ " + sDiscount + "\nTotal: ₹ " + sFinalTotal);
                }
            });

            dialogPurchaseCourseBinding.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pay button does nothing until an option is checked, and it only shows a
                    // toast then.
                    int selectedId = dialogPurchaseCourseBinding.rgPayment.getCheckedRadioButtonId();
                    if (selectedId != View.NO_ID) {
                        if (selectedId == R.id.rbWallet) {
                            // The wallet path sends sTotal as the amount, not sFinalTotal, so no
                            // GST or coupon is added. The server's reply decides whether the
                            // purchase succeeds.
                            buyCourseWallet(sID, sCourseId, sTotal);
                        } else {
                            String refCode = dialogPurchaseCourseBinding.etReferralCode.getText().toString().trim();

                            // Payment receives sFinalTotal, the GST-inclusive and discounted
                            // figure, together with the referral code and any applied coupon.
                            Intent i = new Intent(getApplicationContext(), Payment.class);
                            i.putExtra("sCourseId", sCourseId);
                            i.putExtra("sTotal", sFinalTotal);
                            i.putExtra("sReferralCode", refCode);
                            i.putExtra("sCoupon", sCoupon);
                            // Starting an activity from the application context rather than from
                            // an Activity needs FLAG_ACTIVITY_NEW_TASK. finish() then closes this
                            // screen.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }

                        // Runs for both options, after the wallet request is queued or after
                        // Payment is started.
                        dialogBuyCourse.dismiss();
                    } else {
                        Toast.makeText(CourseDetails.this, "Please select payment option", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The window is stretched to full width with a transparent background, so the dialog
            // layout draws its own shape.
            dialogBuyCourse.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialogBuyCourse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogBuyCourse.setContentView(dialogPurchaseCourseBinding.getRoot());
            dialogBuyCourse.show();
        } else {
            StaticMethod.redirect2Activity(CourseDetails.this, Login.class);
        }
    }

    public void onClickEnquiry(View view) {
        Intent enquiryIntent = new Intent(CourseDetails.this, Enquiry.class);
        enquiryIntent.putExtra("EXTRA_COURSE_ID", sCourseId);
        enquiryIntent.putExtra("EXTRA_COURSE_NAME", sCourseName);
        startActivity(enquiryIntent);
    }

    /**
     * FullScreen expects a list under "Extra_DescImages", so the single certificate URL goes into
     * a one-item list. Nothing happens when the field holds the text "null".
     */
    public void fullScreenCertificate(View view) {
        ArrayList<String> filePaths = new ArrayList<String>();
        if (!sCertImage.equals("null")) {
            filePaths.add(sCertImage);
            Intent i = new Intent(CourseDetails.this, FullScreen.class);
            i.putExtra("Extra_DescImages", filePaths);
            startActivity(i);
        }
    }

    /**
     * Same as the certificate handler, but for the marksheet image URL.
     */
    public void fullScreenMarksheet(View view) {
        ArrayList<String> filePaths = new ArrayList<String>();
        if (!sMarksheetImage.equals("null")) {
            filePaths.add(sMarksheetImage);
            Intent i = new Intent(CourseDetails.this, FullScreen.class);
            i.putExtra("Extra_DescImages", filePaths);
            startActivity(i);
        }
    }

    /**
     * Every request goes to server.php, and the "service" value picks the operation. This one
     * checks a coupon code against a user id.
     */
    private interface DataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("couponcode") String coupon_code, @Query("userid") String userId);
    }

    /**
     * Checks a coupon on the server and stores the returned DISCOUNT_PRICE in sDiscount. The
     * dialog total is only updated when the user taps OK on the success alert.
     */
    private void applyCoupon(String coupon_code, String userId) {
        progressDialog = StaticMethod.displayDialog(CourseDetails.this, getString(R.string.processing));

        // A new Retrofit instance is built for each call. The scalars converter returns the body
        // as a raw String, which is then parsed by hand with org.json.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        DataInter mInterface = retrofit.create(DataInter.class);
        Call<String> getdata = mInterface.STRING_CALL(AppUrl.applyCoupon, coupon_code, userId);
        getdata.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed before any checks, so the spinner also clears on non-2xx or empty
                // responses, which are otherwise ignored without a message.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String result = response.body();
                        try {
                            JSONObject jobj = new JSONObject(result);
                            Log.d("result", result);
                            boolean success = jobj.getBoolean("success");
                            String message = jobj.getString("message");
                            AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetails.this);
                            builder.setCancelable(false);
                            if (success) {
                                // sDiscount changes at once, but the total on screen only changes
                                // after OK. Since the alert can't be cancelled, OK is the only way
                                // to close it.
                                sDiscount = jobj.getString("DISCOUNT_PRICE");
                                builder.setTitle(Html.fromHtml(getString(R.string.success)));
                                builder.setMessage(message);
                                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Locks the field so the applied code can't be edited. The
                                        // delete-coupon button unlocks it again.
                                        dialogPurchaseCourseBinding.etCoupon.setEnabled(false);
                                        dialogPurchaseCourseBinding.etCoupon.setTextColor(Color.GRAY);

                                        dialogPurchaseCourseBinding.couponLayout.setVisibility(View.VISIBLE);
                                        dialogPurchaseCourseBinding.disctLayout.setVisibility(View.VISIBLE);
                                        dialogPurchaseCourseBinding.appliedDiscount.setText("FLAT ₹" + sDiscount + " OFF");

                                        // With sTotal "1000" and DISCOUNT_PRICE "100": x = 900, y
                                        // = 900 + 162 = 1062, so sFinalTotal is "1062". GST is
                                        // added after the discount is taken off.
                                        double x = Float.parseFloat(sTotal) - Float.parseFloat(sDiscount);
                                        double y = x + x * 0.18;
                                        sFinalTotal = String.valueOf(Math.round(y));
                                        dialogPurchaseCourseBinding.txtTotal.setText("Subtotal: ₹ " + sTotal + " + 18% GST" + "\nDiscount: -₹ " + sDiscount + "\nTotal: ₹ " + sFinalTotal);
                                    }
                                });
                            } else {
                                builder.setTitle(Html.fromHtml(getString(R.string.error)));
                                builder.setMessage(message);
                                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // A rejected code is cleared from both the field and the
                                        // state, so a later payment carries no coupon.
                                        sCoupon = "";
                                        sDiscount = "0";
                                        dialogPurchaseCourseBinding.etCoupon.setText("");
                                    }
                                });
                            }
                            builder.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                // An IOException means the request failed at the network level, so the
                // no-connection message is shown. Any other throwable gets the generic error
                // message.
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Used by both the course-detail and testimonial requests, since both send only a service name
     * and a course id.
     */
    private interface CourseDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("courseid") String course_id);
    }

    /**
     * Loads the course record and fills the header, syllabus, eligibility, subject, code,
     * duration, fees, sample images and banner. It also sets sCourseName and sTotal, which the
     * enquiry and purchase code use later.
     */
    private void getCourseData(String course_id) {
        progressDialog = StaticMethod.displayDialog(CourseDetails.this, getString(R.string.fetching_data));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        CourseDataInter mInterface = retrofit.create(CourseDataInter.class);
        Call<String> getdata = mInterface.STRING_CALL(AppUrl.getCoursesById, course_id);
        getdata.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String result = response.body();
                        try {
                            Log.e("result", result);

                            JSONObject jobj = new JSONObject(result);
                            boolean success = jobj.getBoolean("success");
                            if (success) {
                                JSONArray jsonArray = jobj.getJSONArray("result");

                                // Only the first element of "result" is used. An empty array or
                                // success=false leaves the screen as it was.
                                if (jsonArray.length() > 0) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                                    sCourseName = jsonObject.getString("COURSE_NAME");
                                    // These fields carry HTML markup, so Html.fromHtml turns them
                                    // into styled text instead of showing raw tags.
                                    binding.header.setText(Html.fromHtml(sCourseName));
                                    binding.syllabus.setText(Html.fromHtml(jsonObject.getString("COURSE_DETAILS")));
                                    binding.eligibility.setText(Html.fromHtml(jsonObject.getString("COURSE_ELIGIBILITY")));
                                    binding.subject.setText(Html.fromHtml(jsonObject.getString("SUBJECT")));
                                    binding.courseCode.setText("Course Code: " + jsonObject.getString("COURSE_CODE"));
                                    binding.duration.setText("Duration: " + jsonObject.getString("COURSE_DURATION"));

                                    // sTotal is the base for every later price calculation. The
                                    // course shows as FREE only when the text is exactly "0.00",
                                    // so "0" would show as "₹0" and still go through the MRP
                                    // check.
                                    sTotal = jsonObject.getString("COURSE_FEES");
                                    if(sTotal.equals("0.00"))
                                    {
                                        binding.fees.setText("Course Fees: FREE");
                                    }else{
                                        binding.fees.setText("Course Fees: ₹" + sTotal);
                                        String mrp = jsonObject.getString("COURSE_MRP");
                                        // The MRP is shown struck through only when it is neither
                                        // empty nor the text "null".
                                        if (!mrp.equals("") && !mrp.equals("null")) {
                                            binding.mrp.setVisibility(View.VISIBLE);
                                            binding.mrp.setText("₹" + mrp);
                                            binding.mrp.setPaintFlags(binding.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        } else {
                                            binding.mrp.setVisibility(View.GONE);
                                        }
                                    }

                                    sMarksheetImage = jsonObject.getString("MARKSHEET_IMAGE");
                                    sCertImage = jsonObject.getString("CERTIFIACTE_IMAGE");
                                    // The sample section is shown only when a marksheet URL
                                    // exists. The certificate image also loads inside it, and only
                                    // when that URL isn't "null" either.
                                    if(!sMarksheetImage.equals("null")) {
                                        if (!sCertImage.equals("null"))
                                            Glide.with(CourseDetails.this).load(sCertImage).placeholder(R.drawable.image_loading_dialog).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.certificateImg);
                                        Glide.with(CourseDetails.this).load(sMarksheetImage).placeholder(R.drawable.image_loading_dialog).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.marksheetImg);
                                        binding.llSampleCertificate.setVisibility(View.VISIBLE);
                                    }
                                    // DiskCacheStrategy.ALL keeps both the original and the
                                    // resized image on disk, so returning to this course reloads
                                    // quickly.
                                    Glide.with(CourseDetails.this).load(jsonObject.getString("COURSE_IMAGE")).placeholder(R.drawable.image_loading_dialog).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.img);
                                    // The main layout is made visible only here, after a course
                                    // element has been parsed without error.
                                    binding.mainLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure the spinner is removed and no message is shown.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches testimonials for the course without a progress dialog, in parallel with the course
     * request.
     */
    private void getCourseTestimonials(String course_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        CourseDataInter mInterface = retrofit.create(CourseDataInter.class);
        Call<String> getdata = mInterface.STRING_CALL(AppUrl.CourseTestimonials, course_id);
        getdata.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String result = response.body();
                        try {
                            Log.e("result", result);

                            JSONObject jobj = new JSONObject(result);
                            boolean success = jobj.getBoolean("success");
                            if (success) {
                                JSONArray jsonArray = jobj.getJSONArray("result");

                                // success=true with an empty array leaves the section's visibility
                                // as the layout sets it. Only success=false hides it outright.
                                if (jsonArray.length() > 0) {
                                    binding.headTestimonials.setVisibility(View.VISIBLE);
                                    binding.viewTestimonials.setVisibility(View.VISIBLE);
                                    binding.rvTestimonials.setVisibility(View.VISIBLE);
                                    parseResult(jsonArray);
                                }
                            } else {
                                binding.headTestimonials.setVisibility(View.GONE);
                                binding.viewTestimonials.setVisibility(View.GONE);
                                binding.rvTestimonials.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Maps each testimonial to a Data item, putting FILE_ID, COURSE_ID, FILE_LABEL and VIDEO_LINK
     * into data1 to data4, and attaches a new adapter. The list is cleared first so a repeat call
     * doesn't add duplicates.
     */
    private void parseResult(JSONArray newsArray) {
        try {
            resultList.clear();
            for (int i = 0; i < newsArray.length(); i++) {
                JSONObject feedObj = newsArray.getJSONObject(i);
                Data item = new Data();
                item.setData1(feedObj.getString("FILE_ID"));
                item.setData2(feedObj.getString("COURSE_ID"));
                item.setData3(feedObj.getString("FILE_LABEL"));
                item.setData4(feedObj.getString("VIDEO_LINK"));
                resultList.add(item);
            }
            binding.rvTestimonials.setAdapter(new TestimonialsAdp(CourseDetails.this, resultList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A form-encoded POST, so the four values go in the request body rather than the query string.
     */
    private interface BuyCourseInter {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(@Field("service") String service,
                                 @Field("user_id") String user_id,
                                 @Field("course_id") String course_id,
                                 @Field("amount") String amount);
    }

    /**
     * Asks the server to charge the wallet for the course. The amount the caller passes is sTotal,
     * without GST or coupon.
     */
    private void buyCourseWallet(String user_id, String course_id, String amount) {
        // A local final dialog, so this call doesn't replace the shared progressDialog field.
        final ProgressDialog progressDialog = StaticMethod.displayDialog(CourseDetails.this, getString(R.string.verifying));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        BuyCourseInter mInterface = retrofit.create(BuyCourseInter.class);
        Call<String> getdata = mInterface.STRING_CALL(AppUrl.buyCourseWallet, user_id, course_id, amount);
        getdata.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String result = response.body();
                        try {
                            Log.d("result", "" + result);
                            JSONObject jobj = new JSONObject(result);
                            boolean success = jobj.getBoolean("success");
                            String res = jobj.getString("message");

                            // The success alert can't be cancelled, and its OK opens MyCourses and
                            // closes this screen. A failure shows the server's message.
                            if (success) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetails.this);
                                builder.setCancelable(false);
                                builder.setTitle(Html.fromHtml(getString(R.string.success)));
                                builder.setMessage("Course purchased successfully");
                                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        StaticMethod.redirect2Activity(CourseDetails.this, MyCourses.class);
                                        finish();
                                    }
                                });
                                builder.show();
                            } else {
                                StaticMethod.errorAlert(CourseDetails.this, res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("log5", "" + e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same form POST shape as the purchase request, but it carries a free-text message instead of
     * an amount.
     */
    private interface EnquiryCourseInter {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(@Field("service") String service,
                                 @Field("user_id") String user_id,
                                 @Field("course_id") String course_id,
                                 @Field("message") String message_id);
    }

    /**
     * Posts a course enquiry and shows the server's message. On success, OK dismisses
     * dialogEnquiry.
     */
    private void sendEnquiry(String user_id, String course_id, String message) {
        final ProgressDialog progressDialog = StaticMethod.displayDialog(CourseDetails.this, getString(R.string.submitting));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        EnquiryCourseInter mInterface = retrofit.create(EnquiryCourseInter.class);
        Call<String> getdata = mInterface.STRING_CALL(AppUrl.CourseEnquiryByStudent, user_id, course_id, message);
        getdata.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String result = response.body();
                        try {
                            Log.d("result", result);

                            JSONObject jobj = new JSONObject(result);
                            boolean success = jobj.getBoolean("success");
                            String res = jobj.getString("message");

                            if (success) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetails.this);
                                builder.setCancelable(false);
                                builder.setTitle(Html.fromHtml(getString(R.string.success)));
                                builder.setMessage(res);
                                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialogEnquiry.dismiss();
                                    }
                                });
                                builder.show();
                            } else {
                                StaticMethod.errorAlert(CourseDetails.this, res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private interface WalletDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String user_id);
    }

    /**
     * Reads the wallet balance into sWallet, and only when the response has TOTAL_BALANCE.
     * Otherwise sWallet keeps its previous value.
     */
    private void getWalletData(String user_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        WalletDataInter mInterface = retrofit.create(WalletDataInter.class);
        Call<String> getdata = mInterface.STRING_CALL(AppUrl.getWallet, user_id);
        getdata.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body();
                        try {
                            Log.e("result", result);

                            JSONObject jsonObject = new JSONObject(result);
                            // The balance text is written into the dialog when the wallet option
                            // is checked, so a value that arrives later only shows after the
                            // option is picked again.
                            if(jsonObject.has("TOTAL_BALANCE"))
                                sWallet = jsonObject.getString("TOTAL_BALANCE");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Network failures are ignored here, so the balance stays at "0".
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
