package com.garrevo.selfstudy;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): the host's part only. It starts the app from its launcher activity
 * against the stub server, lets the splash hand over to Home, waits for the server's replies, prints
 * what Home shows and saves a picture of it in target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Home home = Robolectric.buildActivity(Home.class, nextStarted(splash)).setup().visible().get();
        RecyclerView courses = home.findViewById(R.id.rvCourses);
        waitUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = home.getWindow().getDecorView();
        System.out.println("Home shows:\n" + texts(root));
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of Home: target/home.png");
    }
}
