/*
 * Shows categories as cards with an image and an HTML-rendered name, keeping one card highlighted
 * as active. The active row is tracked both by each item's status flag and by the activeStatus
 * index. Binding records the index of any flagged row. A tap clears that row's flag, sets the
 * tapped row's flag, asks a Home host to load the category's courses, and redraws every row. Flags
 * are changed in place on the caller's list.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.Home;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowHomeCatBinding;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class HomeCatAdp extends RecyclerView.Adapter<HomeCatAdp.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity context;
    ListRowHomeCatBinding binding;
    String sSectionName = "";
    /**
     * Index into dataList of the active row; before any bind or tap it is 0.
     */
    int activeStatus = 0;

    public HomeCatAdp(Activity context, ArrayList<Data> dataList, String sectionId, String sectionName) {
        this.dataList = dataList;
        this.context = context;
        sSectionName = sectionName;
    }

    @NonNull
    @Override
    public HomeCatAdp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field is overwritten by each new row, so binding work uses each row's own
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_home_cat, parent, false);
        View view = binding.getRoot();
        return new HomeCatAdp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeCatAdp.ViewHolder viewHolder, int position) {
        // Use the binding of the row being bound, not the last one created
        ListRowHomeCatBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        final Data dataPosition = dataList.get(position);

        final boolean isActive = dataPosition.isStatus();
        // Binding records the index of a flagged row so the tap handler knows which flag to clear;
        // if several rows are flagged, the last one bound wins.
        if (isActive) {
            activeStatus = position;
            viewHolder.rlLayout.setBackground(context.getResources().getDrawable(R.drawable.active_category_border));
        } else {
            // Cleared explicitly because a recycled view may still carry the active border.
            viewHolder.rlLayout.setBackground(null);
        }

        Glide.with(context)
                .load(dataPosition.getData3())
                .placeholder(R.drawable.image_loading_dialog)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.img);

        // Data2 is parsed as HTML, so tags and entities from the server render instead of showing
        // raw.
        binding.name.setText(Html.fromHtml(dataPosition.getData2()));

        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old active row is cleared first; if it is the tapped row, its flag is set
                // again below.
                dataList.get(activeStatus).setStatus(false);
                // The position is read at tap time rather than captured, since the holder may have
                // been rebound or moved since binding.
                final Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                String sCatId = dataPosition.getData1();
                activeStatus = viewHolder.getAdapterPosition();

                // Only a Home host loads the courses; under any other activity the tap only moves
                // the highlight.
                if (context instanceof Home) {
                    ((Home) context).getCategoryCourse(sCatId, dataPosition.getData2());
                }

                dataList.get(activeStatus).setStatus(true);
                // A full refresh rebinds both the old and new rows so their backgrounds match
                // their flags.
                notifyDataSetChanged();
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
        RelativeLayout rlLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rlLayout = itemView.findViewById(R.id.rlLayout);
        }
    }
}
