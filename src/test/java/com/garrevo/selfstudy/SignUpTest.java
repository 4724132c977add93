/*
 * Runs registration on the SignUp screen. fillForm waits for the state list, picks Bihar, waits
 * for that state's cities, picks Patna and fills every other field with valid values, after which
 * each test submits, changing at most one field first. A valid form shows a success dialog whose
 * positive button starts Home with the session stored. A bad mobile or a mismatched confirmation
 * sets a field error, and a registered mobile brings a refusal dialog with no login stored.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.garrevo.selfstudy.manager.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignUpTest extends AppTest {

    /**
     * Set by fillForm; type, error and submit all read views from it, so fillForm must run first.
     */
    private SignUp signUp;

    private void type(int id, String text) {
        ((EditText) signUp.findViewById(id)).setText(text);
    }

    private String error(int id) {
        CharSequence error = ((EditText) signUp.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Picks a spinner item (laid out at once, so the choice is reported once) and runs the report. */
    private static void choose(Spinner spinner, int position) {
        // The second argument only turns off animation; the selection report goes through the main
        // looper, which the idle call drains before the test waits for the next spinner.
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Sign up, picks Bihar / Patna from the server's lists and fills a valid form. */
    private void fillForm(String mobile) {
        signUp = start(SignUp.class);
        Spinner state = signUp.findViewById(R.id.spState);
        waitUntil(() -> state.getVisibility() == View.VISIBLE);
        // Index 0 of each spinner is the placeholder prompt, so index 2 here is Bihar and index 1
        // below is Patna.
        assertEquals("[State*, Uttar Pradesh, Bihar, Rajasthan]", items(state));
        choose(state, 2);
        Spinner city = signUp.findViewById(R.id.sp_city);
        waitUntil(() -> city.getVisibility() == View.VISIBLE);
        assertEquals("[City*, Patna, Gaya]", items(city));
        choose(city, 1);

        type(R.id.et_Name, "Asha");
        type(R.id.et_Surname, "Gupta");
        type(R.id.et_FatherName, "Ramesh Gupta");
        type(R.id.et_MotherName, "Sita Gupta");
        type(R.id.et_Mobile, mobile);
        type(R.id.et_Email, "asha@example.com");
        type(R.id.et_Pswrd, "secret1");
        type(R.id.etCnfrmPwd, "secret1");
        type(R.id.etPincode, "800001");
        signUp.findViewById(R.id.etDob).performClick();
        tapButton(shownDialog(), AlertDialog.BUTTON_POSITIVE);
        clickText(signUp.getWindow().getDecorView(), "Female");
    }

    private static String items(Spinner spinner) {
        StringBuilder out = new StringBuilder();
        // Joins the adapter's items in brackets with commas, as List.toString would, so whole
        // spinner contents compare in one assertion.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            out.append(i == 0 ? "[" : ", ").append(spinner.getAdapter().getItem(i));
        }
        return out.append("]").toString();
    }

    private void submit() {
        clickText(signUp.getWindow().getDecorView(), "Submit");
    }

    @Test
    public void validFormRegistersAndLogsIn() {
        fillForm("9123400000");
        submit();
        Dialog dialog = shownDialog();
        assertEquals("Registration successful", messageOf(dialog));
        tapButton(dialog, AlertDialog.BUTTON_POSITIVE);

        Intent next = nextStarted(signUp);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals(true, session.getLogin());
        assertEquals("2", session.getUserId());
        assertEquals("Asha", session.getUserName());
        assertEquals("9123400000", session.getUserMobile());
    }

    @Test
    public void badMobileShowsValidationMessage() {
        fillForm("1234567890");
        submit();
        assertEquals("Enter a valid 10-digit mobile number", error(R.id.et_Mobile));
        assertNull(error(R.id.et_Email));
    }

    @Test
    public void mismatchedPasswordAndRegisteredMobileAreRefused() {
        fillForm("9876543210");
        // Only the confirmation differs, so its error appears with every other field valid; once
        // it is restored, the second submit gets past the form checks and is answered with the
        // already-registered dialog.
        type(R.id.etCnfrmPwd, "secret2");
        submit();
        assertEquals("Passwords do not match", error(R.id.etCnfrmPwd));

        type(R.id.etCnfrmPwd, "secret1");
        submit();
        assertEquals("This mobile number is already registered", messageOf(shownDialog()));
        assertEquals(false, new SessionManager(RuntimeEnvironment.getApplication()).getLogin());
    }

    /** A back end that answers with an error, to the registration and to the state list: the dialog closes. */
    @Test
    public void serverErrorsCloseTheDialog() {
        fillForm("9123400000");
        // The error reply is set after fillForm, so the state and city lists have already loaded;
        // the registration then fails, and the second start makes the state-list request meet the
        // same error.
        serverAnswers(500, "");
        submit();
        waitUntilUnblocked();
        assertEquals(false, new SessionManager(RuntimeEnvironment.getApplication()).getLogin());
        start(SignUp.class);
        waitUntilUnblocked();
    }
}
