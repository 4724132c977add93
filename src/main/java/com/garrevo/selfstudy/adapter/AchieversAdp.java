/*
 * Binds a list of Data records into achiever rows that show an image, a name and a city line.
 * onCreateViewHolder inflates each row with data binding. onBindViewHolder gets that row's binding
 * back from its view, loads the image with Glide and renders the text as HTML.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowAchieversBinding;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class AchieversAdp extends RecyclerView.Adapter<AchieversAdp.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity context;
    ListRowAchieversBinding binding;

    public AchieversAdp(Activity context, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field keeps the most recently inflated row; onBindViewHolder uses the row's own binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_achievers, parent, false);

        View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Use the binding of the row being bound, not the last one created
        ListRowAchieversBinding binding = DataBindingUtil.getBinding(holder.itemView);
        Data data = dataList.get(position);
        // Glide loads the URL in data2 into the row image, shows the placeholder while it loads
        // and caches images on disk.
        Glide.with(context).load(data.getData2())
                .placeholder(R.drawable.image_loading_dialog)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.img);
        binding.name.setText(Html.fromHtml(data.getData3()));
        // data4 and data5 are joined with one space before HTML rendering, so markup that spans
        // both fields is parsed as one string.
        binding.city.setText(Html.fromHtml(data.getData4() + " " + data.getData5()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView then only reuses
        // a holder for the same position, so each position inflates its own row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
