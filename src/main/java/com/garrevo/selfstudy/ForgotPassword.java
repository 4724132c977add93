/*
 * Sends a registered mobile number to the server's forgotPassword service and reports its answer.
 * onClickSubmit checks the field and the network, and forgotPassword posts the number to
 * server.php. The JSON reply carries "success" and "message". On success, the OK button of a
 * dialog closes the screen. Otherwise the server's message is shown as an error so the student can
 * correct the number and retry.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityForgotPasswordBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.StaticMethod;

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

/** Sends the registered mobile number to forgotPassword and shows the reply. */
public class ForgotPassword extends AppCompatActivity {
    ActivityForgotPasswordBinding binding;
    ProgressDialog progressDialog;

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void onClickSubmit(View view) {
        // Trimmed so that blanks around the number are not sent, and a field holding only spaces
        // counts as empty.
        String sMobile = binding.etMobile.getText().toString().trim();
        if (sMobile.equals("")) {
            binding.etMobile.setError("Please enter your registered mobile number");
        } else if (StaticMethod.CheckInternet(this)) {
            StaticMethod.hideKeyboard(this, binding.etMobile);
            forgotPassword(sMobile);
        }
    }

    private void forgotPassword(String sMobile) {
        // Kept in a field so that both callbacks can dismiss it. Each dismisses it before anything
        // else.
        progressDialog = StaticMethod.displayDialog(this, getString(R.string.processing));
        // A new Retrofit client is built per request. The scalars converter gives the body as a
        // String for org.json to parse.
        ForgotInter inter = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(ForgotInter.class);
        // Only the service name and the mobile number are sent. The text shown to the student
        // comes from the server's "message".
        Call<String> callback = inter.STRING_CALL(AppUrl.forgotPassword, sMobile);
        callback.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.e("result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        // A reply without "message" or "success" throws JSONException here. The
                        // stack trace is printed and no dialog appears.
                        String sMsg = jsonObject.getString("message");
                        if (jsonObject.getBoolean("success")) {
                            StaticMethod.successAlert(ForgotPassword.this, sMsg)
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The screen closes only after the student taps OK on
                                            // the success dialog.
                                            finish();
                                        }
                                    }).show();
                        } else {
                            StaticMethod.errorAlert(ForgotPassword.this, sMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached on a non-2xx status or an empty body.
                    StaticMethod.errorAlert(ForgotPassword.this, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                StaticMethod.errorAlert(ForgotPassword.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Form-encoded POST, so service and mobile travel as fields in the request body.
     */
    private interface ForgotInter {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(@Field("service") String service, @Field("mobile") String mobile);
    }
}
