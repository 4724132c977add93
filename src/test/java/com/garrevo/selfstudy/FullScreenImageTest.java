package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.List;

/** The sample certificate of an owned course, shown full screen. */
public class FullScreenImageTest extends AppTest {

    @Test
    public void showsCountAndCloses() throws Exception {
        MyCourseDetails details = openMyCourse("1");
        View certificate = details.findViewById(R.id.certificateImg);
        waitUntil(() -> certificate.isShown());
        certificate.performClick();
        Intent intent = nextStarted(details);
        assertEquals(List.of(server.baseUrl() + "files/certificate.png"), intent.getSerializableExtra("Extra_DescImages"));

        FullScreen screen = start(FullScreen.class, intent);
        ViewPager pager = screen.findViewById(R.id.pager);
        waitUntil(() -> pager.getChildCount() == 1);
        assertTrue(texts(pager).contains("1/1"));
        pager.getChildAt(0).findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
    }
}
