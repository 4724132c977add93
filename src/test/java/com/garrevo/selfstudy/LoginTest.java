/*
 * Logs in through the Login screen's fields and button, then checks what the session holds
 * afterwards. The right password gives a success dialog, then Home, with id, name and referral
 * code stored. A wrong password shows the server's message, a short one is stopped on the field
 * with no dialog, and failure replies end in a toast with nobody logged in.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.garrevo.selfstudy.manager.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Set by logInWith so each test can reach the screen it just started.
     */
    private Login login;

    private void logInWith(String username, String password) {
        // Each call starts a fresh Login, so the loop in serverErrorClosesTheDialogAndSaysSo gets
        // a new screen per status.
        login = start(Login.class);
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.et_Password)).setText(password);
        clickText(login.getWindow().getDecorView(), "Login");
    }

    @Test
    public void rightPasswordLogsInAndOpensHome() {
        logInWith("9876543210", "study123");
        Dialog dialog = shownDialog();
        assertEquals("Login successful", messageOf(dialog));
        tapButton(dialog, AlertDialog.BUTTON_POSITIVE);

        Intent next = nextStarted(login);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // A new SessionManager on the application context reads the stored session, independent of
        // any instance the screen holds.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.getLogin());
        assertEquals("1", session.getUserId());
        assertEquals("Ravi", session.getUserName());
        assertEquals("GSS1001", session.getReferralCode());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        logInWith("9876543210", "wrong123");
        assertEquals("Invalid username or password", messageOf(shownDialog()));
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).getLogin());
    }

    @Test
    public void shortPasswordIsNotSent() {
        // Three characters is under the six-character minimum, so the field shows the error and no
        // dialog is ever created.
        logInWith("9876543210", "abc");
        assertEquals("Password must have at least 6 characters",
                ((EditText) login.findViewById(R.id.et_Password)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A back end that answers with an error, then with an empty reply: the dialog closes, the user is told and nobody is logged in. */
    @Test
    public void serverErrorClosesTheDialogAndSaysSo() {
        // A 500 and a 200 with an empty body must both end with the same toast; ShadowToast.reset
        // clears the first round's toast so the second assertion sees its own.
        for (int status : new int[] {500, 200}) {
            ShadowToast.reset();
            serverAnswers(status, "");
            logInWith("9876543210", "study123");
            waitUntilUnblocked();
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).getLogin());
        }
    }
}
