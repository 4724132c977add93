/*
 * Splash screen that runs fullscreen and, only when CheckInternet passes, waits 2500 ms, clears
 * two session flags (setFlag and setVideoFlag set to false), opens Home and finishes itself.
 * Without a connection no redirect is scheduled and this screen stays.
 */
package com.garrevo.selfstudy;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        if (StaticMethod.CheckInternet(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SessionManager sessionManager = new SessionManager(getApplicationContext());
                    sessionManager.setFlag(false);
                    sessionManager.setVideoFlag(false);
                    StaticMethod.redirect2Activity(MainActivity.this, Home.class);
                    // finish removes the splash so Back from Home does not return to it.
                    finish();
                }
            }, 2500);
        }
    }
}
