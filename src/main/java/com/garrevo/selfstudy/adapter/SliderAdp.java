/*
 * Feeds an image slider from a Data list, where getData1 is either the marker "referImage" or an
 * image URL. Tapping the marker slide opens ReferEarn. Tapping any other slide opens CourseDetails
 * when it has a course ID, or otherwise a web view when it has a URL.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.CourseDetails;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.ReferEarn;
import com.garrevo.selfstudy.databinding.ItemSliderBinding;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class SliderAdp extends SliderViewAdapter<SliderAdp.ViewHolder> {
    ArrayList<Data> dataList;
    Activity activity;

    public SliderAdp(Activity activity, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.activity = activity;

    }

    @Override
    public int getItemPosition(Object item) {
        // Delegates to the parent adapter unchanged.
        return super.getItemPosition(item);
    }

    /**
     * Holds only the most recently inflated binding; each holder finds its own image view instead.
     */
    ItemSliderBinding binding;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_slider, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final Data data = dataList.get(position);
        // The marker slide loads a bundled drawable instead of a URL.
        if (data.getData1().equals("referImage")) {
            com.bumptech.glide.Glide
                    .with(activity)
                    .load(R.drawable.refer_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.imageView);
        } else {
            com.bumptech.glide.Glide
                    .with(activity)
                    .load(data.getData1())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.imageView);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time.
                Data data = dataList.get(position);
                if (data.getData1().equals("referImage")) {
                    StaticMethod.redirect2Activity(activity, ReferEarn.class);
                } else {
                    String courseId = data.getData2();
                    String url = data.getData3();
                    // A course ID counts only if it is not empty, "null" or "0". The course link
                    // wins over the URL, and a slide with neither does nothing on tap.
                    if (!courseId.equals("") && !courseId.equals("null") && !courseId.equals("0")) {
                        Intent intent = new Intent(activity, CourseDetails.class);
                        intent.putExtra("EXTRA_COURSE_ID", courseId);
                        activity.startActivity(intent);
                    } else if (!url.equals("") && !url.equals("null")) {

                        StaticMethod.openWebView(activity, url);
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public static class ViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that binding can reuse the same reference.
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
