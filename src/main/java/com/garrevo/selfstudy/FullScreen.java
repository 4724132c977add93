/*
 * Shows the image strings passed in the Extra_DescImages extra as swipeable pages, using a
 * ViewPager backed by FullScreenImageAdapter.
 */
package com.garrevo.selfstudy;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garrevo.selfstudy.adapter.FullScreenImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FullScreen extends AppCompatActivity {

    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    private List<ImageView> dots;
    ArrayList<String> img = new ArrayList<>();
    String descImages;

    TextView count;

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
        setContentView(R.layout.activity_full_screen);

        // When AppUrl.isDisableCapture is set, FLAG_SECURE keeps the images out of screenshots and
        // recordings.
        if (AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // get intent data
        img = (ArrayList<String>) getIntent().getSerializableExtra("Extra_DescImages");

        // Get ViewPager from layout
        viewPager = findViewById(R.id.pager);
        // Set Adapter
        adapter = new FullScreenImageAdapter(this, img);
        viewPager.setAdapter(adapter);
    }
}
