/*
 * Shows the logged-in user's institute details and lets the user call or email the institute.
 * onCreate reads the user id from SessionManager and calls getData only when
 * StaticMethod.CheckInternet reports a connection. getData sends one GET through DataInter and
 * fills the labels from the first record of the result array. The mobile and email from that
 * record are kept in sMobile and sEmail, which onClickMobile and onClickEmail read later; until a
 * load succeeds both are null.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityInstitiuteDetailsBinding;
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

public class InstitiuteDetails extends AppCompatActivity {

    ActivityInstitiuteDetailsBinding binding;
    SessionManager sessionManager;

    /**
     * Kept as a field so the asynchronous callbacks in getData can close it.
     */
    ProgressDialog progressDialog;

    /**
     * sMobile and sEmail are assigned only on getData's success path.
     */
    String sID, sMobile, sEmail;

    public void onClickBack(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_institiute_details);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();

        // Without a connection no request is made, no dialog appears and the layout keeps its
        // initial visibility.
        if (StaticMethod.CheckInternet(InstitiuteDetails.this)) {
            getData(sID);
        }
    }

    public void onClickMobile(View view){
        // Passes the stored number to StaticMethod.openDialer; it is null if the details never
        // loaded.
        StaticMethod.openDialer(this, sMobile);
    }

    public void onClickEmail(View view){
        // ACTION_SEND wrapped in a chooser lets the user pick any app that accepts the share. The
        // recipient, a fixed subject and an empty body are set as extras.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{sEmail});
        email.putExtra(Intent.EXTRA_SUBJECT, "GARREVO Self Study");
        email.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(email, ""));
    }

    private void getData(String id) {
        progressDialog = StaticMethod.displayDialog(InstitiuteDetails.this, getString(R.string.fetching_data));
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create());
        Retrofit retrofit = builder.build();
        DataInter client = retrofit.create(DataInter.class);
        Call<String> stringCall = client.STRING_CALL(AppUrl.getInstituteDetails, id);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Dismissed before any checks, so the dialog closes even when the body is missing
                // or parsing throws.
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        boolean success = jsonObject.getBoolean("success");
                        // A success of false and an empty result array lead to the same state:
                        // mainLayout is hidden and the no-data text is shown.
                        if (success) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            if (jsonArray.length() > 0) {
                                binding.txtNoData.setVisibility(View.GONE);
                                binding.mainLayout.setVisibility(View.VISIBLE);
                                // Only the first record is used; any further records in the array
                                // are ignored.
                                JSONObject ob = jsonArray.getJSONObject(0);

                                // Html.fromHtml renders the <b> tags, so each label is bold and
                                // the value plain. Server values are inserted into the HTML string
                                // as they arrive.
                                binding.name.setText(Html.fromHtml("<b>Institute Name: </b> " + ob.getString("INSTITUTE_NAME")));
                                binding.code.setText(Html.fromHtml("<b>Institute Code: </b> " + ob.getString("INSTITUTE_CODE")));
                                binding.ownerName.setText(Html.fromHtml("<b>Owner Name: </b> " + ob.getString("INSTITUTE_OWNER_NAME")));
                                // The four address fields are joined by single spaces, so "L1",
                                // "L2", "City" and "State" become "L1 L2 City State".
                                binding.address.setText(Html.fromHtml("<b>Address: </b> " + ob.getString("ADDRESS_LINE1") + " " + ob.getString("ADDRESS_LINE2") + " " + ob.getString("CITY_NAME") + " " + ob.getString("STATE_NAME")));
                                sMobile = ob.getString("MOBILE");
                                sEmail = ob.getString("EMAIL");
                                binding.mobile.setText(Html.fromHtml("<b>Mobile: </b> " + sMobile));
                                binding.email.setText(Html.fromHtml("<b>Email: </b> " + sEmail));
                            } else {
                                binding.txtNoData.setVisibility(View.VISIBLE);
                                binding.mainLayout.setVisibility(View.GONE);
                            }
                        } else {
                            binding.txtNoData.setVisibility(View.VISIBLE);
                            binding.mainLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // On a transport failure only the dialog is closed and no message is shown.
                progressDialog.dismiss();
            }
        });
    }

    private interface DataInter {

        /**
         * The service value comes from AppUrl.getInstituteDetails, and userid carries the
         * session's user id.
         */
        @GET("server.php")
        Call<String> STRING_CALL
                (@Query("service") String service,
                 @Query("userid") String id);
    }
}
