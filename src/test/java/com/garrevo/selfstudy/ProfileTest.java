/*
 * Logs a student in, then checks that Profile lists the stored name, code, mobile and email under
 * their labels, in that order.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProfileTest extends AppTest {

    private static String shown() {
        return texts(start(Profile.class).getWindow().getDecorView());
    }

    @Test
    public void showsTheStoredStudent() {
        logIn();
        assertEquals("My Profile\nName\nRavi\nStudent Code\nGSS1001\nMobile\n9876543210\nEmail\nravi@example.com\n", shown());
    }
}
