/*
 * Backs a swipeable pager of full-screen images, one page per path in the list handed in. For each
 * page it inflates a new layout, fills a current/total counter, starts an asynchronous Glide load
 * of that path and wires a close button that finishes the host activity. The inflated root is
 * returned as the page key, which isViewFromObject relies on and destroyItem removes again.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.R;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity _activity;
    private ArrayList<String> _imagePaths;
    private LayoutInflater inflater;

    // constructor
    public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // Page count follows the list's size at call time; the list is held by reference, so
        // changes to it need notifyDataSetChanged on this adapter.
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imgDisplay;
        Button btnClose;

        inflater = (LayoutInflater) _activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the pager expects instantiateItem to add the page itself,
        // which happens below.
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);

        imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        btnClose = viewLayout.findViewById(R.id.btnClose);
        TextView tvCount = viewLayout.findViewById(R.id.count);
        // The counter is one-based: position 0 of 5 paths shows "1/5".
        tvCount.setText((position + 1) + "/" + _imagePaths.size());
        // The application context ties the request to the app rather than the activity; the
        // placeholder shows until the image arrives.
        Glide.with(_activity.getApplicationContext())
                .load(_imagePaths.get(position))
                .placeholder(R.drawable.image_loading_dialog)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgDisplay);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing from any page ends the whole viewer activity.
                _activity.finish();
            }
        });

        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of layout_fullscreen_image to be a RelativeLayout, or it
        // throws ClassCastException.
        container.removeView((RelativeLayout) object);

    }
}
