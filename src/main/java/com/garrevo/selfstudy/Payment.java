/*
 * Shows the total of a course purchase passed in by the caller and starts a payment for it through
 * PaymentGateway.pay. The course id, total, referral code and coupon arrive as Intent extras. The
 * callback writes the result message into a status line on this screen.
 */
package com.garrevo.selfstudy;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityPaymentBinding;

import paymentgateway.PaymentGateway;

/** Shows the total of an online course purchase and hands the payment to the billing stand-in. */
public class Payment extends AppCompatActivity {
    ActivityPaymentBinding binding;
    String sCourseId, sTotal, sReferralCode, sCoupon;

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sCourseId = getIntent().getStringExtra("sCourseId");
        sTotal = getIntent().getStringExtra("sTotal");
        sReferralCode = getIntent().getStringExtra("sReferralCode");
        sCoupon = getIntent().getStringExtra("sCoupon");
        binding.tvTotal.setText("\u20B9 " + sTotal);
    }

    public void onClickPay(View view) {
        // The payment description is built from the course id. For example, id 12 gives "Course
        // 12".
        PaymentGateway.pay(this, sTotal, "Course " + sCourseId, new PaymentGateway.Callback() {
            @Override
            public void onResult(boolean paid, String message) {
                // The message is shown whether paid is true or false, and the screen stays open
                // either way.
                binding.tvStatus.setText(message);
                binding.tvStatus.setVisibility(View.VISIBLE);
            }
        });
    }
}
