/*
 * Shows one multiple-choice question per ViewPager page and records the user's choices in a local
 * DatabaseHelper, keyed by test type, test ID, question number and language. The constructor
 * stores the test context. instantiateItem builds each page, restores its saved choice and wires
 * the Mark, Clear, Save and Submit buttons. Each button then refreshes the host through
 * navInterface.getData and ScholarshipQuestion.updateCount. Several fields are static so that the
 * static changeQuestion can switch tab and page from outside; they hold the values of the most
 * recently built adapter or page. Submit collects the stored answers and posts them through
 * submitQuiz, which deletes the test's local data on success and moves on to a result screen or
 * dialog.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrevo.selfstudy.AppUrl;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.Result;
import com.garrevo.selfstudy.ScholarshipQuestion;
import com.garrevo.selfstudy.databinding.AdapterQuizQuestionBinding;
import com.garrevo.selfstudy.interfaces.NavInterface;
import com.garrevo.selfstudy.manager.DatabaseHelper;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class QuizQuestionAdp extends PagerAdapter {
    private Activity activity;
    private ArrayList<Data> dataList;
    /**
     * Static so changeQuestion can reach them; they are shared by every instance and hold the
     * values passed to the latest constructor.
     */
    private static String sType, sTestID, sCourseId;
    /**
     * sTestQty is the total shown in each page header, sID is read from the session in
     * instantiateItem, and sDuration takes the timer value when the test is submitted.
     */
    private String sTestQty, sDuration, sID;
    private static TabLayout tabLayout;
    private static NavInterface navInterface;
    /**
     * Assigned only in instantiateItem, like viewPager, so changeQuestion needs at least one page
     * built before it is called.
     */
    private static DatabaseHelper databaseHelper;
    /**
     * Passed as the language key to every database call; nothing in this class changes it.
     */
    private static String sLanguage = "english";
    /**
     * Holds the JSON form of the stored answers, built just before submitQuiz is called.
     */
    private JsonArray sQuestionArray;
    private static ViewPager viewPager;

    /**
     * type, TestID and CourseId go into static fields shared with every instance and with
     * changeQuestion, while TestQty stays per instance.
     */
    public QuizQuestionAdp(Activity activity, ArrayList<Data> dataList, String type, String TestID, String TestQty, NavInterface navInterface1, TabLayout tabLayout1, String CourseId) {
        this.dataList = dataList;
        this.activity = activity;
        sTestID = TestID;
        sTestQty = TestQty;
        navInterface = navInterface1;
        sType = type;
        tabLayout = tabLayout1;
        sCourseId = CourseId;
    }

    @Override
    public int getCount() {
        // One page for each Data item, in list order.
        return dataList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with attachToRoot false; the view is added to the container at the end of this
        // method.
        AdapterQuizQuestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.adapter_quiz_question, container, false);
        View view = binding.getRoot();
        // A new helper is created for each page and replaces the static one, which is also the
        // copy changeQuestion uses.
        databaseHelper = new DatabaseHelper(view.getContext());
        final SessionManager sessionManager = new SessionManager(view.getContext());
        sID = sessionManager.getUserId();
        // The container is the ViewPager itself; keeping it lets the buttons advance pages and
        // lets changeQuestion jump to a page.
        viewPager = (ViewPager) container;
        final Data data = dataList.get(position);
        final RadioGroupPlus engRgOptions = view.findViewById(R.id.eng_rg_options);
        // getData3 is the question number; for question 3 of a 25-question test the header reads
        // "Question 3/25". The buttons later parse it as an int, so it must be numeric.
        binding.engQty.setText(String.format("Question %s/%s", data.getData3(), sTestQty));
        binding.engQuestion.setHtml(data.getData4(), new HtmlHttpImageGetter(binding.engQuestion));
        binding.tvOption1.setHtml(data.getData5(), new HtmlHttpImageGetter(binding.tvOption1));
        binding.tvOption2.setHtml(data.getData6(), new HtmlHttpImageGetter(binding.tvOption2));
        binding.tvOption3.setHtml(data.getData7(), new HtmlHttpImageGetter(binding.tvOption3));
        binding.tvOption4.setHtml(data.getData8(), new HtmlHttpImageGetter(binding.tvOption4));
        // An empty third or fourth option hides its row with INVISIBLE, which keeps the row's
        // space in the layout.
        if (data.getData7().equals("")) {
            binding.llOpt3.setVisibility(View.INVISIBLE);
        } else {
            binding.llOpt3.setVisibility(View.VISIBLE);
        }
        if (data.getData8().equals("")) {
            binding.llOpt4.setVisibility(View.INVISIBLE);
        } else {
            binding.llOpt4.setVisibility(View.VISIBLE);
        }
        // Restores the stored choice; any value other than option_a to option_d, such as "0",
        // leaves every option unchecked.
        String getAnswer = databaseHelper.getAnswer(sType, sTestID, data.getData3(), sLanguage);
        switch (getAnswer) {
            case "option_a":
                binding.engOption1.setChecked(true);
                break;
            case "option_b":
                binding.engOption2.setChecked(true);
                break;
            case "option_c":
                binding.engOption3.setChecked(true);
                break;
            case "option_d":
                binding.engOption4.setChecked(true);
                break;
        }
        // Mark stores the checked option with markAnswer, or "0" when nothing is checked, and then
        // moves to the next page.
        binding.btMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data data = dataList.get(position);
                // Parsed so that the next question number can be computed; a non-numeric value
                // throws NumberFormatException here.
                int count = Integer.parseInt(data.getData3());
                int selectedId = engRgOptions.getCheckedRadioButtonId();
                if (selectedId == View.NO_ID) {
                    databaseHelper.markAnswer(sType, sTestID, data.getData3(), "0", sLanguage);
                } else {
                    switch (selectedId) {
                        case R.id.eng_option1:
                            databaseHelper.markAnswer(sType, sTestID, String.valueOf(count), "option_a", sLanguage);
                            break;
                        case R.id.eng_option2:
                            databaseHelper.markAnswer(sType, sTestID, String.valueOf(count), "option_b", sLanguage);
                            break;
                        case R.id.eng_option3:
                            databaseHelper.markAnswer(sType, sTestID, String.valueOf(count), "option_c", sLanguage);
                            break;
                        case R.id.eng_option4:
                            databaseHelper.markAnswer(sType, sTestID, String.valueOf(count), "option_d", sLanguage);
                            break;
                    }
                }
                // Mark the next question as visited if it has no status yet
                int nextQuestion = count + 1;
                // The next key is simply count + 1; after question 4, the status stored under "5"
                // is checked.
                String status = databaseHelper.getAnswerStatus(sType, sTestID, String.valueOf(nextQuestion), sLanguage);
                if (status.equals("0")) {
                    databaseHelper.notAnswer(sType, sTestID, String.valueOf(nextQuestion), "0", sLanguage);
                }
                // The toast appears only on the last page, where position + 1 equals the page
                // count.
                showToast(position + 1);
                navInterface.getData();
                ScholarshipQuestion.updateCount();
                // ViewPager clamps the index to the last page, so on the last question the pager
                // stays where it is.
                viewPager.setCurrentItem(position + 1);
            }
        });
        // Clear unchecks the radio group and resets the stored response to "0", but stays on this
        // page.
        binding.btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data data = dataList.get(position);
                engRgOptions.clearCheck();
                databaseHelper.clearResponse(sType, sTestID, data.getData3(), "0", sLanguage);
                navInterface.getData();
                ScholarshipQuestion.updateCount();
            }
        });
        // Same flow as Mark, but stores through submitAnswer or submitNotAnswer instead of
        // markAnswer.
        binding.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Data data = dataList.get(position);
                int count = Integer.parseInt(data.getData3());
                int selectedId = engRgOptions.getCheckedRadioButtonId();
                if (selectedId == View.NO_ID) {
                    databaseHelper.submitNotAnswer(sType, sTestID, String.valueOf(count), "0", sLanguage);
                } else {

                    switch (selectedId) {
                        case R.id.eng_option1:
                            databaseHelper.submitAnswer(sType, sTestID, String.valueOf(count), "option_a", sLanguage);
                            break;
                        case R.id.eng_option2:
                            databaseHelper.submitAnswer(sType, sTestID, String.valueOf(count), "option_b", sLanguage);
                            break;
                        case R.id.eng_option3:
                            databaseHelper.submitAnswer(sType, sTestID, String.valueOf(count), "option_c", sLanguage);
                            break;
                        case R.id.eng_option4:
                            databaseHelper.submitAnswer(sType, sTestID, String.valueOf(count), "option_d", sLanguage);
                            break;
                    }

                }
                // Mark the next question as visited if it has no status yet
                int nextQuestion = count + 1;
                String status = databaseHelper.getAnswerStatus(sType, sTestID, String.valueOf(nextQuestion), sLanguage);
                if (status.equals("0")) {
                    databaseHelper.notAnswer(sType, sTestID, String.valueOf(nextQuestion), "0", sLanguage);
                }
                showToast(position + 1);
                navInterface.getData();
                ScholarshipQuestion.updateCount();
                viewPager.setCurrentItem(position + 1);
            }
        });

        // Submit asks for confirmation first; Cancel only closes the dialog.
        binding.engSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Confirmation");
                alertDialogBuilder.setMessage("Are you sure you want to submit test?");
                alertDialogBuilder.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                sDuration = ScholarshipQuestion.getTimerValue();
                                // Answers are read from the database at this moment, so an option
                                // that is checked but was never stored by Mark or Save is not
                                // included.
                                ArrayList result = databaseHelper.getQuizResult(sType, sTestID, sLanguage);
                                sQuestionArray = new Gson().toJsonTree(result).getAsJsonArray();
                                // The exam session ID comes from the SessionManager created for
                                // this page.
                                String session_id = sessionManager.getExamSessionId();
                                Log.e("sQuestionArray", String.valueOf(sQuestionArray));
                                submitQuiz(sID, sTestID, sDuration, String.valueOf(sQuestionArray), session_id);
                            }
                        });

                alertDialogBuilder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
        // The page is attached here because inflate was called with attachToRoot false;
        // destroyItem removes this same view.
        container.addView(view, 0);
        return view;
    }

    /**
     * pos is 1-based: in a 10-question list, pos 10 shows the toast and any other value does
     * nothing.
     */
    private void showToast(int pos) {
        if (pos == dataList.size()) {
            StaticMethod.displayToast(activity, "You have reached to last Qtn. Kindly tap on next section if available or submit the test.");
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so it can be cast and
        // removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity, which works because instantiateItem returns the page view as its
        // key object.
        return view == object;
    }

    /**
     * Posts the answers with enqueue, so the reply is handled in the callbacks below. The progress
     * dialog is dismissed both on a response and on a failure.
     */
    private void submitQuiz(final String sUserId, final String exam_id, final String ex_duration, final String question_array, final String session_id) {
        final ProgressDialog progressDialog = StaticMethod.displayDialog(activity, activity.getString(R.string.processing));
        // The scalars converter returns the body as a raw String, which is parsed by hand with
        // JSONObject below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        SubmitTestInter _api = retrofit.create(SubmitTestInter.class);
        Call<String> call;
        // Live tests go to SaveFinalExam; demo tests and any other type go to SaveDemoExam.
        if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)) {
            call = _api.STRING_CALL(AppUrl.SaveDemoExam, sUserId, session_id, exam_id, question_array);
        } else if (sType.equals(AppUrl.CONST_QUIZ_LIVE_TEST)) {
            call = _api.STRING_CALL(AppUrl.SaveFinalExam, sUserId, session_id, exam_id, question_array);
        } else {
            call = _api.STRING_CALL(AppUrl.SaveDemoExam, sUserId, session_id, exam_id, question_array);
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                progressDialog.dismiss();
                // Only a successful response with a non-null body is processed; any other reply
                // says that the submit failed.
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.d("result Quiz", "" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing success or message key throws JSONException and ends in the
                        // generic error alert.
                        boolean isSubmit = jsonObject.getBoolean("success");
                        String message = jsonObject.getString("message");
                        if (isSubmit) {
                            // RESULT_STATUS is read only after a successful submit. A missing key
                            // also ends up in the catch below, before anything local is deleted.
                            String status = jsonObject.getString("RESULT_STATUS");
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            // On success the exam is flagged as stopped and the test's local
                            // answers are deleted before any navigation.
                            new SessionManager(activity).setIsExamStart(false);
                            databaseHelper.deleteCourseData(exam_id);
                            if (sType.equals(AppUrl.CONST_QUIZ_DEMO_TEST)) {
                                // commit writes synchronously, so the flag is stored before the
                                // activity finishes.
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("SaveExamData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("data_updated", true);
                                editor.commit();
                                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                                // Not cancelable, so only OK closes the dialog, and it also
                                // finishes the activity.
                                alertBuilder.setCancelable(false);
                                // Only the exact string "Passed" gives the passed title; any other
                                // status shows failed.
                                if (status.equals("Passed")) {
                                    alertBuilder.setTitle(Html.fromHtml(activity.getString(R.string.passed)));
                                } else {
                                    alertBuilder.setTitle(Html.fromHtml(activity.getString(R.string.failed)));
                                }
                                alertBuilder.setMessage("You have to pass atleast 10 demo test to appear for the final exam");
                                alertBuilder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        activity.finish();
                                    }
                                });
                                alertBuilder.show();
                            } else {
                                // Non-demo tests open Result with the test ID, type, status and
                                // course; this activity then finishes.
                                Intent intent = new Intent(activity, Result.class);
                                intent.putExtra("test_id", exam_id);
                                intent.putExtra("type", sType);
                                intent.putExtra("RESULT_STATUS", status);
                                intent.putExtra("course_id", sCourseId);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        } else {
                            StaticMethod.errorAlert(activity, message);
                        }
                        // Returning here limits the generic error below to HTTP errors, null
                        // bodies and JSON failures.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                StaticMethod.errorAlert(activity, activity.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure gets the same generic alert as a bad reply.
                progressDialog.dismiss();
                StaticMethod.errorAlert(activity, activity.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Every service posts the same form fields to server.php under AppUrl.URL_Main; only the
     * service value differs.
     */
    private interface SubmitTestInter {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(
                @Field("service") String service,
                @Field("userid") String userId,
                @Field("session_id") String sessionId,
                @Field("exam_id") String testId,
                @Field("Question_Array") String questionArray
        );
    }

    /**
     * Jumps to a question. section is the tab index as a string, position is the page, and
     * questionNo is the storage key. An out-of-range tab makes requireNonNull throw. An unvisited
     * ("0") question is recorded and the counts are refreshed.
     */
    public static void changeQuestion(int position, String section, String questionNo) {
        // section must parse as an int, otherwise Integer.parseInt throws NumberFormatException.
        TabLayout.Tab tab = tabLayout.getTabAt(Integer.parseInt(section));
        Objects.requireNonNull(tab).select();
        viewPager.setCurrentItem(position);
        String status = databaseHelper.getAnswerStatus(sType, sTestID, questionNo, sLanguage);
        // Questions that are already recorded skip both the database write and the host refresh.
        if (status.equals("0")) {
            databaseHelper.notAnswer(sType, sTestID, questionNo, "0", sLanguage);
            navInterface.getData();
            ScholarshipQuestion.updateCount();
        }
    }
}
