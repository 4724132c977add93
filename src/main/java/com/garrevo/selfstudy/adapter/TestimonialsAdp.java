/*
 * Shows testimonial videos, one row per Data entry. Each row loads a YouTube thumbnail for the
 * video id in getData4 and shows getData3 as HTML in the name view. Tapping a row opens
 * YoutubeFullScreen with that id. onCreateViewHolder inflates the data-bound row, and
 * onBindViewHolder fetches that row's binding back from its item view. The list is stored by
 * reference, so callers that change it must notify the adapter.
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
import com.garrevo.selfstudy.databinding.ListRowTestimonialBinding;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;

public class TestimonialsAdp extends RecyclerView.Adapter<TestimonialsAdp.ViewHolder> {
    private static final String TAG = TestimonialsAdp.class.getSimpleName();
    private ArrayList<Data> dataList;
    private Activity context;
    /**
     * Reassigned on every create and bind, so it holds whichever row was touched last and is only
     * meaningful inside the call that set it.
     */
    ListRowTestimonialBinding binding;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public YouTubeThumbnailView videoThumbnailImageView;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per holder so each later bind reuses the same view.
            videoThumbnailImageView = view.findViewById(R.id.video_thumbnail_image_view);
        }
    }

    public TestimonialsAdp(Activity context, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_testimonial, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final Data data = dataList.get(position);
        // Use the binding of the row being bound, not the last inflated one
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        // Initialization is asynchronous and starts again on every bind. The listener captures
        // this bind's data, so the requested video is the item's id at bind time.
        viewHolder.videoThumbnailImageView.initialize(AppUrl.DEVELOPER_KEY,
                new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                                        final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        // For testimonial rows the video id lives in getData4.
                        youTubeThumbnailLoader.setVideo(data.getData4());
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                            @Override
                            public void onThumbnailLoaded(YouTubeThumbnailView thumbnail, String videoId) {
                                // The loader is released once the thumbnail arrives or fails to
                                // load.
                                youTubeThumbnailLoader.release();
                            }

                            @Override
                            public void onThumbnailError(YouTubeThumbnailView thumbnail,
                                                         YouTubeThumbnailLoader.ErrorReason reason) {
                                Log.e(TAG, "Youtube Thumbnail Error");
                                youTubeThumbnailLoader.release();
                            }
                        });
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView thumbnail,
                                                        YouTubeInitializationResult reason) {
                        // Nothing is retried here, so the thumbnail view stays as it was.
                        Log.e(TAG, "Youtube Initialization Failure " + reason);
                    }
                });

        // The text is parsed as HTML, so tags and entities in the name appear formatted rather
        // than literally.
        binding.name.setText(Html.fromHtml(data.getData3()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens rather than captured at bind, so the
                // id follows the item even if rows shifted since binding.
                String videoId = dataList.get(viewHolder.getAdapterPosition()).getData4();
                // Hands the video id to the full-screen player screen, started from the stored
                // Activity.
                StaticMethod.redirectWithText(context, YoutubeFullScreen.class, videoId);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position and
        // a new one is created for every new position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is the live list size at the time of the call.
        return dataList.size();
    }
}
