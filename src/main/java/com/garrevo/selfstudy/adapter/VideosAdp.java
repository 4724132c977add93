/*
 * Shows a list of videos, one row per Data entry. Each row loads a YouTube thumbnail for the video
 * id in getData2 and shows getData3 as HTML in the name view. Tapping a row opens
 * YoutubeFullScreen with that same id. Rows are inflated through data binding, and each bind
 * fetches the row's own binding back from its item view before setting text. The list is kept by
 * reference, so external changes need an adapter notification.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.AppUrl;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.YoutubeFullScreen;
import com.garrevo.selfstudy.databinding.ListRowVideosBinding;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;

public class VideosAdp extends RecyclerView.Adapter<VideosAdp.ViewHolder> {
    private static final String TAG = VideosAdp.class.getSimpleName();
    private ArrayList<Data> dataList;
    private Activity context;
    /**
     * Overwritten on each create and bind, so it always refers to the row most recently handled
     * and is valid only within that call.
     */
    ListRowVideosBinding binding;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public YouTubeThumbnailView videoThumbnailImageView;

        public ViewHolder(View view) {
            super(view);
            // Resolved once when the holder is built and reused on every bind.
            videoThumbnailImageView = view.findViewById(R.id.video_thumbnail_image_view);
        }
    }

    public VideosAdp(Activity context, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_videos, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final Data data = dataList.get(position);
        // Use the binding of the row being bound, not the last inflated one
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        // Runs asynchronously on every bind. The inner listeners close over this bind's data, so
        // the loader is pointed at the id of the item bound here.
        viewHolder.videoThumbnailImageView.initialize(AppUrl.DEVELOPER_KEY,
                new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                                        final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        // For video rows the id comes from getData2, unlike testimonials.
                        youTubeThumbnailLoader.setVideo(data.getData2());
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                            @Override
                            public void onThumbnailLoaded(YouTubeThumbnailView thumbnail, String videoId) {
                                // Released after the thumbnail is delivered or fails; a failed
                                // initialization is only logged.
                                youTubeThumbnailLoader.release();
                            }

                            @Override
                            public void onThumbnailError(YouTubeThumbnailView thumbnail,
                                                         YouTubeThumbnailLoader.ErrorReason reason) {
                                // Only the fact of failure is logged, not the reason value.
                                Log.e(TAG, "Youtube Thumbnail Error");
                                youTubeThumbnailLoader.release();
                            }
                        });
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView thumbnail,
                                                        YouTubeInitializationResult reason) {
                        Log.e(TAG, "Youtube Initialization Failure " + reason);
                    }
                });

        // HTML parsing means markup in the title is rendered rather than shown as raw text.
        binding.name.setText(Html.fromHtml(data.getData3()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at click time, so a row that moved after binding still
                // opens its current item's video.
                String videoId = dataList.get(viewHolder.getAdapterPosition()).getData2();
                StaticMethod.redirectWithText(context, YoutubeFullScreen.class, videoId);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type keeps one type per position, so holders are
        // never shared between different positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror positions and therefore change when items move.
        return position;
    }

    @Override
    public int getItemCount() {
        // Reflects the current size of the shared list.
        return dataList.size();
    }
}
