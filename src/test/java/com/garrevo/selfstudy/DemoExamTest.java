/*
 * Drives a demo test through the app's screens and checks the exam screen's counters, palette
 * colours, timer and grading on the way. The main test buys course 1, starts the demo from My
 * course details and passes through Instruction. It then answers, marks and clears questions on
 * ScholarshipQuestion before submitting. The palette is read two ways, as four counters and as one
 * colour code per question, and both must agree after each step. The static helpers tap,
 * proceedInEnglish, answer, page and confirm are reused by ExamRulesTest and FinalExamTest, and
 * the second test lets question loading fail.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Demo test: My course details → Instruction → the exam screen → graded → attempts go up. */
public class DemoExamTest extends AppTest {

    @Test
    public void demoTestIsTakenAndGraded() throws Exception {
        logIn();
        buyCourse("1");
        // Built with a controller rather than start, so the same activity can be paused, stopped
        // and later restarted to show that its attempt count refreshes.
        ActivityController<MyCourseDetails> details = Robolectric.buildActivity(MyCourseDetails.class, course1()).setup();
        MyCourseDetails course = details.get();
        course.findViewById(R.id.headTests).performClick();
        View demo = row(course.findViewById(R.id.recycler_view_demo), 0);
        // Four questions in ten minutes, with none of the three attempts used.
        assertEquals("DCA Demo Test\n4 Qtn. | 10 min.\n0/3 Attempted\nStart\n", texts(demo));
        demo.findViewById(R.id.btStart).performClick();
        // Pausing and stopping puts My course details in the background while the exam runs, as a
        // real launch would.
        details.pause().stop();

        Instruction instruction = start(Instruction.class, nextStarted(course));
        waitUntil(() -> texts(instruction.findViewById(R.id.txtName)).contains("Ravi"));
        String shown = texts(instruction.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Name: Ravi\nStudent ID: GSS1001\n")
                && shown.contains("Course: DCA Demo Test\nExam Duration: 10 Minutes\nTotal Questions: 4\n"
                + "Total Marks: 20\nPassing Marks: 10\nMarks/Qus: 5\n"));
        // Proceed without a language choice only shows a toast and starts nothing.
        tap(instruction, "Proceed");
        assertEquals("Please Select Language..", ShadowToast.getTextOfLatestToast());

        ScholarshipQuestion exam = proceedInEnglish(instruction);
        assertEquals("DCA Demo Test", ((TextView) exam.findViewById(R.id.tvTitle)).getText().toString());
        TabLayout tabs = exam.findViewById(R.id.tabLayout);
        assertEquals("General", tabs.getTabAt(0).getText().toString());
        // Before any answer, the first question counts as visited but not answered and the other
        // three as not visited.
        assertEquals("0 1 0 3", counts(exam));
        assertEquals("2000", palette(exam));

        // Each save or mark moves the pager on, which is why answer checks that the pager stands
        // at the question being answered.
        answer(exam, 1, R.id.eng_option2, R.id.btSave);     // right
        answer(exam, 2, R.id.eng_option1, R.id.btMark);     // right, marked
        assertEquals("1 1 1 1", counts(exam));
        // Cells read 1320: question 1 answered, 2 marked, 3 (now current) not answered, 4 not
        // visited.
        assertEquals("1320", palette(exam));
        answer(exam, 3, R.id.eng_option1, R.id.btSave);     // wrong
        // A wrong answer still counts as answered; question 4 has just been reached and is the one
        // not answered.
        assertEquals("2 1 1 0", counts(exam));
        tap(exam, "Menu");
        // Tapping a cell in the menu's grid jumps the pager there; cell 2 is question 3, pager
        // item 2.
        row(exam.findViewById(R.id.rvEnglish), 2).performClick();
        assertEquals(2, ((ViewPager) exam.findViewById(R.id.view_pager)).getCurrentItem());
        page(exam, 3).findViewById(R.id.btClear).performClick();
        // Clearing question 3 turns it back to not answered, so answered drops by one and the
        // palette ends in 1322.
        assertEquals("1 2 1 0", counts(exam));
        assertEquals("1322", palette(exam));

        CountdownView timer = exam.findViewById(R.id.tv_timer);
        long left = timer.getRemainTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five idle seconds on the main looper must take at least four seconds off the countdown;
        // the one-second slack absorbs where the ticks fall.
        assertTrue(timer.getRemainTime() <= left - 4000);

        page(exam, 3).findViewById(R.id.engSubmit).performClick();
        // Two answers are right, question 1 and the marked question 2, at 5 marks each: 10 of 20
        // meets the passing mark, so a marked answer counts towards the grade.
        AlertDialog graded = confirm(shownDialog());
        assertEquals("Passed", shadowOf(graded).getTitle().toString());
        assertEquals("Your answers have been submitted. Marks: 10 out of 20", ShadowToast.getTextOfLatestToast());
        // Idling the looper after the tap lets its effects run before the check that the exam is
        // finishing.
        graded.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());

