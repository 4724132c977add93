/*
 * Lists the courses bought by the logged-in user. onCreate reads the user id from SessionManager,
 * gives the RecyclerView a vertical layout and calls getAllCourse. getAllCourse sends a GET to
 * server.php with service and userid query parameters. A successful reply with a non-empty
 * "result" array goes to parseCourses, which turns each element into a Data and attaches a
 * MyCourseAdp; otherwise the no-data text is shown.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.adapter.MyCourseAdp;
import com.garrevo.selfstudy.databinding.ActivityMyCoursesBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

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

public class MyCourses extends AppCompatActivity {
    ActivityMyCoursesBinding binding;
    SessionManager sessionManager;
    /**
     * Read in onCreate before getAllCourse runs and sent as the userid query parameter.
     */
    String sID;
    /**
     * Kept as a field so both callbacks dismiss the same dialog that getAllCourse opened.
     */
    ProgressDialog progressDialog;
    /**
     * Reused across parses and cleared at the start of each one.
     */
    ArrayList<Data> CourseList = new ArrayList<>();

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_courses);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();
        // The layout manager and the fetch are set up only when CheckInternet passes.
        if (StaticMethod.CheckInternet(this)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.rvCourses.setLayoutManager(linearLayoutManager);
            getAllCourse();
        }
    }

    private void getAllCourse() {
        progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));
        AllCourseDataInter allCourseDataInter = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(AllCourseDataInter.class);
        // The request becomes server.php?service=<CoursePurchaseList>&userid=<sID>.
        Call<String> callback = allCourseDataInter.STRING_CALL(AppUrl.CoursePurchaseList, sID);
        callback.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                // When the status is not successful or the body is null, the dialog closes and the
                // views keep their current visibility.
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        // A false success flag and an empty array both hide the list and show
                        // txtNoData.
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            if (jsonArray.length() > 0) {
                                binding.rvCourses.setVisibility(View.VISIBLE);
                                binding.txtNoData.setVisibility(View.GONE);
                                parseCourses(jsonArray);
                            } else {
                                binding.rvCourses.setVisibility(View.GONE);
                                binding.txtNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.rvCourses.setVisibility(View.GONE);
                            binding.txtNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed call only closes the dialog and shows no message.
                progressDialog.dismiss();
            }
        });
    }

    private void parseCourses(JSONArray result) {
        // Clearing first stops a repeated parse from duplicating rows.
        CourseList.clear();
        try {
            // Each element must have all nine COURSE_ keys. The adapter is attached only after
            // every element parses, so if element 1 of 3 lacks COURSE_FEES, the catch runs and no
            // adapter is set.
            for (int i = 0; i < result.length(); i++) {
                JSONObject jsonObject = result.getJSONObject(i);
                Data data = new Data();
                data.setData1(jsonObject.getString("COURSE_ID"));
                data.setData2(jsonObject.getString("COURSE_CODE"));
                data.setData3(jsonObject.getString("COURSE_AWARD"));
                data.setData4(jsonObject.getString("COURSE_DURATION"));
                data.setData5(jsonObject.getString("COURSE_NAME"));
                data.setData6(jsonObject.getString("COURSE_DETAILS"));
                data.setData7(jsonObject.getString("COURSE_ELIGIBILITY"));
                data.setData8(jsonObject.getString("COURSE_FEES"));
                data.setData9(jsonObject.getString("COURSE_IMAGE"));
                CourseList.add(data);
            }
            MyCourseAdp adapter = new MyCourseAdp(this, CourseList);
            binding.rvCourses.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The interface declares a GET whose two arguments become query parameters, not form fields.
     */
    private interface AllCourseDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service,
                                 @Query("userid") String userID);
    }
}
