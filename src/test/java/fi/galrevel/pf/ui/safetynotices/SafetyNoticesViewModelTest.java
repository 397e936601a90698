package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.di2.AppComponent;
import app.items.ExpandableHeaderItem;
import app.items.SubLinkItem;
import app.items.SubTextItem;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.server.BackendServer;

import formatting.DocumentFormatter;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SafetyNoticesViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @After
    public void stopServer() {
        SafetyData.stop(server);
    }

    private SafetyNoticesViewModel openNotices(String notices) throws Exception {
        server = SafetyData.serve(folder.getRoot(), notices, "");
        Context context = App.getInstance();
        AppComponent app = App.getInstance().getAppComponent();
        SafetyInformationLoader loader = new SafetyInformationLoader(context, app.getSafetyNoticeStore(),
                app.getSupportMaterialStore(), app.getHelper());
        SafetyNoticesViewModel vm = new SafetyNoticesViewModel(loader, app.getAnalytics(), context);
        SafetyData.waitFor(() -> !vm.getSections().isEmpty());
        return vm;
    }

    @Test
    public void listsTheValidNoticesNewestFirstWithTheirCoverTextAndLinks() throws Exception {
        SafetyNoticesViewModel vm = openNotices(
                SafetyData.notice(1, "Older notice", -200, 100, "<p>Older text</p>", "Letter", "older.pdf")
                        + SafetyData.notice(2, "Expired notice", -100, -30, "<p>Gone</p>")
                        + SafetyData.notice(3, "Newer notice", -10, 100, "<p>Newer text</p>", "Letter", "newer.pdf")
                        + SafetyData.notice(4, "Coming notice", 10, 100, "<p>Later</p>"));

        assertEquals(2, vm.getSections().size());
        ExpandableHeaderItem newer = (ExpandableHeaderItem) vm.getSections().get(0);
        assertEquals("Newer notice", newer.getTitle());
        assertEquals("Older notice", ((ExpandableHeaderItem) vm.getSections().get(1)).getTitle());
        List<?> content = newer.getSubItems();
        assertEquals(2, content.size());
        assertTrue(content.get(0) instanceof SubTextItem);
        assertTrue(content.get(1) instanceof SubLinkItem);
        // The store was stamped today, so the long title shows today's date, not "unknown".
        assertTrue(vm.getLongTitle().toString().endsWith(
                LocalDate.now().format(DocumentFormatter.createDateFormatter(App.getInstance()))));
    }

    @Test
    public void aNoticeWithoutCoverTextHoldsItsLinksOnly() throws Exception {
        SafetyNoticesViewModel vm = openNotices(SafetyData.notice(1, "Plain notice", -5, 5, "", "Letter", "letter.pdf"));

        List<?> content = ((ExpandableHeaderItem) vm.getSections().get(0)).getSubItems();
        assertEquals(1, content.size());
        assertTrue(content.get(0) instanceof SubLinkItem);
    }
}
