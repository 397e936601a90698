package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.gson.Gson;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;

import formatting.DocumentFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SafetyNoticeDialogViewModelTest {

    private final SafetyNoticeDialogViewModel vm =
            new SafetyNoticeDialogViewModel(App.getInstance(), App.getInstance().getAppComponent().getAnalytics());

    private static SafetyNotice notice(String attachments) {
        return new Gson().fromJson("{'@id': 7, 'Title': 'Dosing error risk', 'Description': 'Check the dose',"
                + " 'ProductText': 'Alpha', 'Valid': {'@from': '2026-03-02', '@to': '2027-01-01'},"
                + " 'CoverText': {'#cdata-section': '<p>Read <b>this</b> first</p>'}" + attachments + "}", SafetyNotice.class);
    }

    @Test
    public void showsTheNoticesTitleTextDateAndPdfLinks() {
        vm.setSafetyNotice(notice(", 'Attachments': {'Attachment': ["
                + "{'Description': 'Letter', 'URL': 'http://127.0.0.1/letter.pdf'},"
                + " {'Description': 'Annex', 'URL': 'http://127.0.0.1/annex.pdf'}]}"));

        assertEquals("Dosing error risk", vm.title.get());
        assertEquals("Check the dose", vm.description.get());
        assertTrue(vm.coverText.get().toString().contains("Read this first"));
        assertEquals(LocalDate.of(2026, 3, 2).format(DocumentFormatter.createDateFormatter(App.getInstance())), vm.date.get());
        Spanned links = (Spanned) vm.links.get();
        assertTrue(links.toString().contains("Letter"));
        assertTrue(links.toString().contains("Annex"));
        assertEquals(2, links.getSpans(0, links.length(), ClickableSpan.class).length);
    }

    @Test
    public void aNoticeWithoutAttachmentsLeavesTheLinksEmpty() {
        vm.setSafetyNotice(notice(""));

        assertEquals("Dosing error risk", vm.title.get());
        assertNull(vm.links.get());
    }
}
