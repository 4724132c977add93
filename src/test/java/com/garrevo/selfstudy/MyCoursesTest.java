/*
 * Lists a logged-in student's bought courses and checks that a row's Details button opens that
 * course's details with its id. It also checks that an error reply still closes the loading
 * dialog.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class MyCoursesTest extends AppTest {

    @Test
    public void boughtCourseIsListedAndOpens() {
        logIn();
        buyCourse("1");
        MyCourses screen = start(MyCourses.class);
        View row = row(screen.findViewById(R.id.rv_courses), 0);
        // The row shows title, course code and award joined by newlines.
        assertTrue(texts(row).contains("DCA Diploma in Computer Applications\nCourse Code: DCA-101\nAward: Diploma"));

        row.findViewById(R.id.btnDetails).performClick();
        Intent open = nextStarted(screen);
        assertEquals(MyCourseDetails.class.getName(), open.getComponent().getClassName());
        // The id travels as the EXTRA_COURSE_ID string extra.
        assertEquals("1", open.getStringExtra("EXTRA_COURSE_ID"));
    }

    /** A back end that answers with an error: the loading dialog closes. */
    @Test
    public void serverErrorClosesTheDialog() {
        logIn();
        serverAnswers(500, "");
        start(MyCourses.class);
        waitUntilUnblocked();
    }
}
