/*
 * Runs a timed, camera-watched test screen. onCreate reads the test from the intent extras, starts
 * a countdown from the duration stored in the local database, and fills the section tabs, the
 * question pager and the navigation grids from that database. When the countdown ends, the stored
 * answers are posted by submitDemoTest, and the reply leads to a pass/fail dialog or the Result
 * screen. Shared state is static so the static updateCount and getTimerValue can read it, which
 * means onCreate must run first. onStop saves the remaining time unless the test was submitted.
 */
package com.garrevo.selfstudy;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;

import com.garrevo.selfstudy.adapter.QuestionNavAdp;
import com.garrevo.selfstudy.adapter.QuizQuestionAdp;
import com.garrevo.selfstudy.databinding.ActivityScholarshipQuestionBinding;
import com.garrevo.selfstudy.interfaces.NavInterface;
import com.garrevo.selfstudy.manager.DatabaseHelper;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.ShowCamera;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;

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

public class ScholarshipQuestion extends AppCompatActivity {

    /**
     * Static so that updateCount and getTimerValue, which have no instance, can reach the views;
     * it holds the binding of the last created instance.
     */
    static ActivityScholarshipQuestionBinding binding;
    static DatabaseHelper databaseHelper;
    SessionManager sessionManager;
    ViewPager viewPager;
    static CountdownView tvTimer;
    /**
     * sLanguage starts empty and becomes "English" or "Hindi" in onCreate. Together with sType and
     * sTestID it keys every database query on this screen.
     */
    static String sLanguage="",sTestID,sType;
    String sID,sTestQty,sCourseId="",sTestDuration,sTestName;
    ArrayList<Data> sectionList = new ArrayList<>();
    ArrayList<Data> navDataList = new ArrayList<>();
    ArrayList<Data> questionList = new ArrayList<>();
    NavInterface navInterface;
    JsonArray sQuestionArray;
    /**
     * Set only after the server accepts the submission; it stops onStop from writing a duration
     * back for a test whose local data was just deleted.
     */
    boolean isTestSubmitted=false;
    ShowCamera showCamera;
    Camera camera;
    FrameLayout frameLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_scholarship_question);

        if (AppUrl.isDisableCapture){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        frameLayout=findViewById(R.id.fram_layout);

        sessionManager=new SessionManager(getApplicationContext());
        databaseHelper=new DatabaseHelper(getApplicationContext());

        sID=sessionManager.getUserId();
        viewPager=findViewById(R.id.view_pager);
        tvTimer=findViewById(R.id.tv_timer);

        // Without the permission, camera and showCamera stay null and the rest of onCreate still
        // runs. The dialog cannot be cancelled, and OK leaves through onBackPressed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
            final AlertDialog.Builder dialog =new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setTitle(Html.fromHtml("<font color='" + getResources().getColor(R.color.error_red) + "'>Error</font>"));
            dialog.setMessage("Please allow camera to process test");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    onBackPressed();
                }
            });
            dialog.show();
        }else {
            // The front camera preview is added to the frame layout. It is only shown while the
            // test screen is open. Camera ids are not facings: the front camera's id is looked up.
            int cameraId = 0;
            // If several cameras face front, the last one found wins; with none, cameraId stays 0.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);
            showCamera =new ShowCamera(this,camera);
            frameLayout.addView(showCamera);
        }

        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            sTestID =bundle.getString("test_id");
            sTestName =bundle.getString("test_name");
            sTestQty =bundle.getString("test_qty");
            sType =bundle.getString("type");
            sCourseId =bundle.getString("course_id");

            // Demo durations are keyed by course id and test id, live ones by test id with the
            // "liveTest" marker; any other type leaves sTestDuration null and no timer runs.
            if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)){
                sTestDuration =databaseHelper.getDuration(sCourseId, sTestID,"");

            }else if (sType.equals(AppUrl.CONST_QUIZ_LIVE_TEST)){
                sTestDuration =databaseHelper.getDuration("", sTestID,"liveTest");
            }

            if (sTestDuration !=null){
                // The duration is read as "H:M:S". For example "0:30:15" gives 0 + 30*60*1000 +
                // 15*1000 = 1,815,000 ms. Fewer than three parts or a non-number throws here.
                String[] Arr =sTestDuration.split(":");
                int millis=(Integer.parseInt(Arr[0])*3600*1000)+(Integer.parseInt(Arr[1])*60*1000)+(Integer.parseInt(Arr[2])*1000);
                binding.tvTimer.start(millis);

                // On timeout the answers are submitted automatically. The listener reads sLanguage
                // when it fires, so setting it further down still takes effect.
                binding.tvTimer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        ArrayList<Data> questionArrayList = databaseHelper.getQuizResult(sType, sTestID,sLanguage);
                        Gson gson = new Gson();
                        // The answer rows are serialized as a JSON array and sent as one form
                        // field; "00:00" is passed as the time left.
                        sQuestionArray = (JsonArray)gson.toJsonTree(questionArrayList);
                        Log.e("sQuestionArray", String.valueOf(sQuestionArray));
                        String ExamSession = sessionManager.getExamSessionId();
                        submitDemoTest(sID, sType, sTestID,"00:00", String.valueOf(sQuestionArray), ExamSession);
                    }
                });
            }

            // A stored language of "1" maps to English and any other value to Hindi. This must
            // happen before updateCount and the section queries below, which filter by it.
            sLanguage=sessionManager.getExamLanguage();
            if (sLanguage.equals("1")){
                sLanguage="English";
            }else {
                sLanguage="Hindi";
            }
        }

        // Fills the four status counters before the pager exists, using the test id, type and
        // language just read.
        updateCount();

        binding.tvTitle.setText(sTestName);

        // Called back by the question adapters: it closes the drawer and rebuilds every section's
        // navigation grid so the grids match the answers saved so far.
        navInterface=new NavInterface() {
            @Override
            public void getData() {
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                navDataList.clear();
                sectionList = databaseHelper.getSection(sType, sTestID,sLanguage);
                for (int a=0;a<sectionList.size();a++){
                    String sSection=sectionList.get(a).getData1();
                    navDataList = databaseHelper.getNavData(sType, sTestID,sSection, sLanguage);

                    // Only three fixed panels exist, so a fourth or later section gets no grid.
                    // Each grid has five columns, and the adapter receives the section index as a
                    // string.
                    switch (a){
                        case 0:
                            binding.llEnglish.setVisibility(View.VISIBLE);
                            binding.tvSection1.setText(sSection);
                            binding.rvEnglish.setLayoutManager(new GridLayoutManager(ScholarshipQuestion.this,5));
                            binding.rvEnglish.setAdapter(new QuestionNavAdp(ScholarshipQuestion.this,navDataList,String.valueOf(a)));
                            break;
                        case 1:
                            binding.llNumeric.setVisibility(View.VISIBLE);
                            binding.tvSection2.setText(sSection);
                            binding.rvNumeric.setLayoutManager(new GridLayoutManager(ScholarshipQuestion.this,5));
                            binding.rvNumeric.setAdapter(new QuestionNavAdp(ScholarshipQuestion.this,navDataList,String.valueOf(a)));
                            break;
                        case 2:
                            binding.llReason.setVisibility(View.VISIBLE);
                            binding.tvSection3.setText(sSection);
                            binding.rvReason.setLayoutManager(new GridLayoutManager(ScholarshipQuestion.this,5));
                            binding.rvReason.setAdapter(new QuestionNavAdp(ScholarshipQuestion.this,navDataList,String.valueOf(a)));
                            break;
                    }
                }
            }
        };

        navDataList.clear();

        sectionList = databaseHelper.getSection(sType, sTestID,sLanguage);

        // Only the first section's questions go into the pager now; the other sections are loaded
        // when their tab is selected.
        for (int a=0;a<sectionList.size();a++){
            String sSection=sectionList.get(a).getData1();
            if (a==0){
                // questionList is replaced on every section switch and handed to a new
                // QuizQuestionAdp along with the tab layout and navInterface.
                questionList=databaseHelper.getTestQuestion(sType,sID, sTestID,sSection,sLanguage);
                QuizQuestionAdp adapter=new QuizQuestionAdp(this, questionList,sType, sTestID,sTestQty, navInterface, binding.tabLayout,sCourseId);
                binding.viewPager.setAdapter(adapter);
            }

            navDataList = databaseHelper.getNavData(sType, sTestID,sSection, sLanguage);
            switch (a){
                case 0:
                    binding.llEnglish.setVisibility(View.VISIBLE);
                    binding.tvSection1.setText(sSection);
                    binding.rvEnglish.setLayoutManager(new GridLayoutManager(ScholarshipQuestion.this,5));
                    binding.rvEnglish.setAdapter(new QuestionNavAdp(ScholarshipQuestion.this,navDataList,String.valueOf(a)));
                    break;
                case 1:
                    binding.llNumeric.setVisibility(View.VISIBLE);
                    binding.tvSection2.setText(sSection);
                    binding.rvNumeric.setLayoutManager(new GridLayoutManager(ScholarshipQuestion.this,5));
                    binding.rvNumeric.setAdapter(new QuestionNavAdp(ScholarshipQuestion.this,navDataList,String.valueOf(a)));
                    break;
                case 2:
                    binding.llReason.setVisibility(View.VISIBLE);
                    binding.tvSection3.setText(sSection);
                    binding.rvReason.setLayoutManager(new GridLayoutManager(ScholarshipQuestion.this,5));
                    binding.rvReason.setAdapter(new QuestionNavAdp(ScholarshipQuestion.this,navDataList,String.valueOf(a)));
                    break;
            }
        }

        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab does not reload the pager that was already set above.
        for (int a=0; a<sectionList.size();a++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""+sectionList.get(a).getData1()));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The section list is queried again on each selection, and the tab position is
                // used as the section index. Positions above 2 leave the pager unchanged.
                sectionList = databaseHelper.getSection(sType, sTestID,sLanguage);
                if(tab.getPosition() == 0) {

                    String eng =sectionList.get(0).getData1();
                    questionList=databaseHelper.getTestQuestion(sType,sID, sTestID,eng,sLanguage);
                    QuizQuestionAdp adp=new QuizQuestionAdp(ScholarshipQuestion.this, questionList,sType, sTestID, sTestQty,navInterface, binding.tabLayout,sCourseId);
                    binding.viewPager.setAdapter(adp);

                } else if(tab.getPosition() == 1) {

                    String num =sectionList.get(1).getData1();
                    questionList=databaseHelper.getTestQuestion(sType,sID, sTestID,num,sLanguage);
                    QuizQuestionAdp adap=new QuizQuestionAdp(ScholarshipQuestion.this, questionList, sType, sTestID,sTestQty, navInterface, binding.tabLayout,sCourseId);
                    binding.viewPager.setAdapter(adap);

                } else if(tab.getPosition() == 2) {

                    String rea =sectionList.get(2).getData1();
                    questionList=databaseHelper.getTestQuestion(sType,sID, sTestID,rea,sLanguage);
                    QuizQuestionAdp adaptr=new QuizQuestionAdp(ScholarshipQuestion.this, questionList, sType,sTestID, sTestQty,navInterface, binding.tabLayout,sCourseId);
                    binding.viewPager.setAdapter(adaptr);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Opens the drawer at the end edge, the same one navInterface and onPause close.
     */
    public void onClickMenu(View view){
        binding.drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Reads the time left as unpadded hour:minute:second, for example 1 h 5 min 9 s gives "1:5:9".
     * onCreate can split and parse that form when it is read back through the database.
     */
    public static String getTimerValue() {
        return binding.tvTimer.getHour() +":"+binding.tvTimer.getMinute()+":"+binding.tvTimer.getSecond();
    }

    /**
     * A form-encoded POST to server.php whose reply is kept as a raw string by the scalars
     * converter. The service field chooses the demo or the final save.
     */
    private interface SubmitTestInter{
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(
                @Field("service") String sService,
                @Field("userid") String sId,
                @Field("session_id") String sSession,
                @Field("exam_id") String sTestID,
                @Field("Question_Array") String sArray
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)){
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * sTimer is received but not sent; the request carries the service, user id, exam session id,
     * test id and the answer array.
     */
    private void submitDemoTest(final String sId,final String sType, final String sTestID,String sTimer,String sArray,String sSession) {
        final ProgressDialog pDialog = StaticMethod.displayDialog(ScholarshipQuestion.this, getString(R.string.processing));

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        SubmitTestInter api = adapter.create(SubmitTestInter.class);

        Call<String> resultCall = null;
        // A live test goes to SaveFinalExam; a demo test or any other type goes to SaveDemoExam.
        if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)){
            resultCall = api.STRING_CALL(AppUrl.SaveDemoExam, sId,sSession, sTestID, sArray);
        }else if (sType.equals(AppUrl.CONST_QUIZ_LIVE_TEST)){
            resultCall = api.STRING_CALL(AppUrl.SaveFinalExam, sId,sSession, sTestID, sArray);
        }else {
            resultCall = api.STRING_CALL(AppUrl.SaveDemoExam, sId,sSession, sTestID, sArray);
        }


        resultCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pDialog.dismiss();
                // Every path that does not reach the return, such as an HTTP error, an empty body
                // or bad JSON, falls through to the generic error alert after the try block.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body();
                        try {
                            Log.d("result Quiz",result);
                            JSONObject jsonObject=new JSONObject(result);
                            // The reply must contain "success" and "message", and on success also
                            // "RESULT_STATUS". A missing key throws JSONException, which is
                            // reported as a failed submit before the local data is deleted.
                            boolean success=jsonObject.getBoolean("success");
                            String message=jsonObject.getString("message");

                            if (success){
                                String sStatus=jsonObject.getString("RESULT_STATUS");
                                Toast.makeText(ScholarshipQuestion.this, message, Toast.LENGTH_LONG).show();
                                // The exam is marked as not started and the local test data is
                                // deleted only after a successful reply, so a failed submit keeps
                                // the answers on the device.
                                sessionManager.setIsExamStart(false);
                                isTestSubmitted=true;
                                databaseHelper.deleteCourseData(sTestID);

                                if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)){

                                    // commit writes the "data_updated" flag synchronously before
                                    // the result dialog is shown.
                                    SharedPreferences sharedPreferences=getSharedPreferences("SaveExamData",MODE_PRIVATE);
                                    SharedPreferences.Editor editor=sharedPreferences.edit();
                                    editor.putBoolean("data_updated",true);
                                    editor.commit();

                                    final AlertDialog.Builder dialog =new AlertDialog.Builder(ScholarshipQuestion.this);
                                    dialog.setCancelable(false);
                                    // Only the exact status "Passed" gives the passed title; any
                                    // other value, including different case, shows failed.
                                    if (sStatus.equals("Passed")){
                                        dialog.setTitle(Html.fromHtml(getString(R.string.passed)));
                                    }else {
                                        dialog.setTitle(Html.fromHtml(getString(R.string.failed)));
                                    }
                                    dialog.setMessage("You have to pass atleast 10 demo test to appear for the final exam");
                                    dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            // Closing the dialog ends this activity, and onStop
                                            // then skips the duration write because
                                            // isTestSubmitted is already true.
                                            finish();
                                        }
                                    });
                                    dialog.show();

                                }else {
                                    // A live test opens Result with the test id, type, status and
                                    // course id; this branch leaves the activity itself open.
                                    Intent intent =new Intent(ScholarshipQuestion.this, Result.class);
                                    intent.putExtra("test_id",sTestID);
                                    intent.putExtra("type", sType);
                                    intent.putExtra("RESULT_STATUS", sStatus);
                                    intent.putExtra("course_id",sCourseId);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }else {
                                // A reply with success false shows the server's own message
                                // instead of the generic one.
                                StaticMethod.errorAlert(ScholarshipQuestion.this, message);
                            }
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                StaticMethod.errorAlert(ScholarshipQuestion.this, getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pDialog.dismiss();
                Log.d("Error", "" + t.getMessage());
                StaticMethod.errorAlert(ScholarshipQuestion.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Shows, from the database, how many questions of this test and language have status "1", "2",
     * "3" and "0" in the answered, not answered, marked and not visited counters.
     */
    public static void updateCount(){

        binding.tvAnswered.setText(String.valueOf(databaseHelper.getNavCount(sType, sTestID,"1", sLanguage)));
        binding.tvNotAnswered.setText(String.valueOf(databaseHelper.getNavCount(sType, sTestID,"2", sLanguage)));
        binding.tvMarked.setText(String.valueOf(databaseHelper.getNavCount(sType, sTestID,"3", sLanguage)));
        binding.tvNotVisited.setText(String.valueOf(databaseHelper.getNavCount(sType, sTestID,"0", sLanguage)));
    }

    @Override
    protected void onStop() {
        // Before a submit, the remaining time is saved under the same keys onCreate reads, so
        // reopening the test resumes the countdown instead of restarting it.
        if (!isTestSubmitted){
            if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)){
                databaseHelper.updateDuration(sCourseId,sTestID, getTimerValue(),"");
            }else if (sType.equals(AppUrl.CONST_QUIZ_LIVE_TEST)){
                databaseHelper.updateDuration("",sTestID, getTimerValue(),"liveTest");
            }
        }
        super.onStop();
    }
}
