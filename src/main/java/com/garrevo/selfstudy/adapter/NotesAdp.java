/*
 * Lists notes by HTML-rendered title, each with a view button and a download button that both open
 * the note's path (Data2). View first shows an alert and opens the note only on OK. On Android 7.0
 * (N) and above it opens the WebViewPdf screen with path and title as extras. Below N it calls
 * StaticMethod.openWebView with "https" replaced. Download always goes through
 * StaticMethod.openWebView, with the same replacement below N. Items are looked up at click time
 * through the holder's adapter position.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.WebViewPdf;
import com.garrevo.selfstudy.databinding.ListRowNotesBinding;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class NotesAdp extends RecyclerView.Adapter<NotesAdp.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity context;
    ListRowNotesBinding binding;

    public NotesAdp(Activity context, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public NotesAdp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_notes, parent, false);
        View view = binding.getRoot();
        return new NotesAdp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotesAdp.ViewHolder viewHolder, int position) {
        // Use the binding of the row being bound, not the last one created
        ListRowNotesBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        final Data dataPosition = dataList.get(position);
        // Data3 serves as both the row title and the label passed to the viewer.
        binding.name.setText(Html.fromHtml(dataPosition.getData3()));

        binding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dialog is built on each tap; closing it without OK opens nothing.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Note");
                alertDialog.setMessage("Please wait until the notes is loading");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read when OK is pressed, so the row in place at that
                        // moment is the one opened.
                        final Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                        String notePath = dataPosition.getData2();

                        // API level 24 (N) decides between the in-app PDF screen and openWebView.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Intent intent = new Intent(context, WebViewPdf.class);
                            intent.putExtra("EXTRA_PATH", notePath);
                            intent.putExtra("EXTRA_LABEL", dataPosition.getData3());
                            context.startActivity(intent);
                        } else {
                            String modifiedPath = notePath.replace("https", "http");
                            Log.d("data", modifiedPath);
                            StaticMethod.openWebView(context, modifiedPath);
                        }
                    }
                });

                alertDialog.create().show();
            }
        });

        binding.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                String notePath = dataPosition.getData2();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On N and above, download passes the path unchanged to openWebView instead of
                    // WebViewPdf.
                    StaticMethod.openWebView(context, notePath);
                } else {
                    String modifiedPath = notePath.replace("https", "http");
                    Log.d("data", modifiedPath);
                    StaticMethod.openWebView(context, modifiedPath);
                }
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
