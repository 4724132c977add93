/*
 * Checks the enquiry form reached from a course's details. open logs in, opens course 3, taps
 * Enquiry, starts the recorded intent and checks that the course name carried over. One test sends
 * a message and gets the server's thank-you dialog, whose OK closes the form; the other submits
 * nothing and expects a field error.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class EnquiryTest extends AppTest {

    /** Enquiry, opened from the details of course 3 by a logged-in student. */
    private Enquiry open() {
        logIn();
        CourseDetails details = CourseDetailsTest.openCourse("3");
        clickText(details.getWindow().getDecorView(), "Enquiry");
        Intent intent = nextStarted(details);
        assertEquals(Enquiry.class.getName(), intent.getComponent().getClassName());
        Enquiry enquiry = start(Enquiry.class, intent);
        assertEquals("Tally Accounting with GST",
                ((TextView) enquiry.findViewById(R.id.tvCourseName)).getText().toString());
        return enquiry;
    }

    @Test
    public void messageGetsServerReply() {
        Enquiry enquiry = open();
        ((EditText) enquiry.findViewById(R.id.etMessage)).setText("Is there a weekend batch?");
        clickText(enquiry.getWindow().getDecorView(), "Submit");
        Dialog reply = shownDialog();
        assertEquals("Thank you. Your enquiry has been sent to the institute", messageOf(reply));
        tapButton(reply, AlertDialog.BUTTON_POSITIVE);
        assertTrue(enquiry.isFinishing());
    }

    @Test
    public void emptyMessageShowsError() {
        Enquiry enquiry = open();
        // With the message left empty, the form sets an error on the field instead of sending.
        clickText(enquiry.getWindow().getDecorView(), "Submit");
        assertEquals("Please enter your message",
                ((EditText) enquiry.findViewById(R.id.etMessage)).getError().toString());
    }
}
