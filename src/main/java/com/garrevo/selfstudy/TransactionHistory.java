/*
 * Shows the logged-in user's online payment history. The user id comes from SessionManager;
 * getHistory fetches the list from the server, and parseResult turns it into Data rows for a
 * RecyclerView backed by WalletAdp. The first load shows a progress dialog, while swipe-to-refresh
 * reloads with only the swipe indicator. Either path skips the request when there is no
 * connectivity.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrevo.selfstudy.adapter.WalletAdp;
import com.garrevo.selfstudy.databinding.ActivityTransactionHistoryBinding;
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

public class TransactionHistory extends AppCompatActivity {

    ActivityTransactionHistoryBinding binding;

    ProgressDialog progressDialog;
    /**
     * Backs the adapter. parseResult clears and refills it, then sets a fresh adapter over it.
     */
    ArrayList<Data> dataList = new ArrayList<>();
    String sID;

    public void onClickBack(View v)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history);

        // When the flag is set, this window is kept out of screenshots and recordings.
        if(AppUrl.isDisableCapture) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty adapter is attached up front so the list has one before the first reply
        // arrives.
        binding.recyclerView.setAdapter(new WalletAdp(this, dataList));

        // Without connectivity the first load is skipped, which leaves progressDialog null; the
        // callbacks check for that.
        if(StaticMethod.CheckInternet(this)) getHistory(sID, true);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if(StaticMethod.CheckInternet(TransactionHistory.this)) getHistory(sID, false);
            }
        });
    }

    /**
     * showDialog is true only for the first load. Refreshes rely on the SwipeRefreshLayout
     * indicator, which both callbacks switch off. The reply must be a JSON object with a boolean
     * success and, when that is true, a result array.
     */
    private void getHistory(String sID, boolean showDialog)
    {
        if(showDialog) progressDialog = StaticMethod.displayDialog(TransactionHistory.this, getString(R.string.fetching_data));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        WalletInter inter = retrofit.create(WalletInter.class);
        Call<String> call = inter.STRING_CALL(AppUrl.OnlineTrasactionList, sID);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                binding.refresh.setRefreshing(false);
                // no dialog exists when the first load was skipped and only a refresh ran
                if(progressDialog != null) progressDialog.dismiss();
                if(response.isSuccessful() && response.body() != null)
                {
                    String sResult = response.body();
                    try
                    {
                        Log.e("result", sResult);

                        JSONObject jsonObject = new JSONObject(sResult);
                        boolean success = jsonObject.getBoolean("success");

                        if(success)
                        {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");

                            // An empty result array and a false success both show the no-result
                            // text in place of the list.
                            if(jsonArray.length() == 0)
                            {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.tvNoResult.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.tvNoResult.setVisibility(View.GONE);

                                parseResult(jsonArray);
                            }
                        }
                        else
                        {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.tvNoResult.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                binding.refresh.setRefreshing(false);
                // A network failure only stops the indicators; the screen keeps whatever it last
                // showed.
                if(progressDialog != null) progressDialog.dismiss();
            }
        });
    }

    private interface WalletInter
    {@GET("server.php") Call<String> STRING_CALL(@Query("service") String service, @Query("userid") String sID);}

    /**
     * Each object must carry all seven keys. A missing key throws, and the new adapter is then not
     * set.
     */
    private void parseResult(JSONArray array)
    {
        dataList.clear();

        try
        {
            for(int i=0; i<array.length(); i++)
            {
                JSONObject jsonObject = array.getJSONObject(i);

                Data data = new Data();
                // Slots 1 to 7 hold transaction number, amount, type, date, status, course name
                // and course code, in that order. Code that reads Data by slot depends on this
                // order.
                data.setData1(jsonObject.getString("TRANSACTION_NO"));
                data.setData2(jsonObject.getString("PAYMENT_AMOUNT"));
                data.setData3(jsonObject.getString("TRANSACTION_TYPE"));
                data.setData4(jsonObject.getString("PAYMENT_DATE"));
                data.setData5(jsonObject.getString("PAYMENT_STATUS"));
                data.setData6(jsonObject.getString("COURSE_NAME"));
                data.setData7(jsonObject.getString("COURSE_CODE"));
                dataList.add(data);
            }

            binding.recyclerView.setAdapter(new WalletAdp(this, dataList));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
