/*
 * Checks the two stores the exam screens depend on. The first is the per-question answer statuses
 * that DatabaseHelper writes and counts for the palette. The second is the remaining exam time
 * kept between My course details and the exam. The database test writes rows directly and reads
 * back counts and the answers that would be sent. The screen tests open course 1 to store times,
 * leave and reopen exams, and let the timer run out. The last test makes each way of submitting
 * fail, checking the error dialog and that the stored time is kept.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.manager.DatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules the exams rest on: the answer statuses kept in SQLite, and the exam time kept between screens. */
public class ExamRulesTest extends AppTest {
    private static final String DEMO = AppUrl.CONST_QUIZ_DEMO_TEST;

    @Test
    public void answerStatusesAreStoredAndCounted() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Questions 101 to 104 go to test 1 and question 301 to test 3, all in English, so the
        // counts can show statuses kept apart by test and by language.
        for (int i = 0; i < 4; i++) {
            db.insertIntoTestQuestion(DEMO, "1", "0", "1", "10" + (i + 1), String.valueOf(i + 1), "Q", "a", "b", "c", "d",
                    "General", "English", i, "option_a");
        }
        db.insertIntoTestQuestion(DEMO, "1", "0", "3", "301", "1", "Q", "a", "b", "c", "d", "General", "English", 0, "option_a");
        // Fresh rows leave one question not answered and the rest not visited, as the exam screen
        // shows on opening.
        assertEquals("0 1 0 3", counts(db, "1", "English"));

        db.submitAnswer(DEMO, "1", "1", "option_b", "English");
        db.markAnswer(DEMO, "1", "2", "option_c", "English");
        db.submitNotAnswer(DEMO, "1", "3", "0", "English");
        // Question 1 saved, 2 marked, 3 left without an answer, 4 untouched: one question in each
        // status.
        assertEquals("1 1 1 1", counts(db, "1", "English"));
        db.clearResponse(DEMO, "1", "1", "0", "English");
        db.notAnswer(DEMO, "1", "4", "0", "English");
        // Clearing question 1 and skipping question 4 make three questions not answered besides
        // the marked one; Hindi has no rows, and test 3 is left as it was.
        assertEquals("0 3 1 0", counts(db, "1", "English"));
        assertEquals("0 0 0 0", counts(db, "1", "Hindi"));
        assertEquals("0 1 0 0", counts(db, "3", "English"));

