/*
 * Registers a new student account: on start the screen loads the state list from the server, and
 * it loads a state's cities whenever a state is chosen. The user also picks a birth date and a
 * profile image, and submitting validates the form and posts it as one form-encoded request. The
 * spinner listeners and the image picker write their choices into the activity's string fields,
 * and onClickSubmit reads the text boxes into those same fields before validating, so submission
 * uses whatever the selectors last stored. A successful reply saves the returned student details
 * in SessionManager and marks the user logged in. Once the user confirms, it opens Home and closes
 * the whole task.
 */
package com.garrevo.selfstudy;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bumptech.glide.Glide;
import com.garrevo.selfstudy.databinding.ActivitySignUpBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.SpinnerData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SignUp extends AppCompatActivity {

    ActivitySignUpBinding binding;
    ProgressDialog progressDialog;
    AwesomeValidation awesomeValidation;
    SessionManager sessionManager;

    /**
     * Backing lists for the two spinners. Index 0 of each is a placeholder with an empty ID, so a
     * spinner position maps straight to an index here, and position 0 means nothing is chosen.
     */
    ArrayList<SpinnerData> stateList = new ArrayList<>();
    ArrayList<SpinnerData> cityList = new ArrayList<>();

    /**
     * Form state shared by the listeners, the image picker and onClickSubmit. The ID fields start
     * as empty strings because the submit checks compare with "" rather than null. sImage stays
     * null until an image is picked.
     */
    String sID, sName, sMobile, sEmail = "", sPassword, sCnfPassword, sAadhar, sAddress, sPincode,
        sCityId = "", sStateId = "", sStateName = "", sCityName = "", sDob = "", sGender = "", sImage,
            sFather = "", sMother = "", sSurname = "";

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        // When the flag is set, FLAG_SECURE keeps this window out of screenshots and screen
        // recordings.
        if(AppUrl.isDisableCapture) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        sessionManager = new SessionManager(getApplicationContext());
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);

        // An empty state id makes getData fetch the state list. Both spinners stay hidden until
        // parseState or parseCity fills them and makes them visible.
        getData("");
        binding.spState.setVisibility(View.GONE);
        binding.spCity.setVisibility(View.GONE);

        binding.spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any state change hides the city spinner until the new city list arrives, so
                // cities of the previous state cannot be picked.
                binding.spCity.setVisibility(View.GONE);

                // Position 0 is the placeholder. Clearing the state and city ids makes the submit
                // check reject the form until a real state and a real city are chosen.
                if(position == 0)
                {
                    sStateId = "";
                    sStateName = "";
                    sCityId = "";
                }
                else
                {
                    SpinnerData spinnerData = (SpinnerData) parent.getSelectedItem();
                    sStateId = spinnerData.getID();
                    sStateName = spinnerData.getName();

                    // Fetches the cities of this state; parseCity replaces cityList and shows the
                    // city spinner again.
                    getData(sStateId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset first, so a placeholder selection never leaves the previous city's id in
                // place.
                sCityId = "";

                if(position == 0)
                    sCityId = "";
                else
                {
                    SpinnerData spinnerData = (SpinnerData) parent.getSelectedItem();
                    sCityId = spinnerData.getID();
                    sCityName = spinnerData.getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TextView tvTerm = findViewById(R.id.tv_term);
        String sTerm = getString(R.string.terms_and_conditions);
        SpannableString ss = new SpannableString(sTerm);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String sUrl = AppUrl.terms;
                StaticMethod.openWebView(SignUp.this, sUrl);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String sUrl = AppUrl.privacy;
                StaticMethod.openWebView(SignUp.this, sUrl);
            }
        };

        // These offsets are fixed character positions in the terms_and_conditions string: the
        // first range opens the terms page and the second the privacy page. Editing that string's
        // text means moving these offsets, and offsets past its length make setSpan throw.
        ss.setSpan(clickableSpan, 34, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan1, 58, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTerm.setText(ss);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // still renders but taps do nothing.
        tvTerm.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens a date picker that starts on today's date and writes the chosen date into the
     * birth-date box.
     */
    public void onClickDOB(View view)
    {
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1. Values are not
                            // zero-padded, so 5 March 2001 becomes "2001-3-5".
                            binding.etDob.setText(year+"-"+ (monthOfYear + 1)+"-"+dayOfMonth);
                        }
                    }, year, month, day);
            // Caps the selection at the current time, so a future birth date cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
    }


    /**
     * Does nothing without connectivity. Otherwise it reads every box into the fields and runs the
     * pattern rules. It then checks the password match, state and city, birth date, gender and
     * pincode in that order, shows only the first failure, and calls insertDetails when all pass.
     */
    public void onClickSubmit(View view)
    {
        if(StaticMethod.CheckInternet(SignUp.this))
        {
            sName = binding.etName.getText().toString().trim();
            sMobile = binding.etMobile.getText().toString().trim();
            sEmail = binding.etEmail.getText().toString().trim();
            sPassword = binding.etPswrd.getText().toString().trim();
            sCnfPassword = binding.etCnfrmPwd.getText().toString().trim();
            sAadhar = binding.etAadhar.getText().toString().trim();
            sAddress = binding.etAdress.getText().toString().trim();
            sPincode = binding.etPincode.getText().toString().trim();
            sDob = binding.etDob.getText().toString().trim();
            sFather = binding.etFatherName.getText().toString().trim();
            sMother = binding.etMotherName.getText().toString().trim();
            sSurname = binding.etSurname.getText().toString().trim();

            // NO_ID means no gender button is checked. Otherwise the stored gender is the visible
            // label of the checked button.
            int selectedId = binding.rgGender.getCheckedRadioButtonId();

            if(selectedId != View.NO_ID)
            {
                RadioButton radioButton = findViewById(selectedId);
                sGender = radioButton.getText().toString();
            }
            else sGender = "";

            // Name rule: letters and spaces, with at most one dot after the first character. "A.
            // Kumar" passes, while "A.B." fails on its second dot. An empty box fails because at
            // least one letter or space is required.
            awesomeValidation.addValidation(SignUp.this, R.id.et_Name, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$",
                    R.string.invalid_name);
            awesomeValidation.addValidation(SignUp.this, R.id.et_FatherName, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$",
                    R.string.invalid_name);
            awesomeValidation.addValidation(SignUp.this, R.id.et_MotherName, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$",
                    R.string.invalid_name);
            awesomeValidation.addValidation(SignUp.this, R.id.et_Surname, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$",
                    R.string.invalid_name);
            awesomeValidation.addValidation(SignUp.this, R.id.et_Email, Patterns.EMAIL_ADDRESS,
                    R.string.invalid_email);
            // Mobile rule: exactly ten digits, the first from 5 to 9. "9876543210" passes;
            // "4876543210" and "987654321" fail.
            awesomeValidation.addValidation(SignUp.this, R.id.et_Mobile, "^[5-9]{1}[0-9]{9}$",
                    R.string.invalid_mobile);
            // Password rule: at least six characters of any kind.
            awesomeValidation.addValidation(SignUp.this, R.id.et_Pswrd, ".{6,}", R.string.invalid_password);
            // This rule requires at least one non-whitespace character in the target view's
            // content.
            awesomeValidation.addValidation(SignUp.this, R.id.sp_city, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.invalid_empty);

            // validate() returns false if any registered rule fails, and then none of the checks
            // below run.
            if(awesomeValidation.validate())
            {
            // An empty password is rejected here with the same message as the length rule.
            if(!sPassword.equals(""))
            {
                // Both passwords were trimmed, so leading or trailing spaces in either box are
                // ignored when comparing.
                if(sPassword.equals(sCnfPassword))
                {
                    if(!sStateId.equals("") && !sCityId.equals(""))
                    {
                        // The remaining checks run in order: birth date, gender, pincode. The
                        // pincode must be exactly six characters long, so "56001" gets the pincode
                        // alert. Only when all pass is the confirmed password sent.
                        if(sDob.equals(""))
                        {
                            StaticMethod.noticeAlert(SignUp.this, "Please select date of birth");
                        }
                        else if(sGender.equals(""))
                        {
                            StaticMethod.noticeAlert(SignUp.this, "Please select gender");
                        }
                        else if(!sPincode.equals("") && sPincode.length() == 6)
                            insertDetails(sImage, sName, sMobile, sEmail, sCnfPassword,
                                    sAadhar, sAddress, sStateId, sCityId, sPincode, sDob, sGender,
                                    sFather, sMother, sSurname);
                        else StaticMethod.noticeAlert(SignUp.this, "Please enter valid pincode");
                    }
                    else StaticMethod.noticeAlert(SignUp.this, "Please select state & city");
                }
                else binding.etCnfrmPwd.setError(getString(R.string.password_not_match));
            }
            else binding.etPswrd.setError(getString(R.string.invalid_password));
        }
        }
    }

    /**
     * Goes to Login and finishes this screen, so Back does not return to the form.
     */
    public void onClickLogin(View view)
    {   StaticMethod.redirect2Activity(SignUp.this, Login.class);
        finish();
    }

    /**
     * Opens the image chooser at once when storage read access is already granted. Otherwise it
     * only requests that permission, using request code 1.
     */
    public void requestRead(View v)
    {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
        } else {
            showFileChooser();
        }
    }

    private void showFileChooser()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 is the value onActivityResult matches in order to treat the result as a
        // picked image.
        startActivityForResult(Intent.createChooser(intent, "Choose application"), 1);
    }

    /**
     * For a picked image, it shows a preview and stores the image in sImage as Base64 of a JPEG
     * re-encoded at quality 85; insertDetails later sends this as the photo field. Failures inside
     * show a toast or print a stack trace and leave sImage unchanged. A successful result with any
     * other request code only shows the upload-failure toast.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {

        if(resultCode == RESULT_OK) {
            if (requestCode == 1) {

                try {
                    if (data == null) {
                        return;
                    }
                    final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Uri selectedImage = data.getData();

                    // Glide loads the preview from the URI by itself; the bitmap below is decoded
                    // separately for the upload.
                    Glide.with(getApplicationContext()).load(selectedImage).into(binding.imageView);

                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null,null);
                    cursor.moveToFirst();

                    try {
                        // Decodes the full image from the content URI. The re-encoded JPEG is then
                        // held in memory, first as bytes and then as a Base64 string.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                        byte[] byteFormat = stream.toByteArray();
                        // Base64.DEFAULT inserts line breaks into its output, and the string is
                        // sent unchanged in the form field.
                        sImage = Base64.encodeToString(byteFormat, Base64.DEFAULT);

                        cursor.close();
                    }
                    catch(IOException e) {
                        e.printStackTrace();
                    }
                }
                catch (final Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }
            else {
                {
                    try {
                    Toast.makeText(getApplicationContext(), "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
        // Passed on for every result, including cancelled ones.
        super.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Fetches the states when sStateId is empty, and otherwise the cities of that state, through a
     * GET to server.php with a service query. The reply is read as a plain string and must be a
     * JSON array. Any other body, a non-success status or a network failure only dismisses the
     * dialog and leaves the spinners as they were.
     */
    private void getData(final String sStateId)
    {
        progressDialog = StaticMethod.displayDialog(SignUp.this, getString(R.string.fetching_data));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        Call<String> call;
        // The sStateId parameter, not the field, decides both the endpoint here and the parser in
        // the callback, so a later selection cannot change how this reply is parsed.
        if(sStateId.equals(""))
            call = retrofit.create(StateDataInter.class).STRING_CALL(AppUrl.getStateList);
        else
            call = retrofit.create(CityDataInter.class).STRING_CALL(AppUrl.getCityList, sStateId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                if(response.isSuccessful() && response.body() != null)
                {
                    String sResult = response.body();

                    try {
                        JSONArray jsonArray = new JSONArray(sResult);

                        if(sStateId.equals("")) parseState(jsonArray);
                        else parseCity(jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void parseState(JSONArray response)
    {
        // Rebuilds the list from scratch: the placeholder first, then one entry per STATE_ID and
        // STATE_NAME pair in server order. Setting a fresh adapter makes the spinner start on the
        // placeholder.
        stateList.clear();
        try {

            SpinnerData spinnerData = new SpinnerData();
            spinnerData.setID("");
            spinnerData.setName("State*");

            stateList.add(spinnerData);

            for(int i=0; i<response.length(); i++)
            {
                // A missing key in any object throws before the adapter is set, so the spinner
                // stays hidden.
                JSONObject jsonObject = response.getJSONObject(i);
                SpinnerData sid = new SpinnerData();
                sid.setID(jsonObject.getString("STATE_ID"));
                sid.setName(jsonObject.getString("STATE_NAME"));
                stateList.add(sid);
            }

            binding.spState.setVisibility(View.VISIBLE);
            binding.spState.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, stateList));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void parseCity(JSONArray response)
    {
        // Same shape as parseState, using CITY_ID and CITY_NAME. An empty array still yields a
        // visible spinner that holds only the City* placeholder.
        cityList.clear();
        try {

            SpinnerData spinnerData = new SpinnerData();
            spinnerData.setID("");
            spinnerData.setName("City*");

            cityList.add(spinnerData);

            for(int i=0; i<response.length(); i++)
            {
                JSONObject jsonObject = response.getJSONObject(i);
                SpinnerData sid = new SpinnerData();
                sid.setID(jsonObject.getString("CITY_ID"));
                sid.setName(jsonObject.getString("CITY_NAME"));
                cityList.add(sid);
            }

            binding.spCity.setVisibility(View.VISIBLE);
                binding.spCity.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, cityList));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Both GET interfaces call the same server.php path and differ only in the service value and
     * the stateid query.
     */
    private interface StateDataInter
    { @GET("server.php") Call<String> STRING_CALL(@Query("service") String service); }

    private interface CityDataInter
    { @GET("server.php") Call<String> STRING_CALL(@Query("service") String service,
                                                    @Query("stateid") String sStateId); }

    /**
     * Posts the registration and handles the reply; pswrd is the confirmed password, already
     * checked to equal the first entry. A success reply must carry success, message and the five
     * STUDENT_ fields. A missing field throws JSONException, which is only printed, so no session
     * is saved and no dialog appears. When success is false, the server message is shown as an
     * error alert; a network failure is only logged.
     */
    private void insertDetails(String sImage, String sName, String sMobile, String sEmail, String pswrd,
                               String sAadhar, String sAddress, String sState, String sCity, String sPincode,
    String sDob, String sGender, String sFather, String sMother, String sSurname)
    {
            final ProgressDialog progressDialog = StaticMethod.displayDialog(SignUp.this, getString(R.string.uploading_data));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppUrl.URL_Main)
                    .client(RestAdapter.getOkHttpClient().build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();

            SignUpDetailsInter signUpDetailsInter = retrofit.create(SignUpDetailsInter.class);
            Call<String> call = signUpDetailsInter.STRING_CALL(
                    AppUrl.studentRegister, sImage, sName, sMobile, sEmail,
                    pswrd, sAadhar, sAddress, sState, sCity, sPincode, sDob, sGender, sFather,
                    sMother, sSurname);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    progressDialog.dismiss();
                    if(response.isSuccessful() && response.body() != null)
                    {
                        String sResult = response.body();

                        try {
                            Log.e("result", sResult);
                            JSONObject jsonObject = new JSONObject(sResult);

                            // getBoolean accepts a JSON boolean or the strings "true" and "false";
                            // any other value throws into the catch below.
                            boolean success = jsonObject.getBoolean("success");
                            String message = jsonObject.getString("message");

                            if(success)
                            {
                                String sID = jsonObject.getString("STUDENT_ID");
                                String sUserName = jsonObject.getString("STUDENT_FNAME");
                                String sRefCode = jsonObject.getString("STUDENT_CODE");
                                String sMob = jsonObject.getString("STUDENT_MOBILE");
                                String sMail = jsonObject.getString("STUDENT_EMAIL");

                                // The session is written before the dialog is shown, so the user
                                // already counts as logged in before OK is pressed.
                                sessionManager.setUserId(sID);
                                sessionManager.setUserName(sUserName);
                                sessionManager.setUserMobile(sMob);
                                sessionManager.setUserEmail(sMail);
                                sessionManager.setReferralCode(sRefCode);
                                sessionManager.setLogin(true);

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SignUp.this);
                                // The dialog cannot be cancelled, so OK is the only way to leave
                                // it.
                                alertDialog.setCancelable(false);
                                alertDialog.setTitle(Html.fromHtml(getString(R.string.success)));
                                alertDialog.setMessage(message);

                                alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        StaticMethod.redirect2Activity(SignUp.this, Home.class);
                                        // finishAffinity closes this activity and every activity
                                        // below it in the same task, so Back from Home cannot
                                        // return here.
                                        finishAffinity();
                                    }
                                });

                                alertDialog.show();
                            }
                            else StaticMethod.errorAlert(SignUp.this, message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e("error", "" + t.getMessage());
                }
            });
    }

    private interface SignUpDetailsInter
    {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(@Field("service") String service,
                                 @Field("photo") String sImage,
                                 @Field("name") String sName,
                                 @Field("mobile") String sNobile,
                                 @Field("email") String sEmail,
                                 @Field("conf_pass") String sPswrd,
                                 @Field("aadhar") String sAadhar,
                                 @Field("address") String sAddress,
                                 @Field("state") String sState,
                                 @Field("city") String sCity,
                                 @Field("pincode") String sPincode,
                                 @Field("dob") String sDob,
                                 @Field("gender") String sGender,
                                 @Field("fathername") String sFather,
                                 @Field("mothername") String sMother,
                                 @Field("surname") String sSurname);
    }
}
