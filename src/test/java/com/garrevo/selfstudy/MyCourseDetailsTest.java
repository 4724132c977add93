/*
 * Opens owned courses and walks their tabs: overview with testimonials, notes, videos, tests, live
 * test and certificates. Each tab's content must replace the previous one. The second test uses
 * course "6", which has notes but no videos or testimonials, and the last makes the screen's
 * requests fail after the course is bought.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

/** My course details: the five tabs of an owned course. */
public class MyCourseDetailsTest extends AppTest {

    @Test
    public void tabsShowTheCourse() throws Exception {
        MyCourseDetails details = openMyCourse("1");
        View root = details.findViewById(android.R.id.content);
        // The wait ends once a testimonial's name is shown; the course title, code and the other
        // testimonial are then read from the same snapshot.
        waitUntil(() -> texts(root).contains("Pooja, Lucknow"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("DCA Diploma in Computer Applications"));
        assertTrue(shown, shown.contains("Course Code: DCA-101"));
        assertTrue(shown, shown.contains("Amit, Patna"));

        details.findViewById(R.id.headNotes).performClick();
        waitUntil(() -> texts(root).contains("Unit 2: MS Word"));
        assertTrue(texts(root).contains("Unit 1: Computer Fundamentals"));
        // Switching to Notes replaces the overview, so "Course Code" is no longer shown.
        assertFalse(texts(root).contains("Course Code"));

        details.findViewById(R.id.headVideos).performClick();
        waitUntil(() -> texts(root).contains("Lesson 2 Your first document"));
        assertTrue(texts(root).contains("Lesson 1 Parts of a computer"));

        details.findViewById(R.id.headTests).performClick();
        waitUntil(() -> texts(root).contains("DCA Demo Test"));
        // The test card reports attempts as used over allowed, here 0 of 3.
        assertTrue(texts(root).contains("0/3 Attempted"));
        details.findViewById(R.id.headLiveTest).performClick();
        waitUntil(() -> texts(root).contains("DCA Final Exam"));
        // Live Test replaces the tests list: the final exam appears and the demo test is gone.
        assertFalse(texts(root).contains("DCA Demo Test"));

        details.findViewById(R.id.headCertificates).performClick();
        shown = texts(root);
        // Certificates show a message until the final test is passed, and the exam list is gone.
        assertTrue(shown, shown.contains("Pass the final test to get your certificate."));
        assertFalse(shown.contains("DCA Final Exam"));
    }

    /** A course with notes but no videos or testimonials. */
    @Test
    public void emptyListsSaySo() throws Exception {
        MyCourseDetails details = openMyCourse("6");
        View root = details.findViewById(android.R.id.content);
        // Waits on the activity's pdfList field, which holds course 6's single note, instead of on
        // visible text.
        waitUntil(() -> details.pdfList.size() == 1);
        // With no testimonials, their heading is GONE.
        assertEquals(View.GONE, details.findViewById(R.id.headTestimonials).getVisibility());

        details.findViewById(R.id.headVideos).performClick();
        assertTrue(texts(root).contains("No videos available"));
        details.findViewById(R.id.headNotes).performClick();
        waitUntil(() -> texts(root).contains("HTML and CSS Notes"));
        assertFalse(texts(root).contains("No notes available"));
    }

    /** Final exams that answer with an error: the loading dialog closes. */
    @Test
    public void finalExamErrorClosesTheDialog() {
        logIn();
        buyCourse("1");
        Intent course = course1();
        // The error reply is set only after the purchase and the course intent are prepared, so
        // only the screen's own requests get the 500.
        serverAnswers(500, "");
        start(MyCourseDetails.class, course);
        waitUntilUnblocked();
    }
}
