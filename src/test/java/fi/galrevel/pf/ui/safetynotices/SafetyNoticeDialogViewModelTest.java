package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafetyNoticeDialogViewModelTest {

    private final SafetyNoticeDialogViewModel vm =
            new SafetyNoticeDialogViewModel(App.getInstance(), App.getInstance().getAppComponent().getAnalytics());

    private static SafetyNotice notice(String attachments) {
        return new Gson().fromJson("{'@id': 7, 'Title': 'Dosing error risk', 'Description': 'Check the dose',"
                + " 'ProductText': 'Alpha', 'Valid': {'@from': '2026-03-02', '@to': '2027-01-01'},"
                + " 'CoverText': {'#cdata-section': '<p>Read <b>this</b> first</p>'}" + attachments + "}", SafetyNotice.class);
    }

    /** The dialog's full path (title, texts, date and links) is in SafetyNoticeDialogFragmentTest. */
    @Test
    public void aNoticeWithoutAttachmentsLeavesTheLinksEmpty() {
        vm.setSafetyNotice(notice(""));

        assertEquals("Dosing error risk", vm.title.get());
        assertNull(vm.links.get());
    }
}
