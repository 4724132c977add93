/*
 * Shows the student's name, referral code, mobile number and email as SessionManager stores them,
 * with no network request.
 */
package com.garrevo.selfstudy;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityProfileBinding;
import com.garrevo.selfstudy.manager.SessionManager;

/** Shows the logged-in student's stored name, student code, mobile and email. */
public class Profile extends AppCompatActivity {
    ActivityProfileBinding binding;
    SessionManager sessionManager;

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The values are read once in onCreate, so a session change made while this screen is open
        // appears only after it is reopened.
        sessionManager = new SessionManager(getApplicationContext());
        binding.tvName.setText(sessionManager.getUserName());
        // The code shown is the referral code, the same value that ReferEarn displays and shares.
        binding.tvCode.setText(sessionManager.getReferralCode());
        binding.tvMobile.setText(sessionManager.getUserMobile());
        binding.tvEmail.setText(sessionManager.getUserEmail());
    }
}
