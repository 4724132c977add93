/*
 * Signs a student in by checking the username and password fields, then posting them with the
 * device's ANDROID_ID as a form-encoded request to server.php. The server's reply is read as a
 * plain string through the scalars converter and parsed with org.json. On success, the returned
 * student details go into SessionManager, the login flag is set, and a confirmation dialog leads
 * to Home. onCreate sends an already logged-in user straight to Home, and onClickLogin is the only
 * path that reaches loginWithPassword.
 */
package com.garrevo.selfstudy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.garrevo.selfstudy.databinding.ActivityLoginBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;

import java.io.IOException;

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

public class Login extends AppCompatActivity {
	ActivityLoginBinding binding;
	SessionManager sessionManager;
	AwesomeValidation awesomeValidation1;
	/**
	 * Starts empty and is replaced in onCreate by Settings.Secure.ANDROID_ID; it is sent as the
	 * deviceid form field.
	 */
	String deviceid = "";
	String sUsername, sPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
		// When the AppUrl switch is on, FLAG_SECURE keeps this window out of screenshots and
		// screen recordings.
		if (AppUrl.isDisableCapture) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		sessionManager = new SessionManager(getApplicationContext());
		awesomeValidation1 = new AwesomeValidation(ValidationStyle.BASIC);
		// finishAffinity closes this task's activities so Back cannot return to the login screen;
		// the rest of onCreate still runs because there is no return.
		if (sessionManager.getLogin()) {
			StaticMethod.redirect2Activity(this, Home.class);
			finishAffinity();
		}
		deviceid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.d("deviceid", "" + deviceid);
	}

	public void onClickForgot(View view) {
		StaticMethod.redirect2Activity(this, ForgotPassword.class);
	}

	public void onClickSignUp(View view) {
		StaticMethod.redirect2Activity(this, SignUp.class);
		finish();
	}

	public void onClickLogin(View view) {
		// When CheckInternet reports no connection, nothing is read or sent.
		if (StaticMethod.CheckInternet(this)) {
			sUsername = binding.etUsername.getText().toString().trim();
			sPassword = binding.etPassword.getText().toString().trim();

			// The check runs after trimming, so a username of only spaces counts as empty and
			// sends no request.
			if (sUsername.equals("")) {
				binding.etUsername.setError("Please enter username");
			} else {
				// The pattern ".{6,}" needs at least six characters after trimming, so " abc12 "
				// (five characters) fails and "abc123" passes.
				awesomeValidation1.addValidation(this, R.id.et_Password, ".{6,}", R.string.invalid_password);
				if (awesomeValidation1.validate()) {
					loginWithPassword(sUsername, sPassword, deviceid);
				}
			}
		}
	}

	private void loginWithPassword(final String sUsername, String sPassword, String deviceid) {
		// The progress dialog is dismissed in both onResponse and onFailure, so every outcome
		// closes it.
		ProgressDialog progressDialog = StaticMethod.displayDialog(this, getString(R.string.verifying));
		// A new Retrofit instance is built for each attempt; the scalars converter hands the body
		// over as a raw String.
		LoginInter allCourseDataInter = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
				.client(RestAdapter.getOkHttpClient().build())
				.addConverterFactory(ScalarsConverterFactory.create()).build().create(LoginInter.class);
		// The "service" field carries AppUrl.studentLogin; the @Field values, not the Java
		// parameter names, set the form keys uname, pword and deviceid.
		Call<String> callback = allCourseDataInter.STRING_CALL(AppUrl.studentLogin, sUsername, sPassword, deviceid);
		Log.d("log", "" + deviceid);
		callback.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {

				progressDialog.dismiss();
				// An HTTP error status or a null body shows the generic toast.
				if (response.isSuccessful() && response.body() != null) {
					String result = response.body();
					try {
						Log.d("result", "" + result);
						JSONObject jsonObject = new JSONObject(result);
						// getBoolean and getString throw JSONException when a key is missing,
						// which lands in the catch below and shows the generic toast.
						boolean isSuccess = jsonObject.getBoolean("success");
						String sMsg = jsonObject.getString("message");
						if (isSuccess) {
							// All five STUDENT_ keys are read before any setter runs, so a missing
							// key leaves the session unchanged.
							String studentid = jsonObject.getString("STUDENT_ID");
							String studentname = jsonObject.getString("STUDENT_FNAME");
							String refercode = jsonObject.getString("STUDENT_CODE");
							String MobileNumber = jsonObject.getString("STUDENT_MOBILE");
							String EmailId = jsonObject.getString("STUDENT_EMAIL");
							sessionManager.setUserId(studentid);
							sessionManager.setUserName(studentname);
							sessionManager.setUserMobile(MobileNumber);
							sessionManager.setUserEmail(EmailId);
							sessionManager.setReferralCode(refercode);
							// The login flag is written last, after the user details are stored.
							sessionManager.setLogin(true);
							AlertDialog.Builder alertB = new AlertDialog.Builder(Login.this);
							// The dialog cannot be cancelled, so the only way out is OK, which
							// opens Home and clears the task.
							alertB.setCancelable(false);
							alertB.setTitle(Html.fromHtml(getString(R.string.success)));
							alertB.setMessage(sMsg);
							alertB.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									StaticMethod.redirect2Activity(Login.this, Home.class);
									finishAffinity();
								}
							});
							alertB.show();
						} else {
							// When success is false, the server's own message is shown.
							StaticMethod.errorAlert(Login.this, sMsg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Log.d("log5", "" + e);
						Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// An IOException means the request failed at the network level, so the
				// no-connection text is shown; any other failure gets the generic text.
				if (t instanceof IOException) {
					Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
							.show();
				}
				progressDialog.dismiss();
			}
		});
	}

	private interface LoginInter {
		@POST("server.php")
		@FormUrlEncoded
		Call<String> STRING_CALL(@Field("service") String service, @Field("uname") String FirstName,
		                         @Field("pword") String LastName, @Field("deviceid") String deviceid

		);
	}
}
