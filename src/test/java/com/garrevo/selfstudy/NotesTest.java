/*
 * Opens course "1"'s notes and acts on the second note. View asks for confirmation, then opens the
 * PDF screen, which shows two pages; Download opens the file's address. The last test starts the
 * PDF screen directly on an address the server lacks.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Notes of an owned course: View opens the PDF screen, Download opens the file's address. */
public class NotesTest extends AppTest {

    /** The second note's row in the Notes tab. */
    private View secondNote(MyCourseDetails details) {
        // The Notes tab fills its list after the tap, so the wait is for the holder at position 1
        // to exist before its view is returned.
        details.findViewById(R.id.headNotes).performClick();
        RecyclerView notes = details.findViewById(R.id.rlNotes);
        waitUntil(() -> notes.findViewHolderForAdapterPosition(1) != null);
        return notes.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void viewShowsThePdf() throws Exception {
        MyCourseDetails details = openMyCourse("1");
        secondNote(details).findViewById(R.id.btnView).performClick();
        AlertDialog dialog = (AlertDialog) shownDialog();
        // The positive button confirms, and idle() runs the posted work so the PDF screen's intent
        // is queued before nextStarted reads it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted(details);
        assertEquals(WebViewPdf.class.getName(), intent.getComponent().getClassName());

        WebViewPdf pdf = start(WebViewPdf.class, intent);
        PDFView view = pdf.findViewById(R.id.IdPDFView);
        // Two pages means the file was fetched and parsed; by then the loading dialog must be
        // hidden.
        waitUntil(() -> view.getPageCount() == 2);
        assertTrue(texts(pdf.findViewById(android.R.id.content)).contains("Unit 2: MS Word"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadOpensTheFile() throws Exception {
        MyCourseDetails details = openMyCourse("1");
        secondNote(details).findViewById(R.id.btnDownload).performClick();
        Intent intent = nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Download starts ACTION_VIEW on the file's full address under files/.
        assertEquals(server.baseUrl() + "files/notes.pdf", intent.getDataString());
    }

    /** A file the server does not have: the loading dialog closes and no page is shown. */
    @Test
    public void missingFileLoadsNothing() {
        // Builds the intent by hand, giving the screen a path to files/none.pdf and a label.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebViewPdf.class)
                .putExtra("EXTRA_PATH", server.baseUrl() + "files/none.pdf").putExtra("EXTRA_LABEL", "Lost notes");
        WebViewPdf pdf = start(WebViewPdf.class, intent);
        PDFView view = pdf.findViewById(R.id.IdPDFView);
        // Waits for both the dialog to close and the view's length condition before counting
        // pages; zero pages means nothing was shown.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && view.length() > 0);
        assertEquals(0, view.getPageCount());
    }
}
