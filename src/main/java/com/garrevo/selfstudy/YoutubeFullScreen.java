/*
 * Plays one YouTube video, whose ID comes from the intent's "string" extra, in a full-window
 * player. Overlay buttons seek ten seconds either way and switch between portrait and landscape.
 * onCreate starts asynchronous player initialization and wires the buttons, and
 * onInitializationSuccess stores the player and cues the video. hideLayout hides the buttons five
 * seconds after launch and lets taps on llayout toggle them; it shares isVisible and isFullScreen
 * with the full-screen button and with onBackPressed, which restores portrait before allowing
 * exit.
 */
package com.garrevo.selfstudy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeFullScreen extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayerView youTubeView;
    private YouTubePlayer player;
    private MyPlaybackEventListener playbackEventListener;
    private LinearLayout youtube_view1,llayout;
    private MyPlayerStateChangeListener playerStateChangeListener;
    /**
     * Request code given to the recovery dialog. onActivityResult retries initialization only for
     * results that carry this code.
     */
    private static final int RECOVERY_REQUEST = 1;
    private Button seekToButton, seekFromButton;
    private Button play_full_screen_video;
    /**
     * Created in onCreate, so it posts to the main thread. The tap listener cancels and reposts
     * the same auto-hide runnable on it.
     */
    Handler handler;
    private ImageView up_arrow;
    /**
     * True while the seek and full-screen buttons are shown. It starts true, matching the first
     * hide that onCreate schedules.
     */
    boolean isVisible = true;
    /**
     * Set by the full-screen button and cleared by that button or by Back. It decides which layout
     * weights and arrow the tap handler applies.
     */
    boolean isFullScreen = false;
    /**
     * Trimmed ID from the intent. It is cued on initialization and again whenever the video ends.
     */
    String videoId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
         // The status bar is hidden before the layout is inflated.
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube_full_screen);
        if(AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The launching intent must carry a "string" extra, because trim() is called on it
        // directly.
        videoId = getIntent().getStringExtra("string").trim();
        Log.e("video Id ",videoId);

        youTubeView = findViewById(R.id.youtube_view);
        // Initialization is asynchronous. player stays null until onInitializationSuccess, and the
        // seek buttons below do nothing until then.
        youTubeView.initialize(AppUrl.DEVELOPER_KEY, this);

        // Initializing player state and playback event listeners.
        playerStateChangeListener = new MyPlayerStateChangeListener();
        playbackEventListener = new MyPlaybackEventListener();

        // Initializing objects.
        handler = new Handler();
        seekToButton = findViewById(R.id.seek_to_button);
        seekFromButton =findViewById(R.id.seek_back_button);
        youtube_view1 = findViewById(R.id.youtube_view1);
        up_arrow = findViewById(R.id.up_arrow) ;
        llayout = findViewById(R.id.llayout);
        play_full_screen_video = findViewById(R.id.play_full_screen_video);

        play_full_screen_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering full screen switches to landscape, shows the up arrow and gives the
                // container MATCH_PARENT height with weight 0.90; the button then reads BACK.
                // Leaving restores portrait, hides the arrow and fixes the container at 700 pixels
                // with weight 0, which is the same layout onBackPressed applies.
                if(!isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    isFullScreen = true;
                    up_arrow.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0.90f
                    );
                    youtube_view1.setLayoutParams(params0);
                    play_full_screen_video.setText("BACK");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isFullScreen = false;
                    up_arrow.setVisibility(View.GONE);
                    play_full_screen_video.setText("PLAY Full SCREEN VIDEO");
                    LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            700,
                            0.0f
                    );
                    youtube_view1.setLayoutParams(params0);

                }

            }
        });

        seekToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves 10000 ms, ten seconds, forward from the current position. The back button
                // below uses -10000.
                if (player != null) player.seekRelativeMillis(+10000);
            }
        });

        seekFromButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) player.seekRelativeMillis(-10000);
            }
        });
        // Must run after the views above are looked up, because both the runnable and the tap
        // listener use them.
        hideLayout();

    }
    /**
     * Creates one runnable that hides the seek and full-screen buttons after 5000 ms, and installs
     * the llayout tap listener that toggles them. Because there is one runnable object per call,
     * removeCallbacks in the listener cancels exactly the pending hide. The auto-hide changes only
     * visibility, isVisible and the arrow image; unlike a tap in full screen, it leaves the
     * container weight as it is.
     */
    public void hideLayout()
    {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                seekToButton.setVisibility(View.GONE);
                seekFromButton.setVisibility(View.GONE);
                play_full_screen_video.setVisibility(View.GONE);
                isVisible=false;
                up_arrow.setImageResource(R.drawable.uparrow);

            }
        };
        handler.postDelayed(runnable,5000);

        llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first makes a tap that shows the buttons restart the 5-second
                // countdown instead of letting an earlier hide fire early. A tap that hides them
                // leaves nothing pending.
                handler.removeCallbacks(runnable);
                if(isFullScreen)
                {
                    // In full screen, hiding sets the container weight to 0.70 with the up-arrow
                    // image, and showing sets 0.90 with the down arrow and re-arms the hide. For
                    // example, a tap while the buttons are shown hides them with nothing pending;
                    // the next tap shows them, and they vanish 5 s later unless tapped again.
                    if(isVisible){
                        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                0.70f
                        );
                        youtube_view1.setLayoutParams(params0);

                        seekToButton.setVisibility(View.GONE);
                        seekFromButton.setVisibility(View.GONE);
                        play_full_screen_video.setVisibility(View.GONE);
                        up_arrow.setImageResource(R.drawable.uparrow);
                        isVisible = false;

                    }
                    else{
                        youtube_view1.getLayoutParams();

                        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                0.90f
                        );
                        youtube_view1.setLayoutParams(params0);
                        up_arrow.setImageResource(R.drawable.downarrow);

                        seekToButton.setVisibility(View.VISIBLE);
                        seekFromButton.setVisibility(View.VISIBLE);
                        play_full_screen_video.setVisibility(View.VISIBLE);

                        handler.postDelayed(runnable,5000);
                        isVisible = true;

                    }

                } else{
                    // Outside full screen, a tap toggles only button visibility. The container
                    // size and the arrow stay as the full-screen button left them.
                    if(isVisible){
                        seekToButton.setVisibility(View.GONE);
                        seekFromButton.setVisibility(View.GONE);
                        play_full_screen_video.setVisibility(View.GONE);
                        isVisible = false;

                    }
                    else{
                        seekToButton.setVisibility(View.VISIBLE);
                        seekFromButton.setVisibility(View.VISIBLE);
                        play_full_screen_video.setVisibility(View.VISIBLE);
                        handler.postDelayed(runnable,5000);
                        isVisible = true;

                    }

                }

            }
        });

    }
    /**
     * Stores the player for the seek buttons and onVideoEnded. Both listeners are attached on
     * every success, including restored ones.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                        boolean wasRestored) {
        player = youTubePlayer;
        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
        youTubePlayer.setPlaybackEventListener(playbackEventListener);

        // Only cue the video when the player was not restored
        if (!wasRestored) {
            youTubePlayer.cueVideo(videoId);
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }

    }

    /**
     * Every callback here is empty, so playback events cause no action.
     */
    private final class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener {
        @Override
        public void onPlaying() {
            // Called when playback or seeking happens.
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onBuffering(boolean b) {
        }

        @Override
        public void onSeekTo(int i) {
        }
    }

    /**
     * Of these callbacks, only onVideoEnded does anything; the others are empty.
     */
    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {
        @Override
        public void onLoading() {
            // Called when the player is loading a video. At this point, it's not ready to accept commands affecting playback such as play() or pause().
        }

        @Override
        public void onLoaded(String s) {
            // Called when a video is done loading. Playback can only start if this method is called.
        }

        @Override
        public void onAdStarted() {
            // Called when playback of an advertisement starts.
        }

        @Override
        public void onVideoStarted() {
            // Called when playback of the video starts.
        }

        @Override
        public void onVideoEnded() {
            // Cueing loads the same video again without starting it, so playback waits for the
            // user. This use needs no null check because the listener is attached only after
            // player is set.
            player.cueVideo(videoId);

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {
        // YouTube error
        if (youTubeInitializationResult.isUserRecoverableError()) {
            // The library's dialog lets the user act on the error, and its result returns to
            // onActivityResult with RECOVERY_REQUEST.
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_REQUEST)
                    .show();
        } else {
            // Other errors appear in a long toast built from the player_error format string and
            // the result's text.
            String errorMessage = String.format(
                    getString(R.string.player_error),
                    youTubeInitializationResult.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initialization is retried whatever resultCode is. If it still fails with a recoverable
        // error, the dialog appears again.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(AppUrl.DEVELOPER_KEY, this);
        }
    }

    /**
     * Returns the view initialized in onCreate, so the retry reuses it.
     */
    protected YouTubePlayerView getYouTubePlayerProvider() {
        return youTubeView;
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        Log.d("boolean:-",Boolean.toString(isFullScreen));
        // Back first leaves full screen with the same portrait layout as the button's second
        // branch. Only a Back outside full screen closes the activity.
        if(isFullScreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isFullScreen = false;
            up_arrow.setVisibility(View.GONE);
            play_full_screen_video.setText("PLAY Full SCREEN VIDEO");
            LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    700,
                    0.0f
            );
            youtube_view1.setLayoutParams(params0);

        } else{
            super.onBackPressed();
        }

    }


}
