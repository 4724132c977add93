/*
 * Shows the logged-in student's referral code and lets them share it as plain text through any app
 * that accepts ACTION_SEND. onCreate checks the stored login first and sends a student who is not
 * logged in to Login. The code read there is kept for onClickShare to build the shared message.
 */
package com.garrevo.selfstudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityReferEarnBinding;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;

/** Shows the refer banner and the student's code, and shares the code as text; a guest is sent to Login. */
public class ReferEarn extends AppCompatActivity {
    ActivityReferEarnBinding binding;
    SessionManager sessionManager;
    String sCode;

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_earn);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sessionManager = new SessionManager(getApplicationContext());
        // A student who is not logged in is sent to Login. finish removes this screen, and return
        // skips reading the code below.
        if (!sessionManager.getLogin()) {
            StaticMethod.redirect2Activity(this, Login.class);
            finish();
            return;
        }
        // Kept in a field because onClickShare builds the shared text from it.
        sCode = sessionManager.getReferralCode();
        binding.tvCode.setText(sCode);
    }

    public void onClickShare(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // With code "ABC123", the text reads "Join me on" plus the app name, followed by "and use
        // my referral code ABC123 when you buy a course."
        intent.putExtra(Intent.EXTRA_TEXT, "Join me on " + getString(R.string.app_name)
                + " and use my referral code " + sCode + " when you buy a course.");
        // createChooser makes the student pick the target app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
