/*
 * Checks that a document screen lists a shortage group and a safety group above its own sections,
 * and that their headers and notice rows act on taps. The test writes shortage, notice and
 * material XML into a temporary folder and starts a BackendServer over it. It then runs the safety
 * loader and the shortage loader to completion so their stores are filled, and only after that
 * builds DocumentActivity for the document read from the realm. Each loader is awaited in turn, so
 * the activity never sees half-filled stores. The server is kept in a field so the @After method
 * can stop it even when an assertion fails.
 */
package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationLoader;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.document.DocumentData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.LocalDate;

/**
 * The shortage and safety groups of a document whose package has a shortage, a safety notice and
 * a support material on the back-end stand-in, loaded into the stores as the app loads them.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentNoticeGroupsTest {

    /**
     * Each test gets a fresh folder that is deleted afterwards, so the XML files written here
     * never reach another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null if the test fails before SafetyData.serve returns.
     */
    private BackendServer server;

    @After
    public void stopServer() {
        TestBackend.stop(server);
    }

    /**
     * Subscribes to the load and polls every 10 ms, for up to 15 seconds, for its terminal event.
     * Between polls it idles the main looper so work the load posts to the main thread can run.
     * Afterwards the load must have emitted exactly one value, so a load still running at the
     * deadline fails that check.
     */
    private static void await(Observable<Object> load) throws InterruptedException {
        TestObserver<Object> observer = load.test();
        long end = System.currentTimeMillis() + 15000;
        while (!observer.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        observer.assertValueCount(1);
    }

    /**
     * Only rows that are laid out have a holder, and any other position gives null. That null
     * fails here with the position in the message rather than as a later NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Reads the text of the view with that id inside the row at the given position; the cast fails
     * if the id names something other than a TextView.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then runs the main-looper tasks due within the next second, so work the click posts,
     * delayed work included, is done before the test checks the list.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aDocumentShowsItsShortageAndSafetyGroupsAndANoticeOpensItsDialog() throws Exception {
        // A package list naming the document's own package, spliced into the material below so the
        // material belongs to this document.
        String vnr = "<PackageIds><PackageId>" + DocumentData.VNR + "</PackageId></PackageIds>";
        // The shortage is valid from five days ago to 25 days ahead, so it is current whenever the
        // test runs, and it names the document's package. The file goes into the same folder the
        // server is started on below.
        Files.write(new File(folder.getRoot(), "shortage-notifications.xml").toPath(), ("<ShortageNotifications>"
                + "<ShortageNotification document-id=\"3\" valid-from=\"" + LocalDate.now().minusDays(5) + "\" valid-to=\""
                + LocalDate.now().plusDays(25) + "\"><content><![CDATA[<p>Out of stock</p>]]></content>"
                + "<ShortagePackages><ShortagePackage id=\"" + DocumentData.VNR + "\" type=\"vnr\"/></ShortagePackages>"
                + "</ShortageNotification></ShortageNotifications>").getBytes(StandardCharsets.UTF_8));
        // Notice 1 is valid from ten days ago to ten days ahead. Both replace calls splice a
        // package list naming DocumentData.VNR into the generated XML: the notice's goes just
        // before its closing tag, the material's before its languages.
        server = SafetyData.serve(folder.getRoot(),
                SafetyData.notice(1, "Dosing error", -10, 10, "<p>Check the dose</p>").replace("</SafetyNotice>",
                        "<Packages><Package id=\"" + DocumentData.VNR + "\" type=\"VNR\"/></Packages></SafetyNotice>"),
                SafetyData.material(2, "Burana", "NURSE", "Dosing card").replace("<Languages>", vnr + "<Languages>"));
        // DocumentData.put fills the realm before the loaders run. The loaders write into stores
        // taken from the app's component, the same component the activity reads.
        App app = (App) RuntimeEnvironment.getApplication();
        DocumentData.put(app);
        AppComponent component = app.getAppComponent();
        await(new SafetyInformationLoader(app, component.getSafetyNoticeStore(), component.getSupportMaterialStore(),
                component.getHelper()).load());
        await(new ShortageNotificationLoader(app, component.getShortageNotificationStore(),
                component.getSharedService()).loadIfNecessary());
        DocumentResult burana;
        // The realm is closed when the block ends, so the DocumentResult has to be built inside
        // it.
        try (Realm realm = Realm.getDefaultInstance()) {
            burana = new DocumentResult(DocumentsManager.getDocument(realm, 1));
        }

        // The activity gets the intent DocumentData.started builds from the openDocument action
        // for Burana; idling afterwards lets the list bind its rows.
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class,
                DocumentData.started(actions -> actions.openDocument(burana))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The shortage group comes first, then safety information, then the document's own
        // sections starting with Indications.
        assertEquals("Shortage notifications", text(list, 0, R.id.header_title));
        assertEquals("Safety information", text(list, 1, R.id.header_title));
        assertEquals("Indications", text(list, 2, R.id.header_title));

        // The shortage header's holder, recycled for the safety header and back, shows the header
        // it is bound to, and its tap acts for that header alone.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Binding the shortage header's holder to the safety header must undo what the shortage
        // binding set: the warning icon is gone, the info icon is shown and the divider has the
        // plain colour. Rebinding to position 0 restores the shortage header before the tap below.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.header_warning_icon).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.header_info_icon).getVisibility());
        assertEquals(app.getColor(R.color.header_divider),
                ((ColorDrawable) holder.itemView.findViewById(R.id.header_divider).getBackground()).getColor());
        list.getAdapter().bindViewHolder(holder, 0);
        // Events logged so far are skipped, so only the events the tap logs are compared.
        int before = SafetyData.events(0).size();
        tap(row(list, 0).findViewById(R.id.header_container));
        assertEquals(List.of("VIEW_SHORTAGE_NOTIFICATION"), SafetyData.events(before));
        // Expanding the shortage header puts its content at position 1, a WebView whose loaded
        // page holds the shortage stylesheet and the CDATA text.
        WebView shortage = row(list, 1).findViewById(R.id.webView);
        String page = shadowOf(shortage).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("shortagestyle.css"));
        assertTrue(page.contains("<p>Out of stock</p>"));

        // With the shortage group open the safety header sits at position 2. Expanding it inserts
        // a subheader for notices, the notice row and a subheader for risk management materials.
        tap(row(list, 2).findViewById(R.id.header_container));
        assertEquals("Safety notices", text(list, 3, R.id.text));
        assertEquals("Dosing error", text(list, 4, R.id.notice_title));
        assertEquals("Risk management materials", text(list, 5, R.id.text));

        tap(row(list, 4).findViewById(R.id.notice_container));
        // The notice dialog is the activity's first fragment, and it must be showing, not only
        // added.
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof SafetyNoticeDialogFragment);
        assertTrue(((SafetyNoticeDialogFragment) dialog).getDialog().isShowing());
    }
}
