/*
 * Checks the safety-notice, support-material and shortage loaders against a local back end that
 * serves three XML files from a temporary folder. Wiring builds the stores and APIs through the
 * app's module factories. A new Wiring therefore reads whatever an earlier one saved, which is how
 * the tests check what was persisted. await drives the main looper, where the loaders deliver
 * results, until a load ends. Validity dates are written relative to today, so the filters on date
 * can be exercised: expired or future notices, non-risk materials and shortages shorter than two
 * weeks are dropped. A failed fetch keeps the stored data, and loadIfNecessary skips a load
 * already done today.
 */
package fi.galrevel.pf.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotification;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationLoader;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.ProductTargetAudience;
import fi.galrevel.pf.model.supportmaterial.SupportMaterial;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;
import fi.galrevel.pf.server.BackendServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modules.AppModule;
import modules.SafetyNoticeStoreFactory;
import modules.ShortageJsonApiFactory;
import modules.ShortageNotificationStoreFactory;
import modules.StaticJsonApiFactory;
import modules.SupportMaterialStoreFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.LocalDate;

/**
 * Safety notices, support materials and shortage notifications fetched from the back-end stand-in
 * through the loaders, as the app's modules build them, into the stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeDataTest {

    /**
     * Every notice, material and shortage is attached to this one package number, so each can be
     * looked up by it.
     */
    private static final String VNR = "123456";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;
    private Context context;
    /**
     * Fixed when the test instance is created, so the dates in the XML and the dates asserted
     * agree.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void startServer() throws Exception {
        server = TestBackend.start(folder.getRoot());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    /**
     * An ISO date shifted from today; day(-10) is ten days before today.
     */
    private String day(int offset) {
        return today.plusDays(offset).toString();
    }

    private void write(String name, String xml) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The cover text is in CDATA, so its HTML is stored as it is. The attachment URL is relative,
     * for example n1.pdf, and the store is expected to resolve it against the server, giving
     * server URL + "/n1.pdf".
     */
    private String notice(int id, String title, int from, int to) {
        return "<SafetyNotice id=\"" + id + "\"><Title>" + title + "</Title><Description>d</Description>"
                + "<ProductText>p</ProductText><Valid from=\"" + day(from) + "\" to=\"" + day(to) + "\"/>"
                + "<CoverText><![CDATA[<b>" + title + "</b>]]></CoverText>"
                + "<Packages><Package id=\"" + VNR + "\" type=\"VNR\"/></Packages>"
                + "<Attachments><Attachment><Description>PDF</Description><URL>n" + id + ".pdf</URL>"
                + "</Attachment></Attachments></SafetyNotice>";
    }

    /**
     * The risk-management flag decides whether the material is kept; see the filtering test.
     */
    private String material(int id, String title, boolean riskManagement) {
        return "<SupportMaterial id=\"" + id + "\"><Title>" + title + "</Title><Description>d</Description>"
                + "<ProductText>Product</ProductText><PackageIds><PackageId>" + VNR + "</PackageId></PackageIds>"
                + "<Languages><Language id=\"Suomi\" url=\"yes\">m" + id + ".pdf</Language></Languages>"
                + "<TargetAudience value=\"NURSE\"/><FileType type=\"pdf\"/>"
                + "<RiskManagement value=\"" + riskManagement + "\"/></SupportMaterial>";
    }

    /** With no {@code to} the shortage has no end. */
    private String shortage(int id, int from, Integer to) {
        // The valid-to attribute is left out entirely when to is null, rather than written empty.
        return "<ShortageNotification document-id=\"" + id + "\" valid-from=\"" + day(from) + "\""
                + (to == null ? "" : " valid-to=\"" + day(to) + "\"")
                + "><content><![CDATA[<p>Shortage " + id + "</p>]]></content>"
                + "<ShortagePackages><ShortagePackage id=\"" + VNR + "\" type=\"vnr\"/></ShortagePackages>"
                + "</ShortageNotification>";
    }

    /**
     * Replaces all three served files together, so every loader sees the same round of data.
     */
    private void writeData(String safetyNotices, String supportMaterials, String shortages) throws Exception {
        write("safety-notices.xml", "<SafetyNotices>" + safetyNotices + "</SafetyNotices>");
        write("support-materials.xml", "<SupportMaterials>" + supportMaterials + "</SupportMaterials>");
        write("shortage-notifications.xml", "<ShortageNotifications>" + shortages + "</ShortageNotifications>");
    }

    /** The stores and loaders as the app's modules build them; new stores read what was saved. */
    private final class Wiring {
        /**
         * A new module for each Wiring, so its stores are built from what is saved rather than
         * reused from memory.
         */
        final AppModule module = new AppModule(context);
        final SafetyNoticeStore notices = SafetyNoticeStoreFactory.create(module).get();
        final SupportMaterialStore materials = SupportMaterialStoreFactory.create(module).get();
        final ShortageNotificationStore shortages = ShortageNotificationStoreFactory.create(module).get();
        final SafetyInformationLoader safetyLoader = new SafetyInformationLoader(context, notices, materials,
                StaticJsonApiFactory.create(module, () -> context).get());
        final ShortageNotificationLoader shortageLoader = new ShortageNotificationLoader(context, shortages,
                ShortageJsonApiFactory.create(module, () -> context).get());

        void loadAll() {
            // load fetches regardless of the saved date, whereas loadIfNecessary may skip the
            // fetch.
            await(safetyLoader.load());
            await(shortageLoader.loadIfNecessary());
        }

        List<SafetyNotice> noticesForVnr() {
            return notices.getSafetyNoticesForPackage("vnr", VNR);
        }
    }

    /** Runs the main looper (where the loaders deliver) until the load ends; it must emit once. */
    private static void await(Observable<Object> load) {
        TestObserver<Object> observer = load.test();
        long end = System.currentTimeMillis() + 30_000;
        try {
            while (!observer.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        observer.assertNoErrors().assertValueCount(1).assertComplete();
    }

    @Test
    public void noticesMaterialsAndShortagesAreLoadedAndFoundByVnr() throws Exception {
        writeData(notice(1, "Notice", -10, 10), material(2, "Material", true), shortage(3, -5, 25));
        // Built after the files are written, although nothing is fetched until loadAll.
        Wiring wiring = new Wiring();

        wiring.loadAll();

        SafetyNotice notice = wiring.noticesForVnr().get(0);
        assertEquals(1, notice.id);
        assertEquals("<b>Notice</b>", notice.getCoverText());
        // The relative attachment URL is resolved against the back end that served it.
        assertEquals(server.getUrl() + "/n1.pdf", notice.getAttachments().get(0).URL);
        assertTrue(wiring.materials.hasSupportMaterials(Collections.singletonList(VNR)));
        List<ProductTargetAudience> audiences = wiring.materials.getSupportMaterialsForPackages(Collections.singletonList(VNR));
        assertEquals("NURSE", audiences.get(0).getTargetAudience());
        SupportMaterial material = audiences.get(0).getSupportMaterials().get(0);
        assertEquals(server.getUrl() + "/m2.pdf", material.getTitleLink("Suomi"));
        ShortageNotification shortage = wiring.shortages.getShortageNotificationsForPackage("vnr", VNR).get(0);
        assertEquals("<p>Shortage 3</p>", shortage.getTitle());
    }

    @Test
    public void invalidNoticesMaterialsAndShortShortagesAreFilteredOut() throws Exception {
        // Notice 1 ends today and is kept. Notice 2 ended yesterday and notice 3 starts tomorrow,
        // so both are dropped. Shortage 6 runs 14 days, from -14 to 0, and is kept. Shortage 7
        // runs 13 days, from -3 to 10, and is dropped. Shortage 8 has no end and is kept.
        writeData(notice(1, "Current", -10, 0) + notice(2, "Expired", -30, -1) + notice(3, "Future", 1, 30),
                material(4, "Risk", true) + material(5, "Other", false),
                shortage(6, -14, 0) + shortage(7, -3, 10) + shortage(8, -3, null));
        Wiring wiring = new Wiring();

        wiring.loadAll();

        List<SafetyNotice> notices = wiring.notices.getSafetyNotices().blockingFirst();
        assertEquals(1, notices.size());
        assertEquals("Current", notices.get(0).Title);
        List<SupportMaterial> materials = wiring.materials.getSupportMaterialsForPackages(Collections.singletonList(VNR))
                .get(0).getSupportMaterials();
        assertEquals(1, materials.size());
        // Only the material marked as risk management is kept.
        assertEquals("Risk", materials.get(0).getTitle());
        List<ShortageNotification> shortages = wiring.shortages.getShortageNotifications().blockingFirst();
        // Newest first; the one with no end counts as over two weeks.
        assertEquals(2, shortages.size());
        // Shortage 8 starts at day -3, which is later than shortage 6 at day -14, so it comes
        // first.
        assertEquals(8, shortages.get(0).id);
        assertEquals(6, shortages.get(1).id);
    }

    @Test
    public void failedRequestsLeaveTheStoresAsTheyWere() throws Exception {
        writeData(notice(1, "Notice", -10, 10), material(2, "Material", true), shortage(3, -5, 25));
        new Wiring().loadAll();
        // With the files gone, every later request to the back end fails.
        for (File file : folder.getRoot().listFiles()) {
            assertTrue(file.delete());
        }

        // Saved yesterday, so each loader fetches again, and each fetch fails.
        Wiring later = new Wiring();
        // Moving the saved date back a day makes loadIfNecessary fetch again.
        later.notices.lastUpdatedDate.set(today.minusDays(1));
        later.materials.lastUpdatedDate.set(today.minusDays(1));
        later.shortages.lastUpdatedDate.set(today.minusDays(1));
        await(later.safetyLoader.loadIfNecessary());
        await(later.shortageLoader.loadIfNecessary());

        assertEquals("Notice", later.noticesForVnr().get(0).Title);
        assertTrue(later.materials.hasSupportMaterials(Collections.singletonList(VNR)));
        assertEquals(3, later.shortages.getShortageNotificationsForPackage("vnr", VNR).get(0).id);
        // A failed fetch does not move the saved date forward, so the next loadIfNecessary tries
        // again.
        assertEquals(today.minusDays(1), later.shortages.lastUpdatedDate.get());
    }

    @Test
    public void loadIfNecessaryDoesNotReloadOnTheSameDay() throws Exception {
        writeData(notice(1, "First", -10, 10), material(2, "Material", true), shortage(3, -5, 25));
        new Wiring().loadAll();
        // The back end now serves different data, but the saved date is today.
        writeData(notice(4, "Second", -10, 10), material(5, "Material", true), shortage(6, -5, 25));

        Wiring sameDay = new Wiring();
        await(sameDay.safetyLoader.loadIfNecessary());
        await(sameDay.shortageLoader.loadIfNecessary());

        // The date was set by the first load today, so loadIfNecessary did not fetch.
        assertEquals(today, sameDay.notices.lastUpdatedDate.get());
        assertEquals("First", sameDay.noticesForVnr().get(0).Title);
        assertEquals(3, sameDay.shortages.getShortageNotificationsForPackage("vnr", VNR).get(0).id);

        // load ignores the date and picks up the new data.
        await(sameDay.safetyLoader.load());
        assertEquals("Second", sameDay.noticesForVnr().get(0).Title);
    }
}
