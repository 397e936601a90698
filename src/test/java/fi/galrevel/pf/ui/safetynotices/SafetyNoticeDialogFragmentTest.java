/*
 * Shows one safety notice in SafetyNoticeDialogFragment over SafetyNoticesActivity, checks the
 * rows of text the dialog lays out, and checks that its close button removes it. The notice is
 * built from JSON by notice, which SafetyNoticeDialogViewModelTest reuses. The server only gives
 * the host activity empty lists to load.
 */
package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.document.DocumentData;

import formatting.DocumentFormatter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SafetyNoticeDialogFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    @Test
    public void showsTheNoticesTitleTextDateAndPdfLinks() throws Exception {
        // Both lists are empty, so the activity's own load finds nothing.
        server = SafetyData.serve(folder.getRoot(), "", "");
        SafetyNoticesActivity activity = Robolectric.buildActivity(SafetyNoticesActivity.class).setup().get();
        SafetyNotice notice = notice(", 'Attachments': {'Attachment': [{'Description': 'Letter', 'URL': 'http://127.0.0.1/letter.pdf'},"
                + " {'Description': 'Annex', 'URL': 'http://127.0.0.1/annex.pdf'}]}");

        SafetyNoticeDialogFragment dialog = SafetyNoticeDialogFragment.createDialog(notice);
        dialog.show(activity.getSupportFragmentManager(), "notice");
        // Showing commits the fragment asynchronously; idling creates the dialog and binds its
        // views.
        shadowOf(Looper.getMainLooper()).idle();

        // The scroll view's single child holds the texts in order: title, validity start date,
        // description, cover text and links.
        ViewGroup texts = (ViewGroup) DocumentData.find(dialog.getDialog().getWindow().getDecorView(), ScrollView.class).getChildAt(0);
        assertEquals("Dosing error risk", text(texts, 0));
        // The date row is the notice's Valid from date, formatted with the same formatter the app
        // uses, so the check holds in any locale.
        assertEquals(LocalDate.of(2026, 3, 2).format(DocumentFormatter.createDateFormatter(activity)), text(texts, 1));
        assertEquals("Check the dose", text(texts, 2));
        // The cover text's HTML is rendered, so the bold tags are gone from the string.
        assertTrue(text(texts, 3).contains("Read this first"));
        Spanned links = (Spanned) ((TextView) texts.getChildAt(4)).getText();
        assertTrue(links.toString().contains("Letter"));
        assertTrue(links.toString().contains("Annex"));
        // Each attachment becomes one clickable span in the links row.
        assertEquals(2, links.getSpans(0, links.length(), ClickableSpan.class).length);

        ((ViewGroup) texts.getParent().getParent()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button is the second child of the layout two levels above the texts, and
        // clicking it removes the fragment.
        assertFalse(dialog.isAdded());
    }

    /** Notice 7, "Dosing error risk", with the attachments given as the rest of its JSON. */
    static SafetyNotice notice(String attachments) {
        // Gson reads the single-quoted JSON leniently. The attachments argument is inserted just
        // before the closing brace, so a non-empty value must begin with a comma.
        return new Gson().fromJson("{'@id': 7, 'Title': 'Dosing error risk', 'Description': 'Check the dose',"
                + " 'ProductText': 'Alpha', 'Valid': {'@from': '2026-03-02', '@to': '2027-01-01'},"
                + " 'CoverText': {'#cdata-section': '<p>Read <b>this</b> first</p>'}" + attachments + "}", SafetyNotice.class);
    }

    /**
     * Reads the text of the child at that index, which must be a TextView.
     */
    private static String text(ViewGroup texts, int index) {
        return ((TextView) texts.getChildAt(index)).getText().toString();
    }
}
