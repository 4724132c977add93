/*
 * Shows notifications as read-only rows: each bind renders the item's Data3 as the HTML title and
 * Data2 as the HTML message. There is no click handling and no per-row state, so the caller's list
 * is the only source, and changes to it need a notify call on this adapter to appear.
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

import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowNotificationBinding;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class NotificationAdp extends RecyclerView.Adapter<NotificationAdp.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity context;
    /**
     * Holds only the last binding created; each row's own binding is fetched from its item view
     * during binding.
     */
    private ListRowNotificationBinding binding;

    public NotificationAdp(Activity context, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationAdp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_notification, parent, false);
        View view = binding.getRoot();
        return new NotificationAdp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationAdp.ViewHolder holder, int position) {
        // Use the binding of the row being bound, not the last one created
        ListRowNotificationBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final Data dataPosition = dataList.get(position);
        // Html.fromHtml renders tags and entities, so plain text passes through and server markup
        // is styled.
        binding.title.setText(Html.fromHtml(dataPosition.getData3()));
        binding.message.setText(Html.fromHtml(dataPosition.getData2()));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are inserted
        // or removed.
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
