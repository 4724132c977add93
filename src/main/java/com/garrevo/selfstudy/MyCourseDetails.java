/*
 * Shows one enrolled course as five tabbed panels (details, notes, videos, tests, certificates)
 * and fills them from GET requests to one server script, each chosen by a service parameter. When
 * the device is online, onCreate starts six independent requests. Their callbacks parse the JSON
 * bodies into lists of Data and attach fresh adapters, or set the course text and sample images.
 * The final-exam request leads to a result request and then a parcel request, and the string
 * fields those replies set decide what the certificates tab shows when it is opened. The
 * certificate, marksheet, order and request buttons send more requests that share one
 * progress-dialog field, and onResume refetches both exam lists when a shared-preferences flag
 * says exam data changed.
 */
package com.garrevo.selfstudy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.adapter.DemoTestAdp;
import com.garrevo.selfstudy.adapter.LiveTestAdp;
import com.garrevo.selfstudy.adapter.NotesAdp;
import com.garrevo.selfstudy.adapter.TestimonialsAdp;
import com.garrevo.selfstudy.adapter.VideosAdp;
import com.garrevo.selfstudy.databinding.ActivityMyCourseDetailsBinding;
import com.garrevo.selfstudy.manager.DatabaseHelper;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * All course state lives in instance fields that the asynchronous callbacks write and the tab
 * click handlers read. A handler therefore shows whatever the latest reply left behind. Before any
 * reply arrives, the lists are empty and the status strings keep their initial values.
 */
public class MyCourseDetails extends AppCompatActivity {

    /**
     * Binding for the layout set in onCreate; every view access goes through it, so it is assigned
     * before any request is started.
     */
    ActivityMyCourseDetailsBinding binding;
    SessionManager sessionManager;
    DatabaseHelper databaseHelper;
    /**
     * sID is the logged-in user id from the session and sCourseId comes from the launching intent;
     * both are passed unchanged into every request. sCourseName starts from the intent and is
     * replaced by COURSE_NAME when the course data arrives. The two sample image fields hold
     * whatever the server sent, including the text "null", which the full-screen handlers test
     * for.
     */
    String sID, sCourseId, sCourseName = "", sSampleCertImage = "", sSampleMarksheetImage = "";

    /**
     * Testimonials, rebuilt by parseResult and handed to a new testimonials adapter.
     */
    ArrayList<Data> resultList = new ArrayList<Data>();
    /**
     * Notes list; its size when the notes tab is opened decides whether the empty message shows.
     */
    ArrayList<Data> pdfList = new ArrayList<Data>();
    /**
     * Video list; its size when the videos tab is opened decides whether the empty message shows.
     */
    ArrayList<Data> videosList = new ArrayList<Data>();
    /**
     * Demo tests, given to an adapter in onCreate and again each time parseDemoExam rebuilds the
     * list.
     */
    ArrayList<Data> demoList = new ArrayList<>();
    /**
     * Final (live) tests from parseFinalExam; the last exam parsed into it is the one whose result
     * is fetched.
     */
    ArrayList<Data> liveList = new ArrayList<>();
    /**
     * One field is shared by every request that shows a loading dialog. Opening a new dialog
     * replaces the reference to the previous one; getFinalExam keeps one that is still showing.
     */
    ProgressDialog progressDialog;
    /**
     * Certificate state, filled by getResult (result id, apply status, result status, apply id,
     * order status) and by getParcelDetails (dispatch status, courier link). onClickCertificates
     * branches on sResultStatus, sApplyCert and sOrderForCertificate, and the request, download
     * and order buttons pass the ids on. The two file URLs are set only from the show-certificate
     * and show-marksheet replies. With the empty defaults, the tab shows its no-certificate
     * message until a result containing "Passed" arrives.
     */
    String sApplyCert = "", sResultStatus = "", sCertApplyId = "", sExamResultId = "",
            sOrderForCertificate = "", sMarksheetUrl = "", sCertificateUrl = "", sDispatchStatus = "0",
            sCourierLink = "";

