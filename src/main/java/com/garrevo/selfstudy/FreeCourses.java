/*
 * Shows the free courses in a two-column grid, fetched once when the screen is created. onCreate
 * sets up the binding, the session and the grid, then getAllCourse sends one GET to server.php
 * through AllCourseDataInter, choosing the service and user id by login state. The reply arrives
 * as a raw string and is parsed with org.json. A non-empty free_course array is handed to
 * parseFreeCourses, which refills freeCourseList and attaches a new SearchAdp to the grid. The
 * progress dialog opened in getAllCourse is closed in both the response and the failure callbacks.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrevo.selfstudy.adapter.SearchAdp;
import com.garrevo.selfstudy.databinding.ActivityFreeCoursesBinding;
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

public class FreeCourses extends AppCompatActivity {

    SessionManager sessionManager;
    ActivityFreeCoursesBinding binding;

    /**
     * Holds one Data per course from the last reply and is the list given to SearchAdp;
     * parseFreeCourses clears it before refilling, so a repeated load never duplicates entries.
     */
    ArrayList<Data> freeCourseList = new ArrayList<>();

    String sID = "";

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_courses);
        // When AppUrl.isDisableCapture is set, FLAG_SECURE blocks screenshots and screen recording
        // of this window.
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());
        // Two columns per row; the layout manager has to be in place before parseFreeCourses sets
        // the adapter, or the grid shows no items.
        binding.rvFreecourses.setLayoutManager(new GridLayoutManager(this, 2));
        getAllCourse();
    }

    private void getAllCourse() {
        final ProgressDialog progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create());
        Retrofit retrofit = builder.build();
        AllCourseDataInter client = retrofit.create(AllCourseDataInter.class);

        // Logged-out users get the general service with an empty user id; a logged-in session
        // switches to the after-login service and sends the stored user id.
        String url = AppUrl.getAllCourses;
        String id = "";

        if (sessionManager.getLogin()) {
            url = AppUrl.getAllCoursesAfterLogin;
            id = sessionManager.getUserId();
        }

        // The section_id query parameter is always sent empty from this screen.
        Call<String> stringCall = client.STRING_CALL(url, id, "");
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        boolean success = jsonObject.getBoolean("success");
                        // When success is false nothing on screen changes, so the no-data text
                        // keeps the visibility the layout gave it.
                        if (success) {
                            JSONArray jsonArray = jsonObject.getJSONArray("free_course");
                            if (jsonArray.length() > 0) {
                                binding.txtNoData.setVisibility(View.GONE);
                                parseFreeCourses(jsonArray);
                            } else {
                                binding.txtNoData.setVisibility(View.VISIBLE);
                            }
                        }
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
     * Maps each element of the array to a Data in a fixed order: COURSE_ID through COURSE_MRP go
     * to setData1 through setData10. A missing key in any element throws JSONException, which is
     * caught below. In that case the adapter is never set, though freeCourseList keeps the
     * elements parsed before the bad one.
     */
    private void parseFreeCourses(JSONArray jsonArray) {
        freeCourseList.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // get model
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
                data.setData10(jsonObject.getString("COURSE_MRP"));
                freeCourseList.add(data);
            }

            // A fresh adapter is built on each call instead of notifying an existing one.
            binding.rvFreecourses.setAdapter(new SearchAdp(this, freeCourseList));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private interface AllCourseDataInter {

        /**
         * Every request goes to server.php on AppUrl.URL_Main, and the service value picks the
         * server operation. ScalarsConverterFactory hands the body back as a plain String.
         */
        @GET("server.php")
        Call<String> STRING_CALL
                (@Query("service") String service,
                 @Query("userid") String userId,
                 @Query("section_id") String sectionId);
    }
}
