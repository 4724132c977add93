/*
 * Opens the About Us, Contact Us and Volunteer screens in turn, checks that each shows its header
 * followed by its string resource, then leaves through the back control.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class PagesTest extends AppTest {

    private static void showsTextAndGoesBack(Class<? extends Activity> page, String header, int text) {
        Activity screen = start(page);
        View root = screen.getWindow().getDecorView();
        assertTrue(texts(root).startsWith(header + "\n" + screen.getString(text)));
        ((ViewGroup) withText(root, header).getParent()).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutContactAndVolunteerPages() {
        showsTextAndGoesBack(AboutUs.class, "About Us", R.string.about_us_text);
        showsTextAndGoesBack(ContactUs.class, "Contact Us", R.string.contact_us_text);
        showsTextAndGoesBack(Volunteer.class, "Volunteer", R.string.volunteer_text);
    }
}
