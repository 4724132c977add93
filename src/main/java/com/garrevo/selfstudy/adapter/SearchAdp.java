/*
 * Lists course search results in a RecyclerView. Each row shows an image, name, duration and
 * price, and has a details button that opens CourseDetails for that course, with rows bound from
 * the Data list the caller passes in.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.CourseDetails;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowCourseBinding;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class SearchAdp extends RecyclerView.Adapter<SearchAdp.ViewHolder> {
    private ArrayList<Data> dataList;
    private Activity context;
    public SearchAdp(Activity context, ArrayList<Data> dataArrayList) {
        this.dataList = dataArrayList;
        this.context = context;
    }
    /**
     * Holds only the most recently inflated row binding; onBindViewHolder reads each row's own
     * binding from its view.
     */
    ListRowCourseBinding binding;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_course, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Use the binding of the row being bound, not the last one created
        ListRowCourseBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        final Data data = dataList.get(position);
        // Glide loads the image URL from getData9, shows a placeholder meanwhile, and caches both
        // the source and the decoded image on disk.
        com.bumptech.glide.Glide
                .with(context)
                .load(data.getData9())
                .placeholder(R.drawable.image_loading_dialog)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.img);
        binding.name.setText(Html.fromHtml(data.getData5()));
        binding.duration.setText(data.getData4());
        // Only a price of exactly "0.00" shows FREE in the mrp field and hides the amount; any
        // other string, even "0", is shown as a rupee amount.
        if (data.getData8().equals("0.00")) {
            binding.mrp.setText("FREE");
            binding.amount.setVisibility(View.GONE);
        } else {
            binding.amount.setVisibility(View.VISIBLE);
            binding.amount.setText("₹" + data.getData8());
            // The struck-through original price is shown only when getData10 is neither empty nor
            // the text "null".
            if (!data.getData10().equals("") && !data.getData10().equals("null")) {
                binding.mrp.setVisibility(View.VISIBLE);
                binding.mrp.setText("₹" + data.getData10());
                binding.mrp.setPaintFlags(binding.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.mrp.setVisibility(View.GONE);
            }
        }

        binding.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the current course opens even if rows
                // have moved since binding.
                Data data = dataList.get(viewHolder.getAdapterPosition());
                String courseId = data.getData1();
                Intent intent = new Intent(context, CourseDetails.class);
                intent.putExtra("EXTRA_COURSE_ID", courseId);
                intent.putExtra("EXTRA_COURSE_NAME", data.getData5());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item IDs are just positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

}
