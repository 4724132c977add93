/*
 * Opens the free-courses list from Home's "See all" link and checks its three cards, then checks
 * that an error reply from the back end still closes the loading dialog.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class FreeCoursesTest extends AppTest {

    @Test
    public void homeLinkListsTheFreeCourses() {
        Home home = start(Home.class);
        clickText(home.findViewById(R.id.refresh), "See all");
        Intent intent = nextStarted(home);
        assertEquals(FreeCourses.class.getName(), intent.getComponent().getClassName());

        FreeCourses free = start(FreeCourses.class, intent);
        RecyclerView grid = free.findViewById(R.id.rvFreecourses);
        // The grid fills only after the reply arrives, so the wait needs both an adapter and three
        // laid-out children before any text is read.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        String shown = texts(grid);
        // Each card's texts come out joined by newlines in view order: title, duration, then FREE.
        assertTrue(shown, shown.contains("CCC Course on Computer Concepts\n3 Months\nFREE"));
        assertTrue(shown, shown.contains("Basic Computer Course\n2 Months\nFREE"));
        assertTrue(shown, shown.contains("Typing in Hindi and English\n1 Month\nFREE"));
        assertEquals(View.GONE, free.findViewById(R.id.txtNoData).getVisibility());
    }

    /** A back end that answers with an error: the loading dialog closes. */
    @Test
    public void serverErrorClosesTheDialog() {
        serverAnswers(500, "");
        start(FreeCourses.class);
        waitUntilUnblocked();
    }
}
