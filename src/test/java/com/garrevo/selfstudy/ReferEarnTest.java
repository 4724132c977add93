/*
 * Covers Refer & Earn. A logged-in student sees their student code as the referral code, and Share
 * opens a chooser wrapping a send intent whose text carries that code. A guest who reaches the
 * screen from Home is passed on to Login, and the screen finishes.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class ReferEarnTest extends AppTest {

    @Test
    public void showsTheCodeAndSharesIt() {
        logIn();
        ReferEarn screen = start(ReferEarn.class);
        assertEquals("GSS1001", ((TextView) screen.findViewById(R.id.tvCode)).getText().toString());
        withText(screen.getWindow().getDecorView(), "Share").performClick();
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("referral code GSS1001"));
    }

    @Test
    public void guestFromHomeIsSentToLogin() {
        Home home = start(Home.class);
        home.findViewById(R.id.bn_refer).performClick();
        Intent refer;
        // Home may start other intents before the referral one, so started intents are skipped
        // until one names ReferEarn, and that same intent then starts the screen.
        do {
            refer = nextStarted(home);
        } while (refer.getComponent() == null || !ReferEarn.class.getName().equals(refer.getComponent().getClassName()));
        ReferEarn screen = start(ReferEarn.class, refer);
        assertEquals(Login.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
