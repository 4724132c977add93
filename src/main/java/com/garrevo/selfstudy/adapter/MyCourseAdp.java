/*
 * Lists the user's courses as rows with an image, an HTML-rendered name, a course code and an
 * award line, each with a details button. The button reads the item at the holder's current
 * adapter position and opens MyCourseDetails with the course id (Data1) and name (Data5). Rows
 * keep no state of their own; every bind reads afresh from the shared list.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.MyCourseDetails;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowMyCourseBinding;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class MyCourseAdp extends RecyclerView.Adapter<MyCourseAdp.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity context;
    ListRowMyCourseBinding binding;

    public MyCourseAdp(Activity context, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyCourseAdp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field is replaced by each row created, so binding work uses the row's own
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_my_course, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCourseAdp.ViewHolder viewHolder, int position) {
        // Use the binding of the row being bound, not the last one created
        ListRowMyCourseBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        final Data dataPosition = dataList.get(position);

        // Data9 is the image source; the placeholder shows while it loads, and Glide caches the
        // results on disk.
        Glide.with(context)
                .load(dataPosition.getData9())
                .placeholder(R.drawable.image_loading_dialog)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.img);

        binding.name.setText(Html.fromHtml(dataPosition.getData5()));
        // Code and award are plain text with a prefix; for example, Data2 "C101" shows "Course
        // Code: C101".
        binding.courseCode.setText("Course Code: " + dataPosition.getData2());
        binding.award.setText("Award: " + dataPosition.getData3());

        binding.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at tap time, so a moved or rebound row opens the right
                // course.
                final Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                String course_id = dataPosition.getData1();

                Intent courseDetails = new Intent(context, MyCourseDetails.class);
                // The extras use the keys EXTRA_COURSE_ID and EXTRA_COURSE_NAME, so the details
                // screen must read the same keys.
                courseDetails.putExtra("EXTRA_COURSE_ID", course_id);
                courseDetails.putExtra("EXTRA_COURSE_NAME", dataPosition.getData5());
                context.startActivity(courseDetails);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
