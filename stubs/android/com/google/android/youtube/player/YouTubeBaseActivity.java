// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (a jar no registry serves; it needs the YouTube app): a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
