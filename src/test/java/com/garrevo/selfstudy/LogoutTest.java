package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.garrevo.selfstudy.manager.SessionManager;

import org.junit.Test;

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

        waitUntil(() -> !session.getLogin());
        assertEquals("", session.getUserId());
    }
}
