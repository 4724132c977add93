/*
 * Shows a user's final exam result from the server and lets them reset the exam to take it again.
 * onCreate reads the user id from SessionManager and the test and course ids from the intent
 * extras, then getResult fetches the result and fills the bound views. The retake view appears
 * only after a successful result whose status is "2". Tapping it runs resetFinalExam, and on
 * success it opens MyCourseDetails using the course name that getResult stored. Both requests go
 * asynchronously through Retrofit as plain strings and are parsed with org.json.
 */
package com.garrevo.selfstudy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityResultBinding;

import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class Result extends AppCompatActivity {
    ActivityResultBinding binding;

    SessionManager sessionManager;
    /**
     * sCourseId starts as "" but onCreate overwrites it with getString, which returns null when
     * the extra is missing. sCourseName is set only by a successful getResult, and resetFinalExam
     * later forwards it.
     */
    String sTestID, sType, sID, sCourseName, sCourseId="";

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task, so Back
        // from the result lands on a fresh Home instead of the exam screens.
        StaticMethod.redirect2Activity(this, Home.class);
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);

        // FLAG_SECURE stops screenshots and screen recording of the result when capture is
        // disabled app-wide.
        if (AppUrl.isDisableCapture){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();

        Bundle bundle = getIntent().getExtras();
        // The result is requested only when extras exist; without them the screen stays unfilled.
        if (bundle != null) {
            sTestID = bundle.getString("test_id");
            sType = bundle.getString("type");
            sCourseId = bundle.getString("course_id");
            getResult(sID, sTestID);
        }
    }

    /**
     * This view is made visible only inside a successful getResult, so by the time it is tapped
     * sCourseName already holds the exam title.
     */
    public void onClickRetakeTest(View view) {
        resetFinalExam(sID, sCourseId);
    }

    private void getResult(String sId, String examId) {
        final ProgressDialog progressDialog = StaticMethod.displayDialog(this, getString(R.string.processing));

        // A new Retrofit instance is built per call, and the scalars converter hands back the raw
        // body as a String. The query becomes server.php?service=…&userid=…&examid=…, and enqueue
        // runs it off the main thread.
        new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ExamInter.class)
                .STRING_CALL(AppUrl.GetFinalExamResult, sId, examId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is dismissed on every response; a non-2xx status or a null
                        // body then ends here with no message shown.
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String responses = response.body();
                                try {
                                    Log.d("result", responses);

                                    JSONObject job = new JSONObject(responses);
                                    // getBoolean and getString throw JSONException when a key is
                                    // missing or of the wrong type. The catch only prints the
                                    // error, so a partial reply can leave some views filled and
                                    // others not.
                                    boolean success = job.getBoolean("success");
                                    if (success) {
                                        sCourseName = job.getString("EXAM_TITLE");
                                        binding.title.setText(sCourseName);
                                        binding.txtTotalQuestion.setText(job.getString("EXAM_TOTAL_QUE"));
                                        binding.txtCorrectAns.setText(job.getString("CORRECT_ANSWER"));
                                        binding.txtIncorrectAns.setText(job.getString("INCORRECT_ANSWER"));
                                        binding.txtTotalMarks.setText(job.getString("MARKS_OBTAINED"));
                                        binding.txtOverallRes.setText(job.getString("RESULT_STATUS"));

                                        String examStatus= job.getString("FINAL_EXAM_STATUS");
                                        // The status is compared as a string, so a reply with "2"
                                        // shows the retake view and any other value leaves its
                                        // visibility unchanged.
                                        if (examStatus.equals("2")){
                                            binding.txtRetakeTest.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        String message = job.getString("message");
                                        StaticMethod.errorAlert(Result.this, message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network or conversion failure only closes the dialog and gives the
                        // user no message.
                        progressDialog.dismiss();
                    }
                });

    }

    private void resetFinalExam(String sid, String courseId) {
        final ProgressDialog progressDialog = StaticMethod.displayDialog(this, getString(R.string.processing));

        new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ResetInter.class)
                .STRING_CALL(AppUrl.ResetFinalExam, sid, courseId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String responses = response.body();
                                try {
                                    Log.d("result", responses + "");

                                    JSONObject job = new JSONObject(responses);
                                    boolean success = job.getBoolean("success");
                                    // message is read before the branch, so a reply without it
                                    // falls into the catch even when success is true.
                                    String message = job.getString("message");

                                    if (success) {
                                        AlertDialog.Builder builder = StaticMethod.successAlert(Result.this, message);
                                        // Navigation waits for the user to press OK in the success
                                        // alert rather than happening as soon as the reset
                                        // succeeds.
                                        builder.setPositiveButton(Result.this.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent resultIntent = new Intent(Result.this, MyCourseDetails.class);
                                                // courseId is the method argument, which is
                                                // sCourseId at tap time, paired with the title saved
                                                // by getResult.
                                                resultIntent.putExtra("EXTRA_COURSE_ID", courseId);
                                                resultIntent.putExtra("EXTRA_COURSE_NAME", sCourseName);
                                                startActivity(resultIntent);
                                                // finish drops this result screen so Back from the
                                                // course details does not return to the outdated
                                                // result.
                                                finish();
                                            }
                                        });
                                        builder.show();
                                    } else {
                                        StaticMethod.errorAlert(Result.this, message);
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
                    }
                });
    }

    /**
     * Maps to GET server.php with service, userid and examid query parameters and returns the body
     * unparsed.
     */
    private interface ExamInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service,
                                 @Query("userid") String userid,
                                 @Query("examid") String examid);
    }

    /**
     * Same endpoint as ExamInter, but the third parameter is sent as courseid instead of examid.
     */
    private interface ResetInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service,
                                 @Query("userid") String userid,
                                 @Query("courseid") String courseid);
    }
}
