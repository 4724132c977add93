/*
 * Runs keyword searches on the Search screen by typing a word and sending the search editor
 * action. Matches fill a grid of courses whose Details button opens CourseDetails with the course
 * id. A word with no match shows the no-result view and hides the grid, and a server error must
 * still close the loading dialog.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class SearchTest extends AppTest {

    /**
     * Set by searchFor, so each test calls it before reading any view from the screen.
     */
    private Search search;

    private void searchFor(String keyword) {
        search = start(Search.class);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordFindsMatchingCourses() {
        searchFor("diploma");
        RecyclerView grid = search.findViewById(R.id.recyclerView);
        // Two children are awaited because "diploma" matches the DCA and ADCA courses, and the
        // second child is the one whose Details opens course 5.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        String shown = texts(grid);
        assertTrue(shown, shown.contains("DCA Diploma in Computer Applications\n6 Months\n₹1000.00\n₹1500.00"));
        assertTrue(shown, shown.contains("ADCA Advanced Diploma in Computer Applications"));

        clickText(grid.getChildAt(1), "Details");
        Intent next = nextStarted(search);
        assertEquals(CourseDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("EXTRA_COURSE_ID"));
    }

    @Test
    public void noMatchShowsNoResult() {
        searchFor("astronomy");
        View noResult = search.findViewById(R.id.noResult);
        waitUntil(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
    }

    /** A back end that answers with an error: the loading dialog closes. */
    @Test
    public void serverErrorClosesTheDialog() {
        serverAnswers(500, "");
        searchFor("diploma");
        waitUntilUnblocked();
    }
}
