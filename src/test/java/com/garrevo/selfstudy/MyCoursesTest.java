package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MyCoursesTest extends AppTest {

    /** The logged-in student buys the course with his wallet on its details screen; gives the screen it opens next. */
    static Intent buyWithWallet(String courseId) {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), CourseDetails.class);
        CourseDetails screen = start(CourseDetails.class, details.putExtra("EXTRA_COURSE_ID", courseId));
        TextView fees = screen.findViewById(R.id.fees);
        waitUntil(() -> fees.getText().length() > 0);
        withText(screen.getWindow().getDecorView(), "Buy Now").performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.rbWallet).performClick();
        buy.findViewById(R.id.btnPay).performClick();
        AlertDialog done = (AlertDialog) shownDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frames();
        return nextStarted(screen);
    }

    @Test
    public void boughtCourseIsListedAndOpens() {
        logIn();
        MyCourses before = start(MyCourses.class);
        View none = before.findViewById(R.id.txtNoData);
        waitUntil(() -> none.getVisibility() == View.VISIBLE);

        Intent mine = buyWithWallet("1");
        assertEquals(MyCourses.class.getName(), mine.getComponent().getClassName());
        MyCourses screen = start(MyCourses.class, mine);
        RecyclerView list = screen.findViewById(R.id.rv_courses);
        waitUntil(() -> list.getAdapter() != null);
        frames();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("DCA Diploma in Computer Applications\nCourse Code: DCA-101\nAward: Diploma"));

        row.findViewById(R.id.btnDetails).performClick();
        Intent open = nextStarted(screen);
        assertEquals(MyCourseDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("EXTRA_COURSE_ID"));
    }
}
