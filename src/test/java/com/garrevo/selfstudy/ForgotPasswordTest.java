/*
 * Drives the forgot-password screen the way a user reaches it, through Login's link, and checks
 * both outcomes of Submit. A filled-in mobile number gets the back end's reply in a dialog whose
 * OK button closes the screen. An empty number is stopped on the field itself.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

public class ForgotPasswordTest extends AppTest {

    /** Forgot password, opened by Login's link. */
    private ForgotPassword open() {
        Login login = start(Login.class);
        clickText(login.getWindow().getDecorView(), "Forgot password?");
        Intent intent = nextStarted(login);
        // The link's target is checked before ForgotPassword is started with that same intent, so
        // the screen starts exactly as Login's link would start it.
        assertEquals(ForgotPassword.class.getName(), intent.getComponent().getClassName());
        return start(ForgotPassword.class, intent);
    }

    @Test
    public void knownMobileGetsServerReply() {
        ForgotPassword forgot = open();
        ((EditText) forgot.findViewById(R.id.etMobile)).setText("9876543210");
        clickText(forgot.getWindow().getDecorView(), "Submit");
        Dialog dialog = shownDialog();
        assertEquals("Your password has been sent to your registered mobile number", messageOf(dialog));
        tapButton(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void emptyMobileShowsError() {
        ForgotPassword forgot = open();
        clickText(forgot.getWindow().getDecorView(), "Submit");
        assertEquals("Please enter your registered mobile number",
                ((EditText) forgot.findViewById(R.id.etMobile)).getError().toString());
    }
}
