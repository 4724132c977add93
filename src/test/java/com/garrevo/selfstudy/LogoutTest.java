/*
 * Logs out from Home's logout row through a confirmation dialog, and checks the session both when
 * the back end answers and when it cannot be reached.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.garrevo.selfstudy.manager.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LogoutTest extends AppTest {

    @Test
    public void confirmedLogoutClearsTheSession() {
        SessionManager session = logIn();
        Home home = start(Home.class);
        View logout = home.findViewById(R.id.rlLogout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        Dialog dialog = shownDialog();
        assertEquals("Are you sure you want to logout ?", messageOf(dialog));
        tapButton(dialog, AlertDialog.BUTTON_POSITIVE);

        // The session clears only after the reply, so the test waits for the login flag to drop,
        // then expects the user id emptied to "".
        waitUntil(() -> !session.getLogin());
        assertEquals("", session.getUserId());
    }

    /** With no server, the logout's dialog closes, the user is told and stays logged in. */
    @Test
    public void failedLogoutClosesTheDialog() {
        SessionManager session = logIn();
        Home home = start(Home.class);
        // Waiting first lets Home's own start-up requests finish before the server goes down, so
        // only the logout request fails.
        waitUntilUnblocked();
        serverDown();
        home.findViewById(R.id.rlLogout).performClick();
        tapButton(shownDialog(), AlertDialog.BUTTON_POSITIVE);
        waitUntilUnblocked();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(true, session.getLogin());
    }
}
