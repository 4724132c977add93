/*
 * Runs a course keyword search screen backed by a remote service. When the keyboard's search
 * action fires, the typed keyword is stored in sSearch, connectivity is checked, the results area
 * is hidden and getData is called. getData sends the keyword with a service name chosen by login
 * state, and on a JSON reply whose "success" is true passes the "result" array to parseCourses.
 * parseCourses refills dataList and attaches a new SearchAdp to a two-column grid. The text
 * watcher only toggles the clear button and restores the view once the field is empty.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrevo.selfstudy.adapter.SearchAdp;
import com.garrevo.selfstudy.databinding.ActivitySearchBinding;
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

public class Search extends AppCompatActivity {

    ActivitySearchBinding binding;
    SessionManager sessionManager;
    /**
     * Holds the keyword that getData sends; it is captured only on an editor action, so text typed
     * after the last search action is not sent.
     */
    String sSearch = "";
    /**
     * One list reused across searches; parseCourses clears it before filling it again.
     */
    ArrayList<Data> dataList = new ArrayList<>();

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // The secure flag is applied only when AppUrl.isDisableCapture is set.
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());

        StaticMethod.showKeyboard(Search.this, binding.etSearch);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // Results are laid out as a grid two items wide.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is read on every editor action, but a request goes out only for
                // IME_ACTION_SEARCH; other actions return false so their default handling still
                // runs.
                sSearch = binding.etSearch.getText().toString();
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Without a connection nothing is requested and the current views stay as they
                    // are, yet the action is still reported as handled.
                    if (StaticMethod.CheckInternet(Search.this)) {
                        // Both views stay hidden until the reply decides which one to show.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noResult.setVisibility(View.GONE);
                        getData();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so a deletion gives 0; the
                // button hides only once the field is fully empty, e.g. deleting one letter of
                // "ab" leaves length 1 and the button stays.
                if (count > 0) {
                    binding.btClear.setVisibility(View.VISIBLE);
                } else {
                    if (s.length() == 0) {
                        binding.btClear.setVisibility(View.GONE);
                        // Emptying the field brings back the grid with whatever the last search
                        // loaded.
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.noResult.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void ClickClear(View view) {
        // setText("") fires onTextChanged with an empty field, which hides the clear button and
        // restores the grid.
        sSearch = "";
        binding.etSearch.setText("");
    }

    /**
     * Sends a GET to server.php with service, userid and keyword as query parameters; the scalars
     * converter hands the body back as a raw String.
     */
    private interface AllCourseDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String userId, @Query("keyword") String keyword);
    }

    private void getData() {
        // A new client is built for each search, and the dialog is dismissed in both the response
        // and failure callbacks.
        final ProgressDialog progressDialog = StaticMethod.displayDialog(Search.this, getString(R.string.fetching_data));
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .addConverterFactory(ScalarsConverterFactory.create());

        Retrofit retrofit = builder.build();
        AllCourseDataInter clint = retrofit.create(AllCourseDataInter.class);

        Call<String> call;
        String request = "";
        // A logged-in session sends its user id; otherwise userid is sent empty with the non-login
        // service name.
        if (sessionManager.getLogin()) {
            request = AppUrl.getAllCoursesAfterLoginSearch;
            call = clint.STRING_CALL(request, sessionManager.getUserId(), sSearch);
        } else {
            request = AppUrl.getAllCoursesSearch;
            call = clint.STRING_CALL(request, "", sSearch);
        }


        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                // A non-2xx reply or an empty body returns silently, so the views hidden by the
                // editor listener stay hidden.
                if (!response.isSuccessful()) {
                    return;
                } else if (response.body() == null) {
                    return;
                }
                String result = response.body();
                try {
                    StaticMethod.hideKeyboard(Search.this, binding.etSearch);
                    Log.e("result", result);
                    // A reply that isn't a JSON object, or lacks a boolean "success", throws
                    // JSONException and is caught below with the views left hidden.
                    JSONObject mainJson = new JSONObject(result);

                    if (mainJson.getBoolean("success")) {
                        binding.noResult.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        JSONArray resultArray = mainJson.getJSONArray("result");
                        parseCourses(resultArray);
                    } else {
                        binding.noResult.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Each array element must hold all ten keys; getString throws on a missing one, which ends the
     * loop with earlier items still in dataList and no adapter set.
     */
    private void parseCourses(JSONArray jsonArray) {
        dataList.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Data obj = new Data();
                obj.setData1(jsonObject.getString("COURSE_ID"));
                obj.setData2(jsonObject.getString("COURSE_CODE"));
                obj.setData3(jsonObject.getString("COURSE_AWARD"));
                obj.setData4(jsonObject.getString("COURSE_DURATION"));
                obj.setData5(jsonObject.getString("COURSE_NAME"));
                obj.setData6(jsonObject.getString("COURSE_DETAILS"));
                obj.setData7(jsonObject.getString("COURSE_ELIGIBILITY"));
                obj.setData8(jsonObject.getString("COURSE_FEES"));
                obj.setData9(jsonObject.getString("COURSE_IMAGE"));
                obj.setData10(jsonObject.getString("COURSE_MRP"));
                dataList.add(obj);
            }
            // A fresh adapter is attached after every successful parse.
            binding.recyclerView.setAdapter(new SearchAdp(Search.this, dataList));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