    /**
     * Click handler bound from the layout; it goes through onBackPressed, so the back arrow and
     * the system back key act the same.
     */
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The user and course ids are read before any request is started, because every request sends
     * them as query values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_course_details);

        // FLAG_SECURE keeps the window content out of screenshots and screen recordings; it is set
        // only when the app-wide switch is on.
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        sessionManager = new SessionManager(getApplicationContext());
        databaseHelper = new DatabaseHelper(getApplicationContext());
        sID = sessionManager.getUserId();

        sCourseId = getIntent().getStringExtra("EXTRA_COURSE_ID");
        sCourseName = getIntent().getStringExtra("EXTRA_COURSE_NAME");

        // Layout managers, adapters and all six requests are set up only when CheckInternet
        // reports a connection; offline, this method only sets the header title.
        if (StaticMethod.CheckInternet(MyCourseDetails.this)) {
            // Videos are laid out two per row. Notes, demo tests and live tests use vertical
            // lists, and testimonials use one horizontal row.
            binding.rlVideos.setLayoutManager(new GridLayoutManager(MyCourseDetails.this, 2));
            LinearLayoutManager layoutManager = new LinearLayoutManager(MyCourseDetails.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rlNotes.setLayoutManager(layoutManager);
            binding.recyclerViewDemo.setLayoutManager(new LinearLayoutManager(this));
            // The demo and live recyclers get adapters over the still-empty lists now; the parse
            // methods later replace them with new adapters over the same list objects.
            binding.recyclerViewDemo.setAdapter(new DemoTestAdp(this, demoList, AppUrl.CONST_QUIZ_DEMO_TEST));
            binding.recyclerViewLive.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerViewLive.setAdapter(new LiveTestAdp(this, liveList, AppUrl.CONST_QUIZ_LIVE_TEST));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyCourseDetails.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvTestimonials.setLayoutManager(linearLayoutManager);
            // These requests are enqueued without waiting for one another, and their replies can
            // arrive in any order. Only getFinalExam shows a progress dialog, and its reply chain
            // fills the certificate fields.
            getCourseData(sCourseId);
            getCourseTestimonials(sCourseId);
            getCourseVideos(sCourseId);
            getCoursePdf(sCourseId);
            getFinalExam(sID, sCourseId);
            getDemoExam(sID, sCourseId);
        }
        // The title is set from the intent name at once and set again from COURSE_NAME when
        // getCourseData replies. setSelected lets a marquee on the header, if the layout sets one,
        // start scrolling.
        binding.header.setText(Html.fromHtml(sCourseName));
        binding.header.setSelected(true);
    }

    /**
     * When the data_updated flag in the SaveExamData preferences is true, both exam lists are
     * refetched once and the flag is cleared, so the next resume does not refetch again. Unlike
     * onCreate, this does not check the connection first; an offline request ends in onFailure,
     * which closes the dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try{
            SharedPreferences prefs = getSharedPreferences("SaveExamData", MODE_PRIVATE);
            boolean dataUpdated = prefs.getBoolean("data_updated", false);
            if (dataUpdated) {
                // getFinalExam keeps a dialog that is still showing, so a refetch that overlaps
                // the one started in onCreate does not stack a second dialog.
                getDemoExam(sID, sCourseId);
                getFinalExam(sID, sCourseId);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("data_updated", false);
                // commit writes synchronously, so the stored flag is false before this method
                // returns.
                editor.commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each tab handler shows its own panel and hides the other four. It gives its header blue text
     * and the blue bottom border, and the other four headers grey text and the plain border.
     * Adding a tab means updating all five handlers.
     */
    public void onClickDetails(View view) {
        binding.llDetails.setVisibility(View.VISIBLE);
        binding.llNotes.setVisibility(View.GONE);
        binding.llVideos.setVisibility(View.GONE);
        binding.llCertificates.setVisibility(View.GONE);
        binding.llTest.setVisibility(View.GONE);
        binding.headDetails.setTextColor(getResources().getColor(R.color.blue));
        binding.headNotes.setTextColor(getResources().getColor(R.color.grey));
        binding.headVideos.setTextColor(getResources().getColor(R.color.grey));
        binding.headTests.setTextColor(getResources().getColor(R.color.grey));
        binding.headCertificates.setTextColor(getResources().getColor(R.color.grey));
        binding.headDetails.setBackground(getResources().getDrawable(R.drawable.border_bottom_blue));
        binding.headNotes.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headVideos.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headTests.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headCertificates.setBackground(getResources().getDrawable(R.drawable.border_bottom));
    }

    public void onClickNotes(View view) {
        binding.llNotes.setVisibility(View.VISIBLE);
        binding.llVideos.setVisibility(View.GONE);
        binding.llCertificates.setVisibility(View.GONE);
        binding.llTest.setVisibility(View.GONE);
        binding.llDetails.setVisibility(View.GONE);
        binding.headNotes.setTextColor(getResources().getColor(R.color.blue));
        binding.headVideos.setTextColor(getResources().getColor(R.color.grey));
        binding.headTests.setTextColor(getResources().getColor(R.color.grey));
        binding.headCertificates.setTextColor(getResources().getColor(R.color.grey));
        binding.headDetails.setTextColor(getResources().getColor(R.color.grey));
        binding.headNotes.setBackground(getResources().getDrawable(R.drawable.border_bottom_blue));
        binding.headVideos.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headTests.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headCertificates.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headDetails.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        // The empty message is chosen when the tab is opened, from pdfList as it stands then; a
        // reply that arrives later fills the list and adapter but does not change this message.
        if (pdfList.size() > 0) {
            binding.txtNoNotes.setVisibility(View.GONE);
        } else {
            binding.txtNoNotes.setVisibility(View.VISIBLE);
        }
    }

    public void onClickVideos(View view) {
        binding.llNotes.setVisibility(View.GONE);
        binding.llVideos.setVisibility(View.VISIBLE);
        binding.llCertificates.setVisibility(View.GONE);
        binding.llTest.setVisibility(View.GONE);
        binding.llDetails.setVisibility(View.GONE);
        binding.headNotes.setTextColor(getResources().getColor(R.color.grey));
        binding.headVideos.setTextColor(getResources().getColor(R.color.blue));
        binding.headTests.setTextColor(getResources().getColor(R.color.grey));
        binding.headCertificates.setTextColor(getResources().getColor(R.color.grey));
        binding.headDetails.setTextColor(getResources().getColor(R.color.grey));
        binding.headNotes.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headVideos.setBackground(getResources().getDrawable(R.drawable.border_bottom_blue));
        binding.headTests.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headCertificates.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headDetails.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        // Same rule as the notes tab, using videosList.
        if (videosList.size() > 0) {
            binding.txtNoVideos.setVisibility(View.GONE);
        } else {
            binding.txtNoVideos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inside the tests panel, onClickDemoTest and onClickLiveTest switch between the demo and live
     * lists; this handler leaves that choice as it was.
     */
    public void onClickTests(View view) {
        binding.llNotes.setVisibility(View.GONE);
        binding.llVideos.setVisibility(View.GONE);
        binding.llCertificates.setVisibility(View.GONE);
        binding.llTest.setVisibility(View.VISIBLE);
        binding.llDetails.setVisibility(View.GONE);
        binding.headNotes.setTextColor(getResources().getColor(R.color.grey));
        binding.headVideos.setTextColor(getResources().getColor(R.color.grey));
        binding.headTests.setTextColor(getResources().getColor(R.color.blue));
        binding.headCertificates.setTextColor(getResources().getColor(R.color.grey));
        binding.headDetails.setTextColor(getResources().getColor(R.color.grey));
        binding.headNotes.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headVideos.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headTests.setBackground(getResources().getDrawable(R.drawable.border_bottom_blue));
        binding.headCertificates.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headDetails.setBackground(getResources().getDrawable(R.drawable.border_bottom));
    }

    /**
     * Certificate views are chosen from the fields getResult fills; until that reply arrives
     * sResultStatus is empty and the tab shows the no-certificates message.
     */
    public void onClickCertificates(View view) {
        binding.llNotes.setVisibility(View.GONE);
        binding.llVideos.setVisibility(View.GONE);
        binding.llCertificates.setVisibility(View.VISIBLE);
        binding.llTest.setVisibility(View.GONE);
        binding.llDetails.setVisibility(View.GONE);
        binding.headNotes.setTextColor(getResources().getColor(R.color.grey));
        binding.headVideos.setTextColor(getResources().getColor(R.color.grey));
        binding.headTests.setTextColor(getResources().getColor(R.color.grey));
        binding.headCertificates.setTextColor(getResources().getColor(R.color.blue));
        binding.headDetails.setTextColor(getResources().getColor(R.color.grey));
        binding.headNotes.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headCertificates.setBackground(getResources().getDrawable(R.drawable.border_bottom_blue));
        binding.headTests.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headVideos.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        binding.headDetails.setBackground(getResources().getDrawable(R.drawable.border_bottom));
        // This is a substring test, so any status text containing "Passed" counts as passed.
        if (sResultStatus.contains("Passed")) {
            binding.txtNoCertificates.setVisibility(View.GONE);
            binding.cvMarksheet.setVisibility(View.VISIBLE);
            binding.cvCertificate.setVisibility(View.VISIBLE);
            // sApplyCert selects the stage: "0" shows the request button, "1" shows the pending
            // text, and "2" shows both download buttons and the order section. Any other value
            // shows none of these. Each case only sets views visible.
            switch (sApplyCert) {
                case "0":
                    binding.btnReqCert.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    binding.txtReqStatus.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    binding.downCert.setVisibility(View.VISIBLE);
                    binding.downMarksheet.setVisibility(View.VISIBLE);
                    binding.tvOrder.setVisibility(View.VISIBLE);
                    // With the certificate issued, "0" means no printed copy has been ordered, so
                    // the order message and button show; any other value shows the order status
                    // instead.
                    if (sOrderForCertificate.equals("0")) {
                        binding.orderMsg.setVisibility(View.VISIBLE);
                        binding.btnOrder.setVisibility(View.VISIBLE);
                        binding.orderCertStatus.setVisibility(View.GONE);
                    } else {
                        binding.orderMsg.setVisibility(View.GONE);
                        binding.btnOrder.setVisibility(View.GONE);
                        binding.orderCertStatus.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } else {
            // Without a passing result, both certificate cards are hidden and the empty message is
            // shown.
            binding.cvMarksheet.setVisibility(View.GONE);
            binding.cvCertificate.setVisibility(View.GONE);
            binding.txtNoCertificates.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the tests panel to demo tests. When the list is empty, only the no-result message
     * and the note change, and the demo recycler keeps the visibility it had.
     */
    public void onClickDemoTest(View view) {
        binding.headDemoTest.setTextColor(getResources().getColor(R.color.blue));
        binding.headLiveTest.setTextColor(getResources().getColor(R.color.grey));
        binding.recyclerViewLive.setVisibility(View.GONE);
        if (demoList.size() > 0) {
            binding.tvNoResult.setVisibility(View.GONE);
            binding.recyclerViewDemo.setVisibility(View.VISIBLE);
            binding.testNote.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoResult.setVisibility(View.VISIBLE);
            binding.testNote.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of onClickDemoTest for the live list.
     */
    public void onClickLiveTest(View view) {
        binding.headDemoTest.setTextColor(getResources().getColor(R.color.grey));
        binding.headLiveTest.setTextColor(getResources().getColor(R.color.blue));
        binding.recyclerViewDemo.setVisibility(View.GONE);
        if (liveList.size() > 0) {
            binding.tvNoResult.setVisibility(View.GONE);
            binding.recyclerViewLive.setVisibility(View.VISIBLE);
            binding.testNote.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoResult.setVisibility(View.VISIBLE);
            binding.testNote.setVisibility(View.GONE);
        }
    }

    /**
     * The request button shows only in stage "0", which getResult sets together with
     * sExamResultId.
     */
    public void onClickRequestCert(View view) {
        approveFinalCertificate(sID, sCourseId, sExamResultId);
    }

    /**
     * Both download handlers send sCertApplyId from getResult; their buttons appear only in stage
     * "2".
     */
    public void onClickDownloadCert(View view) {
        showCertificate(sID, sCourseId, sCertApplyId);
    }

    public void onClickDownMarksheet(View view) {
        showMarksheet(sID, sCourseId, sCertApplyId);
    }

    /**
     * Orders a printed certificate using both the result id and the apply id from getResult.
     */
    public void onClickOrderCert(View view) {
        orderFinalCertificate(sID, sCourseId, sExamResultId, sCertApplyId);
    }

    /**
     * getString turns a JSON null into the text "null", so that text means the course has no
     * sample image. Otherwise the image goes to FullScreen as a one-item list under
     * Extra_DescImages.
     */
    public void fullScreenCertificate(View view) {
        ArrayList<String> list = new ArrayList<>();
        if (!sSampleCertImage.equals("null")) {
            list.add(sSampleCertImage);
            Intent intent = new Intent(MyCourseDetails.this, FullScreen.class);
            intent.putExtra("Extra_DescImages", list);
            startActivity(intent);
        }
    }

    /**
     * Same as fullScreenCertificate, for the sample marksheet.
     */
    public void fullScreenMarksheet(View view) {
        ArrayList<String> list = new ArrayList<>();
        if (!sSampleMarksheetImage.equals("null")) {
            list.add(sSampleMarksheetImage);
            Intent intent = new Intent(MyCourseDetails.this, FullScreen.class);
            intent.putExtra("Extra_DescImages", list);
            startActivity(intent);
        }
    }

    /**
     * The courier link stays empty until getParcelDetails reports a dispatch, so before that a tap
     * does nothing.
     */
    public void onClickTrackOrder(View view) {
        if (!sCourierLink.equals("")) {
            StaticMethod.openWebView(MyCourseDetails.this, sCourierLink);
        }
    }

    /**
     * Fetches the course record and fills the details panel. Only the first element of the result
     * array is used. An unsuccessful reply, an empty array or a parse error leaves the panel as it
     * was, and network failures are ignored.
     */
    private void getCourseData(String sCourseId) {
        // Each request method builds its own client and Retrofit instance. The scalars converter
        // hands the body over as a raw String, which org.json then parses. Retrofit on Android
        // delivers these callbacks on the main thread, so they update views directly.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        // CourseDataInter serves four requests in this class; only the service value differs,
        // naming the data the script returns.
        retrofit.create(CourseDataInter.class).STRING_CALL(
                AppUrl.getCoursesById, sCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        // getBoolean throws when success is missing or not a boolean, and the
                        // catch below then skips the rest.
                        if (jsonObject.getBoolean("success")) {

                            JSONArray array = jsonObject.getJSONArray("result");
                            if (array.length() > 0) {
                                // jsonObject is reassigned to the first course record, so the keys
                                // below are read from that record and not from the wrapper.
                                jsonObject = array.getJSONObject(0);
                                sCourseName = jsonObject.getString("COURSE_NAME");
                                binding.header.setText(Html.fromHtml(sCourseName));
                                binding.syllabus.setText(Html.fromHtml(jsonObject.getString("COURSE_DETAILS")));
                                binding.eligibility.setText(Html.fromHtml(jsonObject.getString("COURSE_ELIGIBILITY")));
                                binding.courseCode.setText("Course Code: " + jsonObject.getString("COURSE_CODE"));
                                // The image keys are read exactly as the server spells them,
                                // including CERTIFIACTE_IMAGE; changing the spelling here breaks
                                // the lookup.
                                sSampleMarksheetImage = jsonObject.getString("MARKSHEET_IMAGE");
                                sSampleCertImage = jsonObject.getString("CERTIFIACTE_IMAGE");
                                // Only the marksheet value is tested. When it is not "null", both
                                // sample images load with every form cached on disk, and the
                                // sample section is shown.
                                if (!sSampleMarksheetImage.equals("null")) {
                                    Glide.with(MyCourseDetails.this)
                                            .load(sSampleCertImage)
                                            .placeholder(R.drawable.image_loading_dialog)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(binding.certificateImg);

                                    Glide.with(MyCourseDetails.this)
                                            .load(sSampleMarksheetImage)
                                            .placeholder(R.drawable.image_loading_dialog)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(binding.marksheetImg);
                                    binding.llSampleCertificate.setVisibility(View.VISIBLE);
                                }
                                // The details panel is made visible only after a course record has
                                // been read.
                                binding.llDetails.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure leaves the details as they are, with no message shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Query interface for requests keyed by course id alone; service selects the operation on
     * server.php under AppUrl.URL_Main.
     */
    private interface CourseDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("courseid") String sCourseId);
    }

    /**
     * Fetches testimonials. A success reply with items shows the three testimonial views and
     * builds the list. A reply with success false hides them. A success reply with an empty array
     * changes nothing.
     */
    private void getCourseTestimonials(String sCourseId) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(CourseDataInter.class).STRING_CALL(
                AppUrl.CourseTestimonials, sCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray array = jsonObject.getJSONArray("result");

                            if (array.length() > 0) {
                                binding.headTestimonials.setVisibility(View.VISIBLE);
                                binding.viewTestimonials.setVisibility(View.VISIBLE);
                                binding.rvTestimonials.setVisibility(View.VISIBLE);

                                parseResult(array);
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

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Rebuilds resultList from the array, putting FILE_ID, COURSE_ID, FILE_LABEL and VIDEO_LINK
     * into slots 1 to 4 in that order, then sets a new adapter. A missing key stops the loop: the
     * items read before it stay in the list, but no adapter is set.
     */
    private void parseResult(JSONArray jsonArray) {
        try {
            // Clearing first keeps a repeated call from appending duplicates.
            resultList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Data dis = new Data();
                dis.setData1(jsonObject.getString("FILE_ID"));
                dis.setData2(jsonObject.getString("COURSE_ID"));
                dis.setData3(jsonObject.getString("FILE_LABEL"));
                dis.setData4(jsonObject.getString("VIDEO_LINK"));
                resultList.add(dis);
            }
            binding.rvTestimonials.setAdapter(new TestimonialsAdp(MyCourseDetails.this, resultList));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the course videos. Only a success reply with at least one item changes videosList,
     * so an empty reply leaves any earlier list in place.
     */
    private void getCourseVideos(String sCourseId) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(CourseDataInter.class).STRING_CALL(
                AppUrl.getCoursesVideos, sCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray array = jsonObject.getJSONArray("result");
                            if (array.length() > 0) {
                                parseVideos(array);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Videos fill the slots in a different order from testimonials: slot 2 holds VIDEO_LINK and
     * slot 4 holds COURSE_ID, so a reader of videosList finds the link in slot 2.
     */
    private void parseVideos(JSONArray jsonArray) {
        // The list is cleared before the try, so a parse error leaves a partial list and no new
        // adapter.
        videosList.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Data dis = new Data();
                dis.setData1(jsonObject.getString("FILE_ID"));
                dis.setData2(jsonObject.getString("VIDEO_LINK"));
                dis.setData3(jsonObject.getString("FILE_LABEL"));
                dis.setData4(jsonObject.getString("COURSE_ID"));
                videosList.add(dis);
            }
            binding.rlVideos.setAdapter(new VideosAdp(MyCourseDetails.this, videosList));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the notes files, with the same success and non-empty rules as getCourseVideos.
     */
    private void getCoursePdf(String sCourseId) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(CourseDataInter.class).STRING_CALL(
                AppUrl.getCoursesPDF, sCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray array = jsonObject.getJSONArray("result");
                            if (array.length() > 0) {
                                parsePdf(array);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Notes put FILE_NAME in slot 2, where videos put the link; FILE_ID, FILE_LABEL and COURSE_ID
     * fill slots 1, 3 and 4.
     */
    private void parsePdf(JSONArray jsonArray) {
        pdfList.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Data dis = new Data();
                dis.setData1(jsonObject.getString("FILE_ID"));
                dis.setData2(jsonObject.getString("FILE_NAME"));
                dis.setData3(jsonObject.getString("FILE_LABEL"));
                dis.setData4(jsonObject.getString("COURSE_ID"));
                pdfList.add(dis);
            }
            binding.rlNotes.setAdapter(new NotesAdp(MyCourseDetails.this, pdfList));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Query interface keyed by user id and course id, used for the demo exam list.
     */
    private interface DemoExamInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String
                userid, @Query("courseid") String sCourseid);
    }

    /**
     * Fetches demo exams. Unlike the course requests, the reply body is a bare JSON array with no
     * success wrapper. A non-empty array shows the test note and is parsed; an empty one changes
     * nothing.
     */
    private void getDemoExam(String sID, String sCourseId) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(DemoExamInter.class).STRING_CALL(
                AppUrl.DemoExamList, sID, sCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONArray array = new JSONArray(output);
                        if (array.length() > 0) {
                            binding.testNote.setVisibility(View.VISIBLE);
                            parseDemoExam(array);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Builds demoList with ten slots per exam. It records each exam's duration in the local
     * database the first time that course and exam pair is seen. Once a duration row exists it is
     * not rewritten, even if EXAM_TIME changes on the server.
     */
    private void parseDemoExam(JSONArray jsonArray) {
        demoList.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                String exam_id, course_id, exam_time;
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Data dis = new Data();

                // The ids and the time go into locals because each is used twice: in the Data
                // slots and as database key or duration.
                exam_id = jsonObject.getString("EXAM_ID");
                course_id = jsonObject.getString("COURSE_ID");
                exam_time = jsonObject.getString("EXAM_TIME");

                dis.setData1(exam_id);
                dis.setData2(jsonObject.getString("EXAM_TITLE"));
                dis.setData3(jsonObject.getString("TOTAL_QUESTIONS"));
                dis.setData4(exam_time);
                dis.setData5(jsonObject.getString("DEMO_COUNT"));
                dis.setData6(jsonObject.getString("DEMO_ATTEMPT"));
                dis.setData7(jsonObject.getString("TOTAL_MARKS"));
                dis.setData8(course_id);
                dis.setData9(jsonObject.getString("MARKS_PER_QUE"));
                dis.setData10(jsonObject.getString("PASSING_MARKS"));

                // Store the exam duration (given in minutes) as HH:MM:SS
                if (!databaseHelper.isDurationInserted(course_id, exam_id, "")) {
                    String formattedTime;
                    // EXAM_TIME is parsed as whole minutes.
                    int minutes = Integer.parseInt(exam_time);
                    // Above 60 the minutes split into hours and remainder: 90 gives 1 hour and 30
                    // minutes, stored as "01:30:00". Otherwise the minutes are written alone: 45
                    // becomes "00:45:00".
                    if (minutes > 60) {
                        int hours = minutes / 60;
                        minutes = minutes % 60;
                        formattedTime = String.format("%02d:%02d:00", hours, minutes);
                        // Demo durations are keyed by course id and exam id with an empty type
                        // tag.
                        databaseHelper.insertIntoDuration(course_id, exam_id, formattedTime, "");
                    } else {
                        formattedTime = String.format("00:%02d:00", minutes);
                        databaseHelper.insertIntoDuration(course_id, exam_id, formattedTime, "");
                    }
                }

                demoList.add(dis);
            }
            // A new adapter over the rebuilt list replaces the one set in onCreate.
            binding.recyclerViewDemo.setAdapter(new DemoTestAdp(MyCourseDetails.this, demoList, AppUrl.CONST_QUIZ_DEMO_TEST));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same query shape as DemoExamInter, kept as a separate interface for the final exam list.
     */
    private interface FinalExamInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String
                userid, @Query("courseid") String sCourseid);
    }

    /**
     * Opens the loading dialog shared with getResult, or keeps the one still showing from an
     * earlier call, so that no dialog is left without a reply to close it. The dialog is closed
     * here when getResult is not reached, or by getResult's reply.
     */
    private void getFinalExam(String sID, String sCourseId) {
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = StaticMethod.displayDialog(MyCourseDetails.this, getString(R.string.fetching_data));
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(FinalExamInter.class).STRING_CALL(
                AppUrl.FinalExamList, sID, sCourseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result final", output);
                        // Like the demo list, this reply is a bare array.
                        JSONArray array = new JSONArray(output);
                        if (array.length() > 0) {
                            parseFinalExam(array);
                            // Returning here skips the dismiss below. The dialog is left for
                            // getResult's reply to close, or for the catch in parseFinalExam when
                            // parsing fails.
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // getResult, which closes the dialog, is not reached
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds liveList as parseDemoExam builds its list, plus slots 11 and 12 for FINAL_EXAM_STATUS
     * and SHOW_FINALEXAM_BUTTON. It stores the durations and then asks for the result of the last
     * exam read.
     */
    private void parseFinalExam(JSONArray jsonArray) {
        liveList.clear();
        try {
            // exam_id is declared outside the loop so the last item's id is still there after the
            // loop for getResult; the caller only passes a non-empty array, so the empty start
            // value is replaced.
            String exam_id = "", course_id, exam_time;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Data dis = new Data();

                exam_id = jsonObject.getString("EXAM_ID");
                course_id = jsonObject.getString("COURSE_ID");
                exam_time = jsonObject.getString("EXAM_TIME");

                dis.setData1(exam_id);
                dis.setData2(jsonObject.getString("EXAM_TITLE"));
                dis.setData3(jsonObject.getString("TOTAL_QUESTIONS"));
                dis.setData4(exam_time);
                dis.setData5(jsonObject.getString("DEMO_COUNT"));
                dis.setData6(jsonObject.getString("DEMO_ATTEMPT"));
                dis.setData7(jsonObject.getString("TOTAL_MARKS"));
                dis.setData8(course_id);
                dis.setData9(jsonObject.getString("MARKS_PER_QUE"));
                dis.setData10(jsonObject.getString("PASSING_MARKS"));
                dis.setData11(jsonObject.getString("FINAL_EXAM_STATUS"));
                dis.setData12(jsonObject.getString("SHOW_FINALEXAM_BUTTON"));
                // Live durations are keyed by exam id alone under the "liveTest" tag with an empty
                // course id, unlike demo rows, which use the course id and an empty tag.
                if (!databaseHelper.isDurationInserted("", exam_id, "liveTest")) {
                    String formattedTime;
                    // Same minutes-to-HH:MM:SS split as the demo list: 125 minutes gives 2 hours
                    // and 5 minutes, stored as "02:05:00".
                    int minutes = Integer.parseInt(exam_time);
                    if (minutes > 60) {
                        int hours = minutes / 60;
                        minutes = minutes % 60;
                        formattedTime = String.format("%02d:%02d:00", hours, minutes);
                        databaseHelper.insertIntoDuration("", exam_id, formattedTime, "liveTest");
                    } else {
                        formattedTime = String.format("00:%02d:00", minutes);
                        databaseHelper.insertIntoDuration("", exam_id, formattedTime, "liveTest");
                    }
                }
                liveList.add(dis);
            }
            // The result is fetched for the last exam in the list
            getResult(sID, exam_id);
            // The adapter is set after getResult is enqueued. That reply cannot run before this
            // method returns, because both run on the main thread.
            binding.recyclerViewLive.setAdapter(new LiveTestAdp(MyCourseDetails.this, liveList, AppUrl.CONST_QUIZ_LIVE_TEST));
        } catch (JSONException ex) {
            ex.printStackTrace();
            // A parse error means getResult is never called, so the dialog is closed here instead.
            progressDialog.dismiss();
        }
    }

    /**
     * Query interface keyed by user id and exam id, used for the final exam result.
     */
    private interface ExamInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String
                userid, @Query("examid") String sExamid);
    }

    /**
     * Reads the final exam result into the certificate fields and, on success, asks for parcel
     * details with the apply id just received. Any reply closes the dialog at once, before the
     * body is checked.
     */
    private void getResult(String sID, String sExamid) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(ExamInter.class).STRING_CALL(
                AppUrl.GetFinalExamResult, sID, sExamid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.d("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        // With success false the fields keep their previous values, so the
                        // certificates tab still reflects an earlier reply or the empty defaults.
                        if (jsonObject.getBoolean("success")) {
                            sExamResultId = jsonObject.getString("EXAM_RESULT_ID");
                            sApplyCert = jsonObject.getString("APPLY_FOR_CERTIFICATE");
                            sResultStatus = jsonObject.getString("RESULT_STATUS");
                            sCertApplyId = jsonObject.getString("CERTIFICATE_APPLY_ID");
                            sOrderForCertificate = jsonObject.getString("ORDER_FOR_CERTIFICATE");
                            // The parcel request is made from here because it needs sCertApplyId,
                            // which only this reply provides.
                            getParcelDetails(sID, sCourseId, sCertApplyId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Adds the exam result id to the user and course ids for the certificate request.
     */
    private interface ApproveFinalCertificateInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String
                userid, @Query("courseid") String sCourseId, @Query("examresultid") String
                                         sExamResultId);
    }

    /**
     * Asks the server to issue the certificate for the passed exam. On success a dialog that
     * cannot be cancelled shows the server message, and only pressing OK moves the screen to the
     * pending stage. On failure the message appears as an error alert.
     */
    private void approveFinalCertificate(String sID, String sCourseId, String sExamResultId) {
        // A new dialog is opened on each call and stored in the shared field; this request's reply
        // or failure closes it.
        progressDialog = StaticMethod.displayDialog(MyCourseDetails.this, getString(R.string.fetching_data));
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(ApproveFinalCertificateInter.class).STRING_CALL(
                AppUrl.ApproveFinalCertificate, sID, sCourseId, sExamResultId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        // Both keys are read before branching, so a reply without message goes to
                        // the catch and shows no dialog, even when success is true.
                        boolean success = jsonObject.getBoolean("success");
                        String msg = jsonObject.getString("message");
                        if (success) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyCourseDetails.this);
                            builder.setCancelable(false);
                            builder.setTitle(Html.fromHtml(getString(R.string.success)));
                            builder.setMessage(msg);
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    // Setting sApplyCert to "1" makes the next opening of the
                                    // certificates tab take the pending branch without refetching
                                    // the result.
                                    sApplyCert = "1";
                                    binding.btnReqCert.setVisibility(View.GONE);
                                    binding.txtReqStatus.setVisibility(View.VISIBLE);
                                }
                            });
                            builder.show();
                        } else {
                            StaticMethod.errorAlert(MyCourseDetails.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Adds the certificate apply id to the certificate request parameters, for ordering a printed
     * copy.
     */
    private interface OrderFinalCertificateInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String
                userid, @Query("courseid") String sCourseId, @Query("examresultid") String
                                         sExamResultId, @Query("cert_apply_id") String sCertApplyId);
    }

    /**
     * Orders a printed certificate. On success the order status is stored locally, and the order
     * views update when OK is pressed; on failure the server message appears as an error alert.
     */
    private void orderFinalCertificate(String sID, String sCourseId, String sExamResultId, String sCertApplyId) {
        progressDialog = StaticMethod.displayDialog(MyCourseDetails.this, getString(R.string.fetching_data));
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(OrderFinalCertificateInter.class).STRING_CALL(
                AppUrl.OrderFinalCertificate, sID, sCourseId, sExamResultId, sCertApplyId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        boolean success = jsonObject.getBoolean("success");
                        String msg = jsonObject.getString("message");
                        if (success) {
                            // Set before the dialog, so when OK is pressed the check below finds
                            // "1", unless another reply has reset the field meanwhile, and shows
                            // the order status in place of the order button.
                            sOrderForCertificate = "1";
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyCourseDetails.this);
                            builder.setCancelable(false);
                            builder.setTitle(Html.fromHtml(getString(R.string.success)));
                            builder.setMessage(msg);
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    if (sOrderForCertificate.equals("0")) {
                                        binding.orderMsg.setVisibility(View.VISIBLE);
                                        binding.btnOrder.setVisibility(View.VISIBLE);
                                        binding.orderCertStatus.setVisibility(View.GONE);
                                    } else {
                                        binding.orderMsg.setVisibility(View.GONE);
                                        binding.btnOrder.setVisibility(View.GONE);
                                        binding.orderCertStatus.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            builder.show();
                        } else {
                            StaticMethod.errorAlert(MyCourseDetails.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Query interface keyed by user id, course id and certificate apply id; the certificate,
     * marksheet and parcel requests all use it.
     */
    private interface ShowCertificateInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String
                userid, @Query("courseid") String sCourseId, @Query("cert_apply_id") String sCertApplyId);
    }

    /**
     * Fetches the issued certificate's file URL and opens it in the app's web view; an empty or
     * "null" value opens nothing and shows no message.
     */
    private void showCertificate(String sID, String sCourseId, String sCertApplyId) {
        progressDialog = StaticMethod.displayDialog(MyCourseDetails.this, getString(R.string.fetching_data));
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(ShowCertificateInter.class).STRING_CALL(
                AppUrl.ShowCertificate, sID, sCourseId, sCertApplyId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        sCertificateUrl = jsonObject.getString("CERTIFICATE_FILE");
                        if (!sCertificateUrl.equals("") && !sCertificateUrl.equals("null")) {
                            StaticMethod.openWebView(MyCourseDetails.this, sCertificateUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as showCertificate, with the ShowMarksheet service and the MARKSHEET_FILE key.
     */
    private void showMarksheet(String sID, String sCourseId, String sCertApplyId) {
        progressDialog = StaticMethod.displayDialog(MyCourseDetails.this, getString(R.string.fetching_data));
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(ShowCertificateInter.class).STRING_CALL(
                AppUrl.ShowMarksheet, sID, sCourseId, sCertApplyId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        sMarksheetUrl = jsonObject.getString("MARKSHEET_FILE");
                        if (!sMarksheetUrl.equals("") && !sMarksheetUrl.equals("null")) {
                            StaticMethod.openWebView(MyCourseDetails.this, sMarksheetUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches dispatch details for the certificate apply id. It opens no dialog, since getResult
     * has already closed the shared one.
     */
    private void getParcelDetails(String sID, String sCourseId, String sCertApplyId) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(ShowCertificateInter.class).STRING_CALL(
                AppUrl.getParcelDetails, sID, sCourseId, sCertApplyId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {

                    String output = response.body();
                    try {
                        Log.e("result", output);
                        JSONObject jsonObject = new JSONObject(output);
                        if (jsonObject.getBoolean("success")) {
                            sDispatchStatus = jsonObject.getString("DISPATCH_STATUS");
                            // Only DISPATCH_STATUS "1" changes the screen: the order status gives
                            // way to the tracking block with receipt, date, mode and company, and
                            // the courier link is kept for the track button. Any other value is
                            // stored and nothing else changes.
                            if (sDispatchStatus.equals("1")) {
                                binding.orderCertStatus.setVisibility(View.GONE);
                                binding.trackOrderDetail.setVisibility(View.VISIBLE);
                                // The keys are read as the server spells them, including
                                // RECIEPT_NO.
                                binding.receiptNo.setText("Receipt No: " +
                                        jsonObject.getString("RECIEPT_NO"));
                                binding.dispatchDate.setText("Dispatch Date: " +
                                        jsonObject.getString("DISPATCH_DATE"));
                                binding.dispatchMode.setText("Dispatch Mode: " +
                                        jsonObject.getString("DISPATCH_MODE"));
                                binding.companyName.setText("Company Name: " +
                                        jsonObject.getString("COMPANY_NAME"));
                                sCourierLink = jsonObject.getString("COURIER_LINK");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed request leaves the dispatch status at its default "0" or at the value an
            // earlier reply stored.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
