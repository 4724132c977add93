package com.garrevo.selfstudy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.garrevo.selfstudy.manager.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs each test against a fresh stub server, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        AppUrl.URL_Main = server.baseUrl();
        AppUrl.terms = server.baseUrl() + "files/terms.html";
        AppUrl.privacy = server.baseUrl() + "files/privacy.html";
        AppUrl.verifyCertificate = server.baseUrl() + "files/verify.html";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server's replies arrive there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The student of the seed data, logged in as Login stores him. */
    protected static SessionManager logIn() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setLogin(true);
        session.setUserId("1");
        session.setUserName("Ravi");
        session.setReferralCode("GSS1001");
        session.setUserMobile("9876543210");
        session.setUserEmail("ravi@example.com");
        return session;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The newest dialog that is showing and is not a progress dialog, once there is one. */
    protected static Dialog shownDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Every text that a visible TextView under the view shows, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
