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

import androidx.recyclerview.widget.RecyclerView;



import com.garrevo.selfstudy.manager.SessionManager;
import com.sun.net.httpserver.HttpServer;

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
    private HttpServer failing;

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
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** Points the app at a server.php on this machine that answers every request with this status and body. */
    protected void serverAnswers(int status, String body) {
        if (failing != null) {
            failing.stop(0);
        }
        try {
            failing = HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        failing.start();
        AppUrl.URL_Main = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
    }

    /** Stops the server, so that the app's next requests find nothing listening. */
    protected void serverDown() {
        AppUrl.URL_Main = server.baseUrl();
        server.stop();
    }

    /** Waits until no progress dialog shows, so that the screen can be used again. */
    protected static void waitUntilUnblocked() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof android.app.ProgressDialog && dialog.isShowing()));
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

    /** The seed student buys the course with his wallet (buyCourseWallet, as CourseDetails sends it). */
    protected static void buyCourse(String courseId) {
        assertTrue(callServer("service", "buyCourseWallet", "user_id", "1", "course_id", courseId).contains("\"success\":true"));
    }

    /** Logs in, buys the course and opens it from My courses' row button; waits for its details. */
    protected static MyCourseDetails openMyCourse(String courseId) {
        logIn();
        buyCourse(courseId);
        MyCourseDetails details = start(MyCourseDetails.class, course1());
        TextView code = details.findViewById(R.id.courseCode);
        waitUntil(() -> code.length() > 0);
        return details;
    }

    /** The intent My courses sends for its only course (course 1, which the student has bought). */
    protected static Intent course1() {
        MyCourses list = start(MyCourses.class);
        row(list.findViewById(R.id.rv_courses), 0).findViewById(R.id.btnDetails).performClick();
        return nextStarted(list);
    }

    /** The row at a list position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Calls server.php directly (java.net) with key, value, key, value… and returns the reply. */
    protected static String callServer(String... keyValues) {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(keyValues[i]).append('=')
                    .append(java.net.URLEncoder.encode(keyValues[i + 1], java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = new java.net.URL(AppUrl.URL_Main + "server.php" + query).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The seed student sits the "Demo" or "Final" exam of course 1 through the server, answering its
     * questions (101-104 for the demo, 201-204 for the final) in order.
     */
    protected static void sitExam(String type, String... answers) {
        String start = callServer("service", "Start" + type + "Exam", "userid", "1", "courseid", "1", "langid", "1");
        String session = com.google.gson.JsonParser.parseString(start).getAsJsonObject().get("session_id").getAsString();
        com.google.gson.JsonArray sheet = new com.google.gson.JsonArray();
        for (int i = 0; i < answers.length; i++) {
            com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
            answer.addProperty("qid", String.valueOf((type.equals("Demo") ? 101 : 201) + i));
            answer.addProperty("answer", answers[i]);
            sheet.add(answer);
        }
        callServer("service", "Save" + type + "Exam", "userid", "1", "session_id", session,
                "exam_id", type.equals("Demo") ? "1" : "2", "Question_Array", sheet.toString());
    }

    /** Lets the main looper run for a moment of its clock, so that layout passes and animations happen. */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** The view under root that shows exactly this text (the label a user taps). */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the first view under root that shows the text and is clickable. */
    protected static void clickText(View root, String text) {
        View view = findClickable(root, text);
        assertTrue("no clickable \"" + text + "\"", view != null);
        view.performClick();
    }

    private static View findClickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findClickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message text of a shown AlertDialog. */
    protected static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of a shown AlertDialog and runs what it posts. */
    protected static void tapButton(Dialog dialog, int which) {
        ((android.app.AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
