package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrevo.selfstudy.manager.SessionManager;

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

    @Test
    public void logoutClearsEverythingBackToDefaults() {
        SessionManager session = logIn();
        session.setUpdate(false);
        session.setExamLanguage("2");
        session.setVideoCount(3);
        session.clearSession();
        assertFalse(session.getLogin());
        assertEquals("", session.getUserId());
        assertNull(session.getUserName());
        assertNull(session.getReferralCode());
        assertTrue(session.getUpdate());
        assertEquals("1", session.getExamLanguage());
        assertEquals(0, session.getVideoCount());
        assertEquals("My Profile\nName\nStudent Code\nMobile\nEmail\n", shown());
    }
}