        // Bringing My course details back to the front refreshes the demo row, which now shows one
        // attempt used.
        details.restart().start().resume();
        waitUntil(() -> texts(row(course.findViewById(R.id.recycler_view_demo), 0)).contains("1/3 Attempted"));
    }

    /** Taps the view of the activity that shows exactly this text. */
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can also return views whose text only contains the given text, so the
        // list is cut to exact matches before exactly one is required.
        found.removeIf(view -> !text.contentEquals(((TextView) view).getText()));
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** Grants the camera, picks English, taps Proceed and opens the exam screen that Instruction starts. */
    static ScholarshipQuestion proceedInEnglish(Instruction instruction) {
        // Without the camera permission the exam screen refuses to run, as ExamCameraTest shows,
        // so it is granted before Proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        instruction.findViewById(R.id.rbEnglish).performClick();
        tap(instruction, "Proceed");
        // The exam is started some time after the tap, so the test waits for the recorded intent
        // before checking that Instruction finishes.
        waitUntil(() -> shadowOf(instruction).peekNextStartedActivity() != null);
        assertTrue(instruction.isFinishing());
        return start(ScholarshipQuestion.class, nextStarted(instruction));
    }

    /** On the page of question n, picks the option and taps the button. */
    static void answer(ScholarshipQuestion exam, int n, int option, int button) {
        // The pager must already show question n, as item n − 1, so callers must answer in the
        // order the pager moves.
        assertEquals(n - 1, ((ViewPager) exam.findViewById(R.id.view_pager)).getCurrentItem());
        View page = page(exam, n);
        page.findViewById(option).performClick();
        page.findViewById(button).performClick();
    }

    /** The pager's page that shows question n. */
    static View page(ScholarshipQuestion exam, int n) {
        ViewPager pager = exam.findViewById(R.id.view_pager);
        // Idling first lets the pager lay out its pages after any move.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages are found by their header rather than by child index, since the pager holds
            // only some pages; the trailing slash keeps question 1 from matching question 10.
            if (((TextView) page.findViewById(R.id.engQty)).getText().toString().startsWith("Question " + n + "/")) {
                return page;
            }
        }
        // Reached when the wanted page is not among the children the pager holds at that moment.
        throw new AssertionError("no page for question " + n);
    }

    /** Answered, not answered, marked and not visited, as the palette's counters show them. */
    private static String counts(ScholarshipQuestion exam) {
        return ((TextView) exam.findViewById(R.id.tvAnswered)).getText() + " "
                + ((TextView) exam.findViewById(R.id.tvNotAnswered)).getText() + " "
                + ((TextView) exam.findViewById(R.id.tvMarked)).getText() + " "
                + ((TextView) exam.findViewById(R.id.tvNotVisited)).getText();
    }

    /** Each palette cell's colour as its status code: 0 not visited, 1 answered, 2 not answered, 3 marked. */
    private static String palette(ScholarshipQuestion exam) {
        // The index in this array is the status code, so the four colours must differ for the
        // codes to be unambiguous.
        int[] colours = {exam.getColor(android.R.color.darker_gray), exam.getColor(R.color.color_1),
                exam.getColor(R.color.color_2), exam.getColor(R.color.color_3)};
        RecyclerView grid = exam.findViewById(R.id.rvEnglish);
        StringBuilder codes = new StringBuilder();
        // A cell whose colour matches none of the four adds no digit, so a string shorter than the
        // question count means an unexpected colour.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            int colour = ((CardView) row(grid, i).findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor();
            for (int code = 0; code < colours.length; code++) {
                if (colours[code] == colour) {
                    codes.append(code);
                }
            }
        }
        return codes.toString();
    }

    /** Taps the dialog's positive button and returns the next dialog that shows (not a progress one). */
    static AlertDialog confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until a newer dialog than the confirmation has appeared, so the dialog fetched
        // next is not the one just confirmed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        return (AlertDialog) shownDialog();
    }

    /** Questions that the back end fails to send: the dialog closes, the user is told and stays on the instructions. */
    @Test
    public void questionsThatFailToLoadAreReported() {
        logIn();
        // Starts Instruction directly with the demo intent from ExamRulesTest, skipping the course
        // screen.
        Instruction instruction = start(Instruction.class, ExamRulesTest.demoInstruction());
        waitUntil(() -> texts(instruction.findViewById(R.id.txtName)).contains("Ravi"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        instruction.findViewById(R.id.rbEnglish).performClick();
        tap(instruction, "Proceed");
        // The error answer is set only after the student's details have loaded and Proceed has
        // been tapped, so the request it meets is the one that follows Proceed.
        serverAnswers(500, "");
        assertEquals("Something went wrong", messageOf(shownDialog()));
        waitUntilUnblocked();
        // Unlike a successful Proceed, the failed load leaves Instruction open.
        assertFalse(instruction.isFinishing());
    }
}
