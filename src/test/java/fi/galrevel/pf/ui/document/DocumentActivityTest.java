/*
 * Tests the document screen under Robolectric against the realm that DocumentData fills. Each test
 * builds its launching intent the way the app does, starts DocumentActivity, drains the main
 * looper and then reads RecyclerView rows by adapter position. putDocuments refills the realm and
 * keeps a default Realm open for the whole test, and closeRealm releases it. The tests cover the
 * initial section list, expanding one header, opening on a given subsection id, and the intents
 * and WebView content for a table and an image.
 */
package fi.galrevel.pf.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.items.ExpandableHeaderItem;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;
import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.realm.Image;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.image.ImageActivity;
import fi.galrevel.pf.ui.table.TableActivity;

import io.realm.Realm;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The SPC document screen opened as the app opens it, on the documents of DocumentData.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    /**
     * Stays open for the whole test so the objects read through DocumentsManager stay live; it is
     * closed in closeRealm.
     */
    private Realm realm;
    private DocumentResult burana;

    @Before
    public void putDocuments() {
        App app = (App) RuntimeEnvironment.getApplication();
        DocumentData.put(app);
        realm = Realm.getDefaultInstance();
        // DocumentData.put must run first, because it deletes everything before writing; document
        // 1 is the SPC with fourteen subsections.
        burana = new DocumentResult(DocumentsManager.getDocument(realm, 1));
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    private static DocumentActivity open(Intent intent) {
        // Fails early if the intent targets another screen, for example the NOSPC one.
        assertEquals(DocumentActivity.class.getName(), intent.getComponent().getClassName());
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        // Runs the work posted during setup, such as adapter updates, before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(DocumentActivity activity) {
        return activity.findViewById(R.id.recycler);
    }

    private static View row(RecyclerView list, int position) {
        // Rows that are not laid out have no holder, so this returns null; the assert message
        // names the missing position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tapHeader(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.header_container).performClick();
        // Advancing the clock by one second lets delayed work from the click, such as the expand
        // animation and the inserted rows, finish; a plain idle would run only the tasks already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsItsSectionsAndATapOpensOne() {
        DocumentActivity activity = open(DocumentData.started(actions -> actions.openDocument(burana)));
        RecyclerView list = list(activity);
        assertEquals("Burana 400 mg", DocumentData.title(activity));
        // The 14 subsections by order, then the holder's details, open from the start.
        assertEquals(14 + 3, list.getAdapter().getItemCount());
        assertEquals("Indications", text(row(list, 0), R.id.header_title));
        assertEquals("Dosage", text(row(list, 1), R.id.header_title));

        // Expanding Dosage at position 1 inserts its three items at 2..4, so Section 12 moves from
        // position 2 to 5.
        tapHeader(list, 1);

        // The 17 rows plus Dosage's paragraph, table and image make 20.
        assertEquals(14 + 3 + 3, list.getAdapter().getItemCount());
        assertEquals("One tablet.", text(row(list, 2), R.id.text));
        // The table item is shown as a button; the next test clicks it to open the table screen.
        assertNotNull(row(list, 3).findViewById(R.id.button));
        assertNotNull(row(list, 4).findViewById(R.id.sub_image));
        assertEquals("Section 12", text(row(list, 5), R.id.header_title));
    }

    @Test
    public void aSubsectionIdOpensThatSectionAndScrollsToIt() {
        // Asks for subsection id 23; the plain host activity only supplies a context for the
        // intent.
        DocumentActivity activity = open(DocumentActivity.createIntent(
                Robolectric.buildActivity(android.app.Activity.class).setup().get(), burana, 23));
        RecyclerView list = list(activity);
        // Sections are kept in subsection order, so index 13 is the fourteenth, heading 23 with
        // order 14.
        ExpandableHeaderItem section = (ExpandableHeaderItem) activity.presenter.getSections().get(13);
        assertEquals(23, section.getSectionId());
        assertTrue(section.isExpanded());

        // Three seconds lets the delayed scroll to the opened section run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("Section 23", text(row(list, 13), R.id.header_title));
        assertEquals("Text 23", text(row(list, 14), R.id.text));
        // A first visible position above 0 shows that the list scrolled away from the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    /**
     * Starts the given screen with the intent and returns the last loadDataWithBaseURL call
     * recorded by its WebView's shadow.
     */
    private static ShadowWebView.LoadDataWithBaseURL loaded(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        android.app.Activity activity = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent)
                .setup().get();
        WebView web = activity.findViewById(R.id.webView);
        return shadowOf(web).getLastLoadDataWithBaseURL();
    }

    @Test
    public void aTableOpensTheTableScreenAndAnImageTheImageScreen() {
        // The manufacturer's logo heads the list.
        realm.executeTransaction(r -> {
            // The logo row at position 0 shifts every later row by one: Dosage moves to 2, and its
            // table button and image move to 4 and 5.
            Image logo = new Image();
            logo.uri = "img/logo.png";
            // copyToRealm returns the managed copy, which can be linked to the managed
            // manufacturer inside the transaction.
            DocumentsManager.getManufacturer(r, 5).realmSet$image(r.copyToRealm(logo));
        });
        DocumentActivity activity = open(DocumentData.started(actions -> actions.openDocument(burana)));
        RecyclerView list = list(activity);
        // Position 2 is Dosage now that the logo heads the list.
        tapHeader(list, 2);

        row(list, 4).findViewById(R.id.button).performClick();
        // getNextStartedActivity removes the intent that the click started and hands it to the
        // table screen.
        ShadowWebView.LoadDataWithBaseURL table = loaded(shadowOf(activity).getNextStartedActivity(), TableActivity.class);
        assertEquals("file:///android_asset/", table.baseUrl);
        assertTrue(table.data.contains("<table><tr><td>400 mg</td></tr></table>"));

        row(list, 5).findViewById(R.id.sub_image).performClick();
        ShadowWebView.LoadDataWithBaseURL image = loaded(shadowOf(activity).getNextStartedActivity(), ImageActivity.class);
        // The image address is the metadata storage base joined to the item's uri.
        assertTrue(image.data.contains("<img src=\"" + DocumentData.STORAGE + "/images/dose.png\""));

        // The logo's holder, recycled for the image, leaves the logo's fixed height behind.
        RecyclerView.ViewHolder logo = list.findViewHolderForAdapterPosition(0);
        // Binding the image at position 5 into the logo's holder plays out a recycled view; the
        // image view's height must be reset, not kept.
        list.getAdapter().bindViewHolder(logo, 5);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT,
                logo.itemView.findViewById(R.id.sub_image).getLayoutParams().height);
    }
}
