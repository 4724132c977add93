/*
 * Fetches the logged-in student's wallet from server.php (getWallet) and shows the balance above a
 * list of its transactions. onCreate reads the user id from SessionManager and starts the request
 * only when online. The reply's TOTAL_BALANCE fills the balance text, and its result array becomes
 * the rows of a WalletAdp list through parseResult. When success is false, or the array is missing
 * or empty, the list is hidden and a no-result view is shown instead.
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

import com.garrevo.selfstudy.adapter.WalletAdp;
import com.garrevo.selfstudy.databinding.ActivityWalletHistoryBinding;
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

/** Shows the wallet balance and the wallet's entries (getWallet). */
public class WalletHistory extends AppCompatActivity {
    ActivityWalletHistoryBinding binding;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Reused across calls. parseResult clears it before filling it.
     */
    ArrayList<Data> dataList = new ArrayList<>();
    /**
     * The user id is read once in onCreate and sent as the userid query parameter.
     */
    String sID;

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_history);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (StaticMethod.CheckInternet(this)) {
            getWallet();
        }
    }

    private void getWallet() {
        // Kept in a field so that both callbacks can dismiss it before anything else.
        progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));
        WalletInter inter = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(WalletInter.class);
        // GET request, so both values go in the query string, for example
        // server.php?service=getWallet&userid=42.
        Call<String> callback = inter.STRING_CALL(AppUrl.getWallet, sID);
        callback.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Set before the success check, so the balance shows even with no entries.
                        // optString falls back to "0" when TOTAL_BALANCE is absent, giving "₹ 0".
                        binding.tvBalance.setText("\u20B9 " + jsonObject.optString("TOTAL_BALANCE", "0"));
                        // optJSONArray returns null instead of throwing when result is missing or
                        // not an array. The check below handles that case.
                        JSONArray jsonArray = jsonObject.optJSONArray("result");
                        // getBoolean still throws when success is missing. The JSONException is
                        // then only printed, and the list and no-result views keep their previous
                        // visibility.
                        if (jsonObject.getBoolean("success") && jsonArray != null && jsonArray.length() > 0) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.tvNoResult.setVisibility(View.GONE);
                            parseResult(jsonArray);
                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.tvNoResult.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached on a non-2xx status or an empty body.
                    StaticMethod.errorAlert(WalletHistory.this, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                StaticMethod.errorAlert(WalletHistory.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Throws JSONException if any entry lacks one of the seven keys. In that case no new adapter
     * is set.
     */
    private void parseResult(JSONArray array) throws JSONException {
        // Cleared first so that a repeated fetch does not append to the old rows.
        dataList.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            Data data = new Data();
            // Data's numbered slots hold, in order: transaction number, amount, type, date,
            // status, course name and course code.
            data.setData1(jsonObject.getString("TRANSACTION_NO"));
            data.setData2(jsonObject.getString("PAYMENT_AMOUNT"));
            data.setData3(jsonObject.getString("TRANSACTION_TYPE"));
            data.setData4(jsonObject.getString("PAYMENT_DATE"));
            data.setData5(jsonObject.getString("PAYMENT_STATUS"));
            data.setData6(jsonObject.getString("COURSE_NAME"));
            data.setData7(jsonObject.getString("COURSE_CODE"));
            dataList.add(data);
        }
        // The adapter is set only after every entry parses, so the list never shows a half-built
        // result from this call.
        binding.recyclerView.setAdapter(new WalletAdp(this, dataList));
    }

    /**
     * GET request, so service and userid travel as query parameters on server.php.
     */
    private interface WalletInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String userID);
    }
}
