// Stand-in for the YouTube Android Player API's YouTubePlayerView (a jar no registry serves; it needs the YouTube app): initialize reports success with a player that records what it is told.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Posts onInitializationSuccess(this, player, false) to the main thread. */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (player == null) {
            player = new Player();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /** The player handed to the listener; null before initialize. */
    public Player getPlayer() {
        return player;
    }

    /** Records the cued video, the style and the position; nothing is played. */
    public static class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private String videoId;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private int currentTimeMillis;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            currentTimeMillis = 0;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void seekRelativeMillis(int milliseconds) {
            currentTimeMillis = Math.max(0, currentTimeMillis + milliseconds);
            if (playbackListener != null) {
                playbackListener.onSeekTo(currentTimeMillis);
            }
        }

        public String getVideoId() {
            return videoId;
        }

        public PlayerStyle getStyle() {
            return style;
        }

        public int getCurrentTimeMillis() {
            return currentTimeMillis;
        }
    }
}
