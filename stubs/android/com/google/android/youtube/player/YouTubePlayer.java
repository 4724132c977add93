// Stand-in for the YouTube Android Player API's YouTubePlayer (a jar no registry serves; it needs the YouTube app): the interface and listeners the app uses.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void cueVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    void seekRelativeMillis(int milliseconds);

    /**
     * Unlike the YouTube API, no CHROMELESS style.
     */
    enum PlayerStyle {DEFAULT, MINIMAL}

    /**
     * The YouTube API has many reasons, NETWORK_ERROR among them; this stub has only UNKNOWN.
     */
    enum ErrorReason {UNKNOWN}

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
