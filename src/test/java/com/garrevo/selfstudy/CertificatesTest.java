/*
 * Follows a certificate from request to tracking for course 1, with the server state built by
 * direct calls. The test buys the course and sits both exams, then moves through request,
 * approval, certificate and marksheet links, ordering and dispatch tracking. openCertificates
 * starts a fresh MyCourseDetails each round so the screen reloads the server's newest state. tapOk
 * and opened read the dialog message and the browser intent.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Certificates: after a passed final, request, open certificate and marksheet, order, track. */
public class CertificatesTest extends AppTest {

    @Test
    public void certificateIsRequestedOpenedOrderedAndTracked() throws Exception {
        logIn();
        // buyCourse and sitExam call server.php directly, so the app's screens play no part in
        // this setup.
        buyCourse("1");
        sitExam("Demo", "option_b", "option_a", "option_c", "option_b");
        // The test next expects the request button, so these answers must give a passed final in
        // the seed data.
        sitExam("Final", "option_c", "option_a", "option_b", "option_c");

        MyCourseDetails course = openCertificates();
        assertEquals(View.VISIBLE, course.findViewById(R.id.btnReqCert).getVisibility());
        course.findViewById(R.id.btnReqCert).performClick();
        // The same screen hides the button and shows the status without reloading.
        assertEquals("Your certificate request has been sent and approved by the institute", tapOk());
        assertEquals(View.GONE, course.findViewById(R.id.btnReqCert).getVisibility());
        assertEquals(View.VISIBLE, course.findViewById(R.id.txtReqStatus).getVisibility());

        MyCourseDetails approved = openCertificates();
        approved.findViewById(R.id.downCert).performClick();
        // Each link opens in a browser through an ACTION_VIEW intent.
        assertEquals(AppUrl.URL_Main + "files/certificate.png", opened(approved));
        approved.findViewById(R.id.downMarksheet).performClick();
        assertEquals(AppUrl.URL_Main + "files/marksheet.png", opened(approved));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.orderMsg).getVisibility());
        approved.findViewById(R.id.btnOrder).performClick();
        String ordered = tapOk();
        assertTrue(ordered, ordered.startsWith("Your certificate has been ordered and dispatched. Receipt no. EM"));
        // The receipt number is the text after the last space of the message, which the tracking
        // checks below reuse.
        String receipt = ordered.substring(ordered.lastIndexOf(' ') + 1);
        assertEquals(View.GONE, approved.findViewById(R.id.btnOrder).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.orderCertStatus).getVisibility());

        MyCourseDetails reopened = openCertificates();
        View dispatch = reopened.findViewById(R.id.trackOrderDetail);
        // The dispatch block appears only after the server's reply arrives, so the test waits for
        // it.
        waitUntil(() -> dispatch.getVisibility() == View.VISIBLE);
        assertTrue(texts(dispatch), texts(dispatch).startsWith("Receipt No: " + receipt + "\nDispatch Date: "));
        assertTrue(texts(dispatch), texts(dispatch).endsWith("Dispatch Mode: Speed Post\nCompany Name: India Post\nTrack Order\n"));
        reopened.findViewById(R.id.trackOrder).performClick();
        // The tracking page receives the receipt as its no query value.
        assertEquals(AppUrl.URL_Main + "files/track.html?no=" + receipt, opened(reopened));
    }

    /** Opens course 1, waits for its results to load and opens the Certificates tab. */
    private static MyCourseDetails openCertificates() {
        MyCourseDetails course = start(MyCourseDetails.class, course1());
        // Waits for the loading dialog to close before using the tabs.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        course.findViewById(R.id.headCertificates).performClick();
        assertEquals(View.GONE, course.findViewById(R.id.txtNoCertificates).getVisibility());
        return course;
    }

    /** Taps OK on the dialog that shows and returns its message. */
    private static String tapOk() {
        AlertDialog dialog = (AlertDialog) shownDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow keeps the message after the dialog is dismissed.
        return shadowOf(dialog).getMessage().toString();
    }

    /** The address of the page the activity opens in a browser. */
    private static String opened(MyCourseDetails course) {
        // peekNextStartedActivity leaves the intent queued, and nextStarted then takes it, so the
        // next call sees the following intent.
        waitUntil(() -> shadowOf(course).peekNextStartedActivity() != null);
        Intent view = nextStarted(course);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }
}
