/*
 * Checks that SafetyNoticeDialogViewModel takes its title from the notice and leaves links null
 * when the notice has no attachments.
 */
package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fi.galrevel.pf.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafetyNoticeDialogViewModelTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh view model built
     * with the app's analytics.
     */
    private final SafetyNoticeDialogViewModel vm =
            new SafetyNoticeDialogViewModel(App.getInstance(), App.getInstance().getAppComponent().getAnalytics());

    /** The dialog's full path (title, texts, date and links) is in SafetyNoticeDialogFragmentTest. */
    @Test
    public void aNoticeWithoutAttachmentsLeavesTheLinksEmpty() {
        vm.setSafetyNotice(SafetyNoticeDialogFragmentTest.notice(""));

        assertEquals("Dosing error risk", vm.title.get());
        // With no attachments, links stays null rather than holding empty text.
        assertNull(vm.links.get());
    }
}
