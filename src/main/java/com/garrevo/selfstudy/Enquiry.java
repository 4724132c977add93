/*
 * Lets a student send a free-text question about one course and reports the server's answer.
 * onCreate reads the course id and name from the Intent extras and shows the name as HTML.
 * onClickSubmit checks the message and the network before sendEnquiry posts it, with the stored
 * user id, to server.php. The JSON reply carries "success" and "message". On success, the OK
 * button of a dialog closes the screen. Otherwise the message is shown as an error and the student
 * can edit and resend.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityEnquiryBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Sends the student's question about a course (CourseEnquiryByStudent) and shows the reply. */
public class Enquiry extends AppCompatActivity {
    ActivityEnquiryBinding binding;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Both are set from the launching Intent in onCreate. sCourseId is sent as course_id with
     * every enquiry.
     */
    String sCourseId, sCourseName;

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enquiry);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());
        sCourseId = getIntent().getStringExtra("EXTRA_COURSE_ID");
        sCourseName = getIntent().getStringExtra("EXTRA_COURSE_NAME");
        // Html.fromHtml renders markup in the course name, so an entity such as &amp; shows as its
        // character.
        binding.tvCourseName.setText(Html.fromHtml(sCourseName));
    }

    public void onClickSubmit(View view) {
        // Trimmed so that a message of only spaces counts as empty and is never sent.
        String sMessage = binding.etMessage.getText().toString().trim();
        if (sMessage.equals("")) {
            binding.etMessage.setError("Please enter your message");
        } else if (StaticMethod.CheckInternet(this)) {
            StaticMethod.hideKeyboard(this, binding.etMessage);
            sendEnquiry(sMessage);
        }
    }

    private void sendEnquiry(String sMessage) {
        // Kept in a field so that both callbacks can dismiss it. Each dismisses it first, so it
        // goes away whatever the outcome.
        progressDialog = StaticMethod.displayDialog(this, getString(R.string.submitting));
        // Builds a new Retrofit client for each submission. ScalarsConverterFactory returns the
        // raw body as a String, which is parsed by hand below.
        EnquiryInter inter = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(EnquiryInter.class);
        Call<String> callback = inter.STRING_CALL(AppUrl.CourseEnquiryByStudent, sessionManager.getUserId(), sCourseId, sMessage);
        callback.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        // getString and getBoolean throw JSONException when "message" or "success"
                        // is missing. Such a reply only prints a stack trace and shows no dialog.
                        String sMsg = jsonObject.getString("message");
                        if (jsonObject.getBoolean("success")) {
                            StaticMethod.successAlert(Enquiry.this, sMsg)
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Closing only after OK keeps the server's message on
                                            // screen until the student acknowledges it.
                                            finish();
                                        }
                                    }).show();
                        } else {
                            StaticMethod.errorAlert(Enquiry.this, sMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx status and an empty body both lead to the same generic error.
                    StaticMethod.errorAlert(Enquiry.this, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                StaticMethod.errorAlert(Enquiry.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Form-encoded POST, so the four values travel in the request body as the fields service,
     * user_id, course_id and message.
     */
    private interface EnquiryInter {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(@Field("service") String service, @Field("user_id") String userId,
                                 @Field("course_id") String courseId, @Field("message") String message);
    }
}
