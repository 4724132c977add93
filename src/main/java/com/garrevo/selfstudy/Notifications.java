/*
 * Shows the list of notifications fetched from the server. onCreate sets up a vertical
 * RecyclerView and calls getData, but only when CheckInternet passes. getData sends a GET to
 * server.php carrying only the service query parameter. A successful reply with a non-empty
 * "result" array is handed to parseResult, which builds Data items and attaches a NotificationAdp;
 * otherwise the noResult view is shown.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.adapter.NotificationAdp;
import com.garrevo.selfstudy.databinding.ActivityNotificationsBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;

import java.io.IOException;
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

public class Notifications extends AppCompatActivity {
	ActivityNotificationsBinding binding;
	SessionManager sessionManager;
	String sUserId;
	ArrayList<Data> resultList = new ArrayList<>();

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
		binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
		if (AppUrl.isDisableCapture) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		sessionManager = new SessionManager(getApplicationContext());
		if (StaticMethod.CheckInternet(this)) {
			// The user id is read only when a connection exists; the request below does not send
			// it.
			sUserId = sessionManager.getUserId();
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
			linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
			binding.recyclerView.setLayoutManager(linearLayoutManager);
			getData();
		}
	}

	private void getData() {
		// Kept local and captured by the callbacks; each callback dismisses it.
		ProgressDialog progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));
		GetDataInter dataInter = new Retrofit.Builder()
				.baseUrl(AppUrl.URL_Main)
				.client(RestAdapter.getOkHttpClient().build())
				.addConverterFactory(ScalarsConverterFactory.create()).build().create(GetDataInter.class);
		// The request becomes server.php?service=<Notification> with no other parameters.
		Call<String> callback = dataInter.STRING_CALL(AppUrl.Notification);
		callback.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				progressDialog.dismiss();
				if (response.isSuccessful() && response.body() != null) {
					String result = response.body();
					try {
						JSONObject jsonObject = new JSONObject(result);
						boolean isSuccess = jsonObject.getBoolean("success");
						// A false success flag and an empty array both show noResult; the
						// RecyclerView's own visibility is never changed here.
						if (isSuccess) {
							JSONArray jsonArray = jsonObject.getJSONArray("result");
							Log.e("result", result);
							if (jsonArray.length() > 0) {
								binding.noResult.setVisibility(View.GONE);
								parseResult(jsonArray);
							} else {
								binding.noResult.setVisibility(View.VISIBLE);
							}
						} else {
							binding.noResult.setVisibility(View.VISIBLE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
					}
				}

			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// IOException points to a network problem, so the no-connection text is shown;
				// other failures get the generic text.
				if (t instanceof IOException) {
					Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
				}
				progressDialog.dismiss();
			}
		});
	}

	/**
	 * Each element needs NOTIFICATION_ID, NOTIFICATION_DESC and NOTIFICATION_NAME. Items are
	 * appended to resultList, and the adapter is attached only if every element parses; a missing
	 * key in any element skips it.
	 */
	private void parseResult(JSONArray result) {
		try {
			for (int i = 0; i < result.length(); i++) {
				JSONObject jsonObject = result.getJSONObject(i);
				Data data = new Data();
				data.setData1(jsonObject.getString("NOTIFICATION_ID"));
				data.setData2(jsonObject.getString("NOTIFICATION_DESC"));
				data.setData3(jsonObject.getString("NOTIFICATION_NAME"));
				resultList.add(data);
			}
			NotificationAdp adapter = new NotificationAdp(this, resultList);
			binding.recyclerView.setAdapter(adapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Declares a single GET whose argument becomes the service query parameter.
	 */
	private interface GetDataInter {
		@GET("server.php")
		Call<String> STRING_CALL(@Query("service") String service);
	}
}