        StringBuilder sent = new StringBuilder();
        // The result list is turned into a Gson tree, so each entry's qid and answer can be read
        // without knowing its class.
        for (JsonElement answer : new Gson().toJsonTree(db.getQuizResult(DEMO, "1", "English")).getAsJsonArray()) {
            JsonObject a = answer.getAsJsonObject();
            sent.append(a.get("qid").getAsString()).append('=').append(a.get("answer").getAsString()).append(' ');
        }
        // A cleared or unanswered question is sent as 0, while the marked question keeps its
        // option.
        assertEquals("101=0 102=option_c 103=0 104=0 ", sent.toString());
    }

    @Test
    public void examTimeIsKeptBetweenCourseAndExam() throws Exception {
        logIn();
        buyCourse("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        openCourse1();
        // Opening course 1 stores ten minutes for the demo and fifteen for live test 2, read back
        // with different arguments.
        assertEquals("00:10:00", db.getDuration("1", "1", ""));
        assertEquals("00:15:00", db.getDuration("", "2", "liveTest"));

        // After 65 seconds the demo has 10:00 − 1:05 = 8:55 left, stored without zero padding as
        // 0:8:55; matching only the prefix 0:8:5 absorbs timing slack. The live test loses five
        // seconds, going from 15:00 to 14:55.
        leaveExamAfter(exam("1", DEMO), 65);
        String left = db.getDuration("1", "1", "");
        assertTrue(left, left.startsWith("0:8:5"));
        leaveExamAfter(exam("2", AppUrl.CONST_QUIZ_LIVE_TEST), 5);
        assertTrue(db.getDuration("", "2", "liveTest").startsWith("0:14:5"));

        openCourse1();
        // Reopening the course keeps the reduced time instead of restoring ten minutes.
        assertEquals(left, db.getDuration("1", "1", ""));
        start(ScholarshipQuestion.class, exam("1", DEMO));
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened exam resumes its timer from the stored value.
        assertTrue(ScholarshipQuestion.getTimerValue().startsWith("0:8:5"));
    }

    @Test
    public void examIsSubmittedWhenTheTimeRunsOut() {
        logIn();
        // Only five seconds are stored, so the six idle seconds below let the timer run out and
        // submit on its own.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertIntoDuration("1", "1", "0:0:5", "");
        ScholarshipQuestion exam = DemoExamTest.proceedInEnglish(start(Instruction.class, demoInstruction()));
        // One right answer gives 5 marks, below the passing 10, hence Failed.
        DemoExamTest.answer(exam, 1, R.id.eng_option2, R.id.btSave);     // right, but 10 marks are needed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AlertDialog graded = (AlertDialog) shownDialog();
        assertEquals("Failed", shadowOf(graded).getTitle().toString());
        assertEquals("Your answers have been submitted. Marks: 5 out of 20", ShadowToast.getTextOfLatestToast());
        // The back end then counts one demo attempt for course 1.
        assertTrue(callServer("service", "DemoExamList", "userid", "1", "courseid", "1").contains("\"DEMO_ATTEMPT\":\"1\""));
    }

    /** Answered, not answered, marked and not visited, as the exam screen counts them. */
    private static String counts(DatabaseHelper db, String testId, String language) {
        // Status codes are 1 answered, 2 not answered, 3 marked and 0 not visited, joined in the
        // order of the exam screen's counters.
        return db.getNavCount(DEMO, testId, "1", language) + " " + db.getNavCount(DEMO, testId, "2", language) + " "
                + db.getNavCount(DEMO, testId, "3", language) + " " + db.getNavCount(DEMO, testId, "0", language);
    }

    private static void openCourse1() {
        MyCourseDetails course = start(MyCourseDetails.class, course1());
        // Both lists must be filled before the stored times are read.
        waitUntil(() -> ((RecyclerView) course.findViewById(R.id.recycler_view_demo)).getAdapter().getItemCount() > 0
                && ((RecyclerView) course.findViewById(R.id.recycler_view_live)).getAdapter().getItemCount() > 0);
    }

    private static Intent exam(String testId, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), ScholarshipQuestion.class)
                .putExtra("test_id", testId).putExtra("type", type).putExtra("course_id", "1");
    }

    private static void leaveExamAfter(Intent exam, int seconds) {
        // setup takes the screen through create, start and resume so its timer runs; pausing and
        // stopping then leave it as a user would.
        ActivityController<ScholarshipQuestion> screen = Robolectric.buildActivity(ScholarshipQuestion.class, exam).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        screen.pause().stop();
    }

    /**
     * Submits that fail say so, close the dialog and keep the exam's stored time: the timed one against
     * an error status, then Submit against an error status, a reply without the result, and no server.
     */
    @Test
    public void failedSubmitsAreReportedAndKeepTheExam() {
        logIn();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertIntoDuration("1", "1", "0:0:5", "");
        ScholarshipQuestion exam = DemoExamTest.proceedInEnglish(start(Instruction.class, demoInstruction()));
        DemoExamTest.answer(exam, 1, R.id.eng_option2, R.id.btSave);
        serverAnswers(500, "");
        // The five stored seconds run out while the server fails, so the automatic submit shows
        // the error dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Something went wrong", messageOf(shownDialog()));
        waitUntilUnblocked();
        // After the loading dialog is gone, the error dialog is dismissed before Submit is tried.
        tapButton(shownDialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals("Something went wrong", submit(exam));
        // A success reply that lacks the result is still reported as an error.
        serverAnswers(200, "{\"success\":true,\"message\":\"Saved\"}");
        assertEquals("Something went wrong", submit(exam));
        // None of the failed submits has changed the stored five seconds.
        assertEquals("0:0:5", db.getDuration("1", "1", ""));
        serverDown();
        assertEquals("Something went wrong", submit(exam));
        waitUntilUnblocked();
    }

    /** Instruction for the demo test of course 1, as its Start button opens it. */
    static Intent demoInstruction() {
        return new Intent(RuntimeEnvironment.getApplication(), Instruction.class)
                .putExtra("test_id", "1").putExtra("test_name", "DCA Demo Test").putExtra("test_qty", "4")
                .putExtra("test_duration", "10").putExtra("type", DEMO).putExtra("course_id", "1");
    }

    /** Taps Submit on the second question, confirms, and returns the message of the dialog that follows. */
    private static String submit(ScholarshipQuestion exam) {
        // Question 1 has been answered, so the pager stands on question 2, and that page's Submit
        // is used.
        DemoExamTest.page(exam, 2).findViewById(R.id.engSubmit).performClick();
        AlertDialog reply = DemoExamTest.confirm(shownDialog());
        String message = messageOf(reply);
        tapButton(reply, AlertDialog.BUTTON_POSITIVE);
        return message;
    }
}
