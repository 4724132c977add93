/*
 * Shows a logged-in student's institute details once the reply arrives. It then checks that
 * tapping the mobile starts a dialer intent, and tapping the email starts a chooser around an
 * email send.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class InstituteDetailsTest extends AppTest {

    @Test
    public void showsTheStudentsInstituteAndDialsOrMailsIt() {
        logIn();
        InstitiuteDetails screen = start(InstitiuteDetails.class);
        View details = screen.findViewById(R.id.mainLayout);
        // The wait ends when the institute name appears; all six label-value lines are then
        // compared as one newline-joined string.
        waitUntil(() -> texts(details).contains("Sunrise"));
        assertEquals("Institute Name: Sunrise Computer Institute\nInstitute Code: INST001\nOwner Name: Suresh Verma\n"
                + "Address: 12, Station Road Near City Post Office Lucknow Uttar Pradesh\nMobile: 9123456780\n"
                + "Email: info@sunrise-institute.example.com\n", texts(details));

        screen.findViewById(R.id.mobile).performClick();
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9123456780", dial.getDataString());

        screen.findViewById(R.id.email).performClick();
        // The email tap starts a chooser, so the send intent is read from its EXTRA_INTENT; its
        // EXTRA_EMAIL holds the one address as an array.
        Intent mail = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"info@sunrise-institute.example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
