/*
 * Tests YoutubeFullScreen, reached by tapping a course video or a testimonial on MyCourseDetails,
 * or started directly with a video id in the "string" extra. The player may not exist when the
 * screen starts, so every check goes through player(), which waits for a player holding a video
 * id. The cases cover the video and style loaded, seeking, the full-screen toggle, controls hiding
 * on a timer, Back in full screen, and seeks tapped too early.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Course videos and testimonials play in YoutubeFullScreen. */
public class VideoTest extends AppTest {

    /** Taps the row of the list and opens the player it asks for. */
    private static YoutubeFullScreen play(MyCourseDetails details, int listId, int row) {
        RecyclerView list = details.findViewById(listId);
        // A row's view holder is null until that row is laid out, so the test waits for it before
        // clicking.
        waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = nextStarted(details);
        assertEquals(YoutubeFullScreen.class.getName(), intent.getComponent().getClassName());
        return start(YoutubeFullScreen.class, intent);
    }

    private static YouTubePlayerView.Player player(YoutubeFullScreen screen) {
        YouTubePlayerView view = screen.findViewById(R.id.youtube_view);
        waitUntil(() -> view.getPlayer() != null && view.getPlayer().getVideoId() != null);
        return view.getPlayer();
    }

    @Test
    public void videoPlaysWithSeekAndFullScreen() throws Exception {
        MyCourseDetails details = openMyCourse("1");
        details.findViewById(R.id.headVideos).performClick();
        YoutubeFullScreen screen = play(details, R.id.rlVideos, 1);
        YouTubePlayerView.Player player = player(screen);
        assertEquals("g5Tb1MwRz9C", player.getVideoId());
        assertEquals(YouTubePlayer.PlayerStyle.MINIMAL, player.getStyle());

        screen.findViewById(R.id.seek_to_button).performClick();
        screen.findViewById(R.id.seek_to_button).performClick();
        screen.findViewById(R.id.seek_back_button).performClick();
        // Two forward taps and one back tap must leave the position at 10 000 ms; with equal steps
        // each way, that is one 10 s step beyond 0.
        assertEquals(10_000, player.getCurrentTimeMillis());

        Button fullScreen = screen.findViewById(R.id.play_full_screen_video);
        fullScreen.performClick();
        // One button toggles: the first tap asks for landscape and relabels itself BACK, and the
        // second asks for portrait again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals("BACK", fullScreen.getText().toString());
        fullScreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void testimonialPlays() throws Exception {
        MyCourseDetails details = openMyCourse("1");
        YoutubeFullScreen screen = play(details, R.id.rvTestimonials, 0);
        assertEquals("Qm3vT8xKp2L", player(screen).getVideoId());
    }

    /** Controls hide after 5 s and come back on a tap; Back leaves full screen before the screen. */
    @Test
    public void controlsAndBack() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), YoutubeFullScreen.class)
                .putExtra("string", " Vp4nK8sLq2A ");
        YoutubeFullScreen screen = start(YoutubeFullScreen.class, intent);
        assertEquals("Vp4nK8sLq2A", player(screen).getVideoId());
        View seek = screen.findViewById(R.id.seek_to_button);
        // Advancing the main looper by 5 s of fake time fires the hide timer without a real wait;
        // tapping the layout then shows the controls again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, seek.getVisibility());
        screen.findViewById(R.id.llayout).performClick();
        assertEquals(View.VISIBLE, seek.getVisibility());

        screen.findViewById(R.id.play_full_screen_video).performClick();
        // In full screen, the first Back only returns to portrait and keeps the screen, and the
        // second Back finishes it.
        screen.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Seek taps before the player is ready do nothing. */
    @Test
    public void seekBeforeThePlayerIsReadyIsIgnored() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), YoutubeFullScreen.class)
                .putExtra("string", "Vp4nK8sLq2A");
        // create() alone leaves the activity unstarted, so the seek taps come before the player is
        // ready, and the position read once player() has waited must still be 0.
        YoutubeFullScreen screen = Robolectric.buildActivity(YoutubeFullScreen.class, intent).create().get();
        screen.findViewById(R.id.seek_to_button).performClick();
        screen.findViewById(R.id.seek_back_button).performClick();
        assertEquals(0, player(screen).getCurrentTimeMillis());
    }
}
