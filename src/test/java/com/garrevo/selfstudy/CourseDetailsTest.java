/*
 * Robolectric tests of the screen that shows one course before purchase. openCourse starts it with
 * the course id extra and waits for its main layout to appear, and the tests then read its views
 * by id. One test checks the course details, the two testimonials and the certificate's
 * full-screen viewer. Another walks the Buy Now dialog through payment modes and coupons and
 * checks the totals it prints. The last lets the back end answer with an error; EnquiryTest reuses
 * openCourse.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CourseDetailsTest extends AppTest {

    /** Course details as the course lists open it, once the course has loaded. */
    static CourseDetails openCourse(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetails.class);
        intent.putExtra("EXTRA_COURSE_ID", courseId);
        CourseDetails details = start(CourseDetails.class, intent);
        // Waiting for the main layout to turn visible is how this helper knows the course has
        // loaded, so callers can read fields as soon as it returns.
        waitUntil(() -> details.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        return details;
    }

    /**
     * Reads a TextView under any root, so it serves the activity's window, a dialog's window and a
     * pager page alike; a missing id or a view that is not a TextView makes it throw.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCourseTestimonialsAndSampleCertificate() {
        CourseDetails details = openCourse("1");
        View screen = details.getWindow().getDecorView();
        assertEquals("DCA Diploma in Computer Applications", text(screen, R.id.header));
        assertEquals("Course Code: DCA-101", text(screen, R.id.courseCode));
        assertEquals("Duration: 6 Months", text(screen, R.id.duration));
        // The sale fee carries a label, while the MRP beside it is shown bare.
        assertEquals("Course Fees: ₹1000.00", text(screen, R.id.fees));
        assertEquals("₹1500.00", text(screen, R.id.mrp));
        assertEquals("10th pass", text(screen, R.id.eligibility));
        RecyclerView testimonials = details.findViewById(R.id.rvTestimonials);
        // The testimonial list fills after loading, so the test waits for both rows before reading
        // their texts.
        waitUntil(() -> testimonials.getChildCount() == 2);
        assertEquals("Pooja, Lucknow\nAmit, Patna\n", texts(testimonials));

        details.findViewById(R.id.certificateImg).performClick();
        // The certificate tap only records the FullScreen intent, so the test starts that activity
        // itself from the recorded intent.
        Intent intent = nextStarted(details);
        assertEquals(FullScreen.class.getName(), intent.getComponent().getClassName());
        FullScreen full = start(FullScreen.class, intent);
        View page = ((ViewPager) full.findViewById(R.id.pager)).getChildAt(0);
        // A single certificate image makes the pager's counter read 1/1.
        assertEquals("1/1", text(page, R.id.count));
        page.findViewById(R.id.btnClose).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void purchaseTotalsFollowPaymentModeAndCoupon() {
        logIn();
        CourseDetails details = openCourse("1");
        clickText(details.getWindow().getDecorView(), "Buy Now");
        View dialog = shownDialog().getWindow().getDecorView();
        RadioGroup modes = dialog.findViewById(R.id.rgPayment);
        EditText coupon = dialog.findViewById(R.id.etCoupon);

        // Picking the second radio button adds 18% GST to the 1000.00 fee: 1000 × 1.18 = 1180,
        // with no discount yet.
        modes.getChildAt(1).performClick();
        assertEquals("Subtotal: ₹ 1000.00 + 18% GST\nDiscount: -₹ 0\nTotal: ₹ 1180", text(dialog, R.id.txtTotal));

        coupon.setText("NOPE");
        // Pressing Go on the keyboard applies the code just as the apply button does; an unknown
        // code brings an error dialog, and dismissing it empties the field.
        coupon.onEditorAction(EditorInfo.IME_ACTION_GO);
        Dialog reply = shownDialog();
        assertEquals("Invalid coupon code", messageOf(reply));
        tapButton(reply, AlertDialog.BUTTON_POSITIVE);
        assertEquals("", coupon.getText().toString());

        coupon.setText("SAVE100");
        dialog.findViewById(R.id.applyCouponCoupon).performClick();
        tapButton(shownDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("FLAT ₹100 OFF", text(dialog, R.id.appliedDiscount));
        // The flat discount comes off before GST: (1000 − 100) × 1.18 = 1062.
        assertEquals("Subtotal: ₹ 1000.00 + 18% GST\nDiscount: -₹ 100\nTotal: ₹ 1062", text(dialog, R.id.txtTotal));

        dialog.findViewById(R.id.deleteCoupon).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.disctLayout).getVisibility());
        assertEquals("Subtotal: ₹ 1000.00 + 18% GST\nDiscount: -₹ 0\nTotal: ₹ 1180", text(dialog, R.id.txtTotal));

        // Paying from the wallet drops both GST and the coupon: the total is the bare fee and the
        // coupon entry is hidden.
        dialog.findViewById(R.id.rbWallet).performClick();
        assertEquals("Total: ₹ 1000.00", text(dialog, R.id.txtTotal));
        assertEquals(View.GONE, dialog.findViewById(R.id.couponLayout).getVisibility());
    }

    /** A back end that answers with an error: the loading dialog closes. */
    @Test
    public void serverErrorClosesTheDialog() {
        // The error answer is set before the screen starts, so the course request that follows
        // gets status 500 with an empty body.
        serverAnswers(500, "");
        start(CourseDetails.class, new Intent(RuntimeEnvironment.getApplication(), CourseDetails.class).putExtra("EXTRA_COURSE_ID", "1"));
        waitUntilUnblocked();
    }
}
