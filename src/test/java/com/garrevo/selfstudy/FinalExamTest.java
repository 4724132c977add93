/*
 * Checks the final exam of course 1 from its row in My course details. Its Start is refused until
 * the demo test has been sat. After that, the exam runs through Instruction and
 * ScholarshipQuestion, its result opens on Result, and Retake Test resets it and returns to the
 * course. sitExam fills in a whole test from its answers, finalRow opens the Final Test list, and
 * the second test makes the retake request fail.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** Final test: refused until the demo test is passed, then taken, shown on Result, and retaken. */
public class FinalExamTest extends AppTest {

    @Test
    public void finalTestIsGatedTakenAndRetaken() throws Exception {
        logIn();
        buyCourse("1");
        MyCourseDetails course = start(MyCourseDetails.class, course1());
        View row = finalRow(course);
        assertEquals("DCA Final Exam\n4 Qtn. | 15 min.\nStart\n", texts(row));
        row.findViewById(R.id.btStart).performClick();
        // Before any demo attempt, Start only shows this dialog and starts no activity.
        assertEquals("You have to pass atleast 10 demo test", shadowOf((AlertDialog) shownDialog()).getMessage().toString());
        assertNull(nextStarted(course));

        // Once the demo has been sat with these four answers, the second Start launches
        // Instruction with the live-test type.
        sitExam("Demo", "option_b", "option_a", "option_c", "option_b");
        MyCourseDetails reopened = start(MyCourseDetails.class, course1());
        finalRow(reopened).findViewById(R.id.btStart).performClick();
        Intent instruction = nextStarted(reopened);
        assertEquals(AppUrl.CONST_QUIZ_LIVE_TEST, instruction.getStringExtra("type"));
        ScholarshipQuestion exam = DemoExamTest.proceedInEnglish(start(Instruction.class, instruction));
        assertEquals("DCA Final Exam", texts(exam.findViewById(R.id.tvTitle)).trim());
        // Question 1 right, question 2 wrong, questions 3 and 4 unanswered: one correct, one
        // incorrect and 5 of 20 marks, so Failed; unanswered questions count as neither.
        DemoExamTest.answer(exam, 1, R.id.eng_option3, R.id.btSave);     // right
        DemoExamTest.answer(exam, 2, R.id.eng_option2, R.id.btSave);     // wrong
        DemoExamTest.page(exam, 3).findViewById(R.id.engSubmit).performClick();
        ((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Unlike the demo, a submitted final starts Result and closes the exam.
        waitUntil(() -> shadowOf(exam).peekNextStartedActivity() != null);
        assertTrue(exam.isFinishing());

        Result result = start(Result.class, nextStarted(exam));
        waitUntil(() -> texts(result.findViewById(R.id.txtOverallRes)).equals("Failed\n"));
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("DCA Final Exam\nTotal Questions\n4\nCorrect Answers\n1\nIncorrect Answers\n1\n"
                + "Marks Obtained\n5\nOverall Result\nFailed\nRetake Test\n"));
        result.findViewById(R.id.txtRetakeTest).performClick();
        AlertDialog reset = (AlertDialog) shownDialog();
        assertEquals("You can now take the final exam again", shadowOf(reset).getMessage().toString());
        reset.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.isFinishing());

        // The retake returns to My course details for course 1, carrying the test's name as the
        // course name.
        Intent back = nextStarted(result);
        assertEquals("1", back.getStringExtra("EXTRA_COURSE_ID"));
        assertEquals("DCA Final Exam", back.getStringExtra("EXTRA_COURSE_NAME"));
        MyCourseDetails again = start(MyCourseDetails.class, back);
        // After the reset, the row shows Start again.
        assertEquals("DCA Final Exam\n4 Qtn. | 15 min.\nStart\n", texts(finalRow(again)));
    }

    /** Opens the Tests tab and its Final Test list, once the list has loaded, and returns its row. */
    private static View finalRow(MyCourseDetails course) {
        // The list loads after the screen opens, so the wait comes before the tabs are opened and
        // the first row is read.
        waitUntil(() -> ((RecyclerView) course.findViewById(R.id.recycler_view_live)).getAdapter().getItemCount() > 0);
        course.findViewById(R.id.headTests).performClick();
        course.findViewById(R.id.headLiveTest).performClick();
        return row(course.findViewById(R.id.recycler_view_live), 0);
    }

    /** A retake of a failed final that the back end answers with an error: the dialog closes. */
    @Test
    public void failedRetakeClosesTheDialog() {
        logIn();
        buyCourse("1");
        sitExam("Demo", "option_b", "option_a", "option_c", "option_b");
        sitExam("Final", "option_a", "option_a", "option_a", "option_a");
        View row = finalRow(start(MyCourseDetails.class, course1()));
        // The error is set after the course list has loaded, so the request it meets is the
        // retake.
        serverAnswers(500, "");
        row.findViewById(R.id.btRetake).performClick();
        waitUntilUnblocked();
    }
}
