/*
 * Tests course buying through the CourseDetails purchase dialog against the stub server, using the
 * seed student's wallet. openPurchase fills the shared details and purchase fields, and every test
 * calls it before touching them. The tests cover a wallet purchase that lands in My courses, a
 * wallet refusal after the balance runs low, and the online path handing over to Payment.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class BuyCourseTest extends AppTest {

    /**
     * Both fields are set anew by each openPurchase call and point at the newest screen and
     * dialog.
     */
    private CourseDetails details;
    private View purchase;

    /** Opens the course (logged in) with its wallet balance loaded, and the purchase dialog. */
    private void openPurchase(String courseId) {
        details = CourseDetailsTest.openCourse(courseId);
        // Waits until the screen's sWallet is no longer "0", so the balance checked later is the
        // loaded one.
        waitUntil(() -> !"0".equals(details.sWallet));
        clickText(details.getWindow().getDecorView(), "Buy Now");
        // The dialog's decor view lets findViewById reach the purchase layout's radio buttons and
        // texts.
        purchase = shownDialog().getWindow().getDecorView();
    }

    /** Buys the course with the wallet and returns the reply dialog. */
    private Dialog buyWithWallet(String courseId) {
        openPurchase(courseId);
        purchase.findViewById(R.id.rbWallet).performClick();
        purchase.findViewById(R.id.btnPay).performClick();
        // shownDialog skips progress dialogs, so this returns the server's reply.
        return shownDialog();
    }

    private String shown(int id) {
        return ((TextView) purchase.findViewById(id)).getText().toString();
    }

    @Test
    public void walletBuysTheCourseAndItShowsInMyCourses() {
        logIn();
        openPurchase("6");
        purchase.findViewById(R.id.rbWallet).performClick();
        // The seed wallet holds 5000, and course 6 costs 1800 with no tax added on the wallet
        // path.
        assertEquals("Available Balance: ₹ 5000.00", shown(R.id.txtWalletBalance));
        assertEquals("Total: ₹ 1800.00", shown(R.id.txtTotal));
        purchase.findViewById(R.id.btnPay).performClick();
        Dialog reply = shownDialog();
        assertEquals("Course purchased successfully", messageOf(reply));
        // Confirming the success dialog makes CourseDetails start MyCourses.
        tapButton(reply, AlertDialog.BUTTON_POSITIVE);

        Intent next = nextStarted(details);
        assertEquals(MyCourses.class.getName(), next.getComponent().getClassName());
        MyCourses myCourses = start(MyCourses.class, next);
        RecyclerView list = myCourses.findViewById(R.id.rv_courses);
        // Exactly one row is expected because course 6 is the only purchase in this fresh server.
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list), texts(list).contains("Web Design with HTML and CSS"));
    }

    @Test
    public void tooLittleBalanceShowsServerMessage() {
        logIn();
        // 5000 − 2500 for course 5 leaves 2500, and 2500 − 1800 for course 6 leaves 700. Course 7
        // costs 800, which is more than 700, so the server refuses.
        tapButton(buyWithWallet("5"), AlertDialog.BUTTON_POSITIVE);   // 5000 - 2500
        tapButton(buyWithWallet("6"), AlertDialog.BUTTON_POSITIVE);   // - 1800 leaves 700
        Dialog reply = buyWithWallet("7");                              // costs 800
        assertEquals("Insufficient wallet balance", messageOf(reply));
    }

    @Test
    public void onlinePaymentOpensPaymentAndIsNotCompleted() {
        logIn();
        openPurchase("8");
        ((RadioGroup) purchase.findViewById(R.id.rgPayment)).getChildAt(1).performClick();
        // Course 8 costs 600, and 600 × 1.18 = 708 with no discount.
        assertEquals("Subtotal: ₹ 600.00 + 18% GST\nDiscount: -₹ 0\nTotal: ₹ 708", shown(R.id.txtTotal));
        purchase.findViewById(R.id.btnPay).performClick();

        Intent next = nextStarted(details);
        assertEquals(Payment.class.getName(), next.getComponent().getClassName());
        // CourseDetails finishes itself when it hands over to Payment.
        assertTrue(details.isFinishing());
        Payment payment = start(Payment.class, next);
        assertEquals("₹ 708", ((TextView) payment.findViewById(R.id.tvTotal)).getText().toString());
        clickText(payment.getWindow().getDecorView(), "Pay");
        // Runs what the Pay click posted, so the status text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = payment.findViewById(R.id.tvStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("Payment not completed"));
    }
}
