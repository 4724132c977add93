/*
 * Fetches the full achiever list and the state list from server.php with GET requests, then
 * filters the list on the device. getStates fills the spinner with an "All states" entry followed
 * by the server's states. getAchievers stores every achiever in allList. A spinner selection, each
 * change to the search box, and the arrival of the achievers all call filter, which rebuilds the
 * shown list from allList without a new request. The two requests run independently, so either may
 * finish first.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrevo.selfstudy.adapter.AchieversAdp;
import com.garrevo.selfstudy.databinding.ActivityOurAchieversBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;
import com.garrevo.selfstudy.model.SpinnerData;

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

/** Lists the achievers (getAchievers), filtered by the chosen state and the search text. */
public class OurAchievers extends AppCompatActivity {
    ActivityOurAchieversBinding binding;
    ProgressDialog progressDialog;
    /**
     * Holds the unfiltered achievers from the last getAchievers reply. filter only reads it, so
     * clearing the search and choosing all states brings back every row.
     */
    ArrayList<Data> allList = new ArrayList<>();
    /**
     * Backs the spinner. Once the states arrive, index 0 is the "All states" entry with an empty
     * ID.
     */
    ArrayList<SpinnerData> stateList = new ArrayList<>();

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_our_achievers);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding.rvCourses.setLayoutManager(new LinearLayoutManager(this));

        // filter reads the current selection itself, so this listener only has to trigger it.
        binding.spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box has text. Typing "a" shows it,
                // and emptying the box hides it again.
                binding.btClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                filter();
            }
        });

        binding.btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the button and refilters,
                // so no extra call is needed here.
                binding.etSearch.setText("");
            }
        });

        // Both requests start only when online. Offline, neither runs and allList stays empty.
        if (StaticMethod.CheckInternet(this)) {
            getStates();
            getAchievers();
        }
    }

    /**
     * Builds a new Retrofit client on each call. The scalars converter returns the body as a plain
     * String, which is parsed with org.json.
     */
    private GetDataInter getInter() {
        return new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(GetDataInter.class);
    }

    private void getStates() {
        // This request shows no progress dialog and no error alert. On failure the spinner stays
        // empty, and filter treats the null selection as all states.
        getInter().STRING_CALL(AppUrl.getStateList).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // This body is a bare JSON array of objects with STATE_ID and STATE_NAME,
                        // unlike the achiever reply, which is an object with success and result.
                        JSONArray jsonArray = new JSONArray(response.body());
                        // Cleared first so that a repeated call does not duplicate entries.
                        stateList.clear();
                        SpinnerData all = new SpinnerData();
                        // The empty ID marks the all-states choice. filter tests for it rather
                        // than comparing names.
                        all.setID("");
                        all.setName("All states");
                        stateList.add(all);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            SpinnerData state = new SpinnerData();
                            state.setID(jsonObject.getString("STATE_ID"));
                            state.setName(jsonObject.getString("STATE_NAME"));
                            stateList.add(state);
                        }
                        // A new adapter replaces any earlier spinner items with the rebuilt
                        // stateList.
                        binding.spState.setAdapter(new ArrayAdapter<>(OurAchievers.this, R.layout.spinner_item, stateList));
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

    private void getAchievers() {
        progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));
        getInter().STRING_CALL(AppUrl.getAchievers).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Cleared before the success check, so a reply with success false empties
                        // the list and filter then shows the no-result view.
                        allList.clear();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject ob = jsonArray.getJSONObject(i);
                                Data data = new Data();
                                // Data's numbered slots hold id, image, name, city and state, in
                                // that order. filter searches slot 3 for the name and matches slot
                                // 5 against the chosen state.
                                data.setData1(ob.getString("ACHIEVER_ID"));
                                data.setData2(ob.getString("ACHIEVER_IMAGE"));
                                data.setData3(ob.getString("ACHIEVER_NAME"));
                                data.setData4(ob.getString("CITY_NAME"));
                                data.setData5(ob.getString("STATE_NAME"));
                                allList.add(data);
                            }
                        }
                        // Called even when nothing was added, so the list and the no-result view
                        // always reflect the new allList.
                        filter();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached on a non-2xx status or an empty body. A JSON error above only prints
                    // a stack trace.
                    StaticMethod.errorAlert(OurAchievers.this, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                StaticMethod.errorAlert(OurAchievers.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /** Shows the achievers of the chosen state (any with "All states") whose name holds the search text. */
    private void filter() {
        // getSelectedItem is null until getStates has set the adapter. Until then every state is
        // allowed.
        SpinnerData state = (SpinnerData) binding.spState.getSelectedItem();
        String sState = state == null ? "" : state.getID();
        String sText = binding.etSearch.getText().toString().trim().toLowerCase();
        ArrayList<Data> shownList = new ArrayList<>();
        for (Data data : allList) {
            // States are matched by name because each achiever row carries only STATE_NAME. An
            // empty search matches every name. Example: with "Kerala" selected and search "am", a
            // Kerala row named "Sample Name" passes because "sample name" contains "am".
            if ((sState.equals("") || data.getData5().equals(state.getName()))
                    && data.getData3().toLowerCase().contains(sText)) {
                shownList.add(data);
            }
        }
        // A new adapter is set on every call, replacing the previous one and its list.
        binding.rvCourses.setAdapter(new AchieversAdp(this, shownList));
        // The no-result view shows exactly when no row passes, including before any achievers have
        // loaded.
        binding.noResult.setVisibility(shownList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * GET request, so the service name travels as the query parameter service on server.php.
     */
    private interface GetDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service);
    }
}
