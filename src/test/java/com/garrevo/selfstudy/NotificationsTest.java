/*
 * Drives the Notifications screen against the test back end: one case checks that the list holds
 * three notices and shows the first and third as title and body lines, and the other that a reply
 * that is not JSON ends in a toast instead of a list.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationsTest extends AppTest {

    @Test
    public void listsTheInstituteNotifications() {
        Notifications screen = start(Notifications.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter may not be set yet when start returns, so the test waits for it, and frames
        // comes before reading view holders, which stay null for rows not yet laid out.
        waitUntil(() -> list.getAdapter() != null);
        frames();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("New batch of DCA\nA new DCA batch starts on the 1st of next month. Enrol now.\n",
                texts(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("Coupon SAVE100\nUse coupon SAVE100 to get ₹ 100 off any paid course bought online.\n",
                texts(list.findViewHolderForAdapterPosition(2).itemView));
    }

    /** A reply that is not JSON: the loading dialog closes and the user is told. */
    @Test
    public void unreadableReplyClosesTheDialogAndSaysSo() {
        serverAnswers(200, "Service unavailable");
        start(Notifications.class);
        waitUntilUnblocked();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
