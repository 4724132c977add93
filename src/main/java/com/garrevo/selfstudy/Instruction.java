/*
 * Shows the instruction screen for one test and starts that test. onCreate reads the test details
 * from the intent extras and loads the student and exam summary through getCourseInstr.
 * onClickProceed needs a chosen language and the camera permission before it calls startTest,
 * which asks the server for an exam session. On success, getDemoExam downloads the questions for
 * that session, and parseSubscribeTest replaces the local test table, saves the language and
 * session to SessionManager and opens ScholarshipQuestion. The progress dialog opened in startTest
 * stays up across these chained requests and is closed by whichever step ends the chain.
 */
package com.garrevo.selfstudy;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.databinding.ActivityInstructionBinding;
import com.garrevo.selfstudy.manager.DatabaseHelper;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;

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

public class Instruction extends AppCompatActivity {

    ActivityInstructionBinding binding;
    SessionManager sessionManager;
    ProgressDialog progressDialog;

    private DatabaseHelper databaseHelper;
    /**
     * session_id comes from the startTest reply and sLanguage from the checked radio button;
     * parseSubscribeTest reads both, so both must be set before it runs.
     */
    String sID, session_id, sLanguage;
    /**
     * These values come from the launching intent and are forwarded unchanged to
     * ScholarshipQuestion; sType selects the demo or live endpoints.
     */
    String sTestID, sTestName, sTestQty, sTestDuration, sType, sCourseId;

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_instruction);

        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();

        databaseHelper = new DatabaseHelper(getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        // The instruction request and the profile image load run only when the intent carries
        // extras.
        if (bundle != null) {
            sTestID = bundle.getString("test_id");
            sTestName = bundle.getString("test_name");
            sTestQty = bundle.getString("test_qty");
            sTestDuration = bundle.getString("test_duration");
            sType = bundle.getString("type");
            sCourseId = bundle.getString("course_id");
            getCourseInstr(sCourseId, sID);

            String sImage = sessionManager.getUserImage();
            // An empty stored image string skips the load and keeps the layout's own image.
            // Otherwise Glide shows the loading placeholder and caches both the source and the
            // resized image on disk.
            if (!sImage.equals("")) {
                Glide.with(this)
                        .load(sImage)
                        .placeholder(R.drawable.image_loading_dialog)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.img);
            }
        }
    }

    public void onClickProceed(View v) {
        int selectedId = binding.rgLanguage.getCheckedRadioButtonId();
        // NO_ID means no button in the language group is checked.
        if (selectedId == View.NO_ID) {
            Toast.makeText(getApplicationContext(), "Please Select Language..", Toast.LENGTH_SHORT).show();
        } else {
            // If the camera permission is denied, the system request is shown with request code
            // 100 and the test does not start on this tap.
            if (ContextCompat.checkSelfPermission(Instruction.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)
                ActivityCompat.requestPermissions(Instruction.this, new String[]{Manifest.permission.CAMERA}, 100);
            else {
                RadioButton selectedRadioButton = findViewById(selectedId);
                // The button's visible text becomes the language value; startTest and
                // parseSubscribeTest compare it with "English" and "Hindi".
                sLanguage = selectedRadioButton.getText().toString();
                if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)) {
                    startTest(sID, sCourseId, sLanguage);
                } else {
                    // Final
                    startTest(sID, sCourseId, sLanguage);
                }
            }
        }
    }

    /**
     * Loads the student and exam summary for the course. The reply is a single JSON object without
     * a success flag, and each field is shown after a fixed label prefix.
     */
    private void getCourseInstr(String courseId, String id) {
        progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create());
        Retrofit retrofit = builder.build();
        CourseInstrInter client = retrofit.create(CourseInstrInter.class);
        Call<String> stringCall = client.STRING_CALL(AppUrl.GetExamInstruction, courseId, id);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject ob = new JSONObject(result);
                        // A missing key throws on its line, so labels before it are filled and the
                        // rest keep their layout text.
                        binding.txtName.setText("Name: " + ob.getString("STUDENT_FNAME"));
                        binding.studentId.setText("Student ID: " + ob.getString("STUDENT_CODE"));
                        binding.dob.setText("Date Of Birth: " + ob.getString("STUDENT_DOB"));
                        binding.gender.setText("Gender: " + ob.getString("STUDENT_GENDER"));
                        binding.mobile.setText("Mobile: " + ob.getString("STUDENT_MOBILE"));
                        binding.institute.setText("Institute: " + ob.getString("INSTITUTE_NAME"));
                        binding.course.setText("Course: " + ob.getString("EXAM_TITLE"));
                        binding.duration.setText("Exam Duration: " + ob.getString("EXAM_TIME") + " Minutes");
                        binding.question.setText("Total Questions: " + ob.getString("TOTAL_QUESTIONS"));
                        binding.totalMarks.setText("Total Marks: " + ob.getString("TOTAL_MARKS"));
                        binding.passingMarks.setText("Passing Marks: " + ob.getString("PASSING_MARKS"));
                        binding.perQtnMarks.setText("Marks/Qus: " + ob.getString("MARKS_PER_QUE"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The processing dialog opened here is not closed on success. It stays up through getDemoExam
     * and is closed in parseSubscribeTest or on an error path.
     */
    private void startTest(String id, String courseID, String language) {
        progressDialog = StaticMethod.displayDialog(this, getString(R.string.processing));
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create());
        Retrofit retrofit = builder.build();
        ExamInter client = retrofit.create(ExamInter.class);
        // Language id mapping: "Hindi" gives "2", while "English" and any other label give "1".
        String langId = "1";
        if (!language.equals("English")) {
            if (language.equals("Hindi")) {
                langId = "2";
            }
        }
        Call<String> stringCall;
        // The live-test type uses StartFinalExam; the demo type and any other value use
        // StartDemoExam.
        if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)) {
            stringCall = client.STRING_CALL(AppUrl.StartDemoExam, id, courseID, langId);
        } else if (sType.equals(AppUrl.CONST_QUIZ_LIVE_TEST)) {
            stringCall = client.STRING_CALL(AppUrl.StartFinalExam, id, courseID, langId);
        } else {
            stringCall = client.STRING_CALL(AppUrl.StartDemoExam, id, courseID, langId);
        }
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.d("result", "" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        boolean success = jsonObject.getBoolean("success");
                        // getString throws if message is absent, even when success is true. That
                        // sends the flow to the generic error alert below.
                        String message = jsonObject.getString("message");
                        if (success) {
                            session_id = jsonObject.getString("session_id");

                            // fetch user test
                            getDemoExam(id, session_id, sType);
                        } else {
                            progressDialog.dismiss();
                            StaticMethod.errorAlert(Instruction.this, message);
                        }
                        // Returning here stops a parsed reply from also reaching the generic
                        // alert. Only a failed HTTP status, an empty body or a JSONException fall
                        // through to it.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressDialog.dismiss();
                StaticMethod.errorAlert(Instruction.this, getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // On a transport failure the dialog closes without an alert.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the question list for the session just started. The endpoint follows the same rule
     * as startTest: GetFinalExam for live tests and GetDemoExam otherwise. The reply must be a
     * top-level JSON array.
     */
    private void getDemoExam(String id, String sessionId, String sType) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create());
        Retrofit retrofit = builder.build();
        GetDemoExamInter client = retrofit.create(GetDemoExamInter.class);
        Call<String> stringCall;
        if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)) {
            stringCall = client.STRING_CALL(AppUrl.GetDemoExam, id, sessionId);
        } else if (sType.equals(AppUrl.CONST_QUIZ_LIVE_TEST)) {
            stringCall = client.STRING_CALL(AppUrl.GetFinalExam, id, sessionId);
        } else {
            stringCall = client.STRING_CALL(AppUrl.GetDemoExam, id, sessionId);
        }
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONArray jsonArray = new JSONArray(result);
                        // An empty array is handled like a failed request and ends in the generic
                        // error alert.
                        if (jsonArray.length() > 0) {
                            parseSubscribeTest(jsonArray);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // parseSubscribeTest, which closes the dialog, is not reached
                progressDialog.dismiss();
                StaticMethod.errorAlert(Instruction.this, getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Replaces the stored questions with the downloaded ones, then hands over to
     * ScholarshipQuestion with the test extras.
     */
    private void parseSubscribeTest(JSONArray jsonArray) {
        // first of all, delete all previous records
        databaseHelper.deleteAll("test");

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element needs id, srno, question, option_a to option_d and correct_ans; a
                // missing one throws and ends the loop, keeping the rows already inserted. Each
                // row is stored with sType, the user id, the literal "0", sTestID, the question
                // fields, sLanguage, the loop index i and the correct answer.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every question is stored under the same dummy section id from AppUrl.
                final String section_id = AppUrl.CONST_DUMMY_SEC;
                final String question_id = jsonObject.getString("id");
                final String question_srno = jsonObject.getString("srno");
                final String questionText = jsonObject.getString("question");
                final String optionA = jsonObject.getString("option_a");
                final String optionB = jsonObject.getString("option_b");
                final String optionC = jsonObject.getString("option_c");
                final String optionD = jsonObject.getString("option_d");
                final String correct_ans = jsonObject.getString("correct_ans");

                // insert into db
                databaseHelper.insertIntoTestQuestion(sType, sID, "0", sTestID,
                        question_id, question_srno, questionText, optionA, optionB, optionC, optionD, section_id, sLanguage, i, correct_ans);
            }
            // The dialog from startTest is closed only after every question has been stored.
            progressDialog.dismiss();
            Intent intent = new Intent(Instruction.this, ScholarshipQuestion.class);
            intent.putExtra("test_id", sTestID);
            intent.putExtra("test_name", sTestName);
            intent.putExtra("test_qty", sTestQty);
            intent.putExtra("test_duration", sTestDuration);
            intent.putExtra("type", sType);
            intent.putExtra("course_id", sCourseId);

            // Any label not containing "English" is saved as language "2", so "Hindi" gives "2"
            // and "English" gives "1". The same value goes into the intent and into
            // SessionManager.
            if (!sLanguage.contains("English")) {
                intent.putExtra("language", "2");
                sessionManager.setExamLanguage("2");
            } else {
                intent.putExtra("language", "1");
                sessionManager.setExamLanguage("1");
            }

            // Only demo tests mark the exam as started in the session, but the session id is
            // stored for every type.
            if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)) {
                sessionManager.setIsExamStart(true);
            }
            sessionManager.setExamSessionId(session_id);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// launch the activity in a new task
            startActivity(intent);
            // finish removes this screen, so going back from the questions does not return here.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the course and user ids with the exam-instruction service value from AppUrl.
     */
    private interface CourseInstrInter {

        @GET("server.php")
        Call<String> STRING_CALL
                (@Query("service") String service,
                 @Query("courseid") String courseId,
                 @Query("userid") String id);
    }

    /**
     * langid carries the "1" or "2" computed in startTest.
     */
    private interface ExamInter {

        @GET("server.php")
        Call<String> STRING_CALL
                (@Query("service") String service,
                 @Query("userid") String id,
                 @Query("courseid") String cID,
                 @Query("langid") String lID);
    }

    /**
     * Sends the session id returned by startTest so the server can return that session's
     * questions.
     */
    private interface GetDemoExamInter {

        @GET("server.php")
        Call<String> STRING_CALL
                (@Query("service") String service,
                 @Query("userid") String id,
                 @Query("session_id") String sessionId);
    }
}
