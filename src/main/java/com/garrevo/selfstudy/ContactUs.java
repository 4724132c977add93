/*
 * Shows a fixed text page from its data-bound layout. When AppUrl.isDisableCapture is set, it
 * marks the window secure so screenshots and screen recordings leave its content out.
 */
package com.garrevo.selfstudy;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityContactUsBinding;

/** A page with a header and its text, which the layout takes from strings_pages.xml. */
public class ContactUs extends AppCompatActivity {
    ActivityContactUsBinding binding;

    /**
     * Takes a View so a layout click handler can call it. It runs the same path as the system Back
     * key, which closes this page.
     */
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
