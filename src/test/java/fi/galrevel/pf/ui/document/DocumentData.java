/*
 * Writes a fixed manufacturer, three documents, the subsection headings and the metadata into the
 * default realm, and holds the helpers the screen tests share. put clears the realm and writes
 * everything in a single transaction. started captures the intent that DocumentActions fires from
 * a throwaway host activity. waitFor pumps the main looper until an asynchronous condition holds.
 * drawer, title and find dig views out of an activity. The tests call put before they build a
 * DocumentResult, because those results are read back from the written realm.
 */
package fi.galrevel.pf.ui.document;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.MainActivityBinding;

import documents.DocumentActions;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.realm.Address;
import fi.galrevel.pf.model.realm.ContactInfo;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Image;
import fi.galrevel.pf.model.realm.Item;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.Section;
import fi.galrevel.pf.model.realm.Subsection;
import fi.galrevel.pf.model.realm.SubsectionHeading;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.realm.TradeName;
import fi.galrevel.pf.model.realm.Vnr;

import io.realm.Realm;
import io.realm.RealmList;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The documents of manufacturer 5 "Pharmaco" (address and phone) in the app's documents realm:
 * SPC "Burana 400 mg" id 1 (ibuprofen, package {@link #VNR}) with its subsections Indications (order
 * 1), Dosage (order 2: a paragraph, a table and an image) and Section 12..23 (orders 3..14, one
 * paragraph each); SPC "Ibumax 200 mg" id 2 (ibuprofen); NOSPC "Burow" id 3 (ibuprofen). The
 * screens are opened with the intents DocumentActions builds.
 */
public final class DocumentData {
    /**
     * The only package number, attached to document 1.
     */
    public static final String VNR = "123456";
    /** Nothing listens here, so the images' loads fail at once and leave their views empty. */
    public static final String STORAGE = "http://127.0.0.1:9/files";

    /**
     * Holds only static members and is never instantiated.
     */
    private DocumentData() {
    }

    /** A RealmList of the items, for the model objects that tests build. */
    @SafeVarargs
    public static <T> RealmList<T> list(T... items) {
        // With no items this gives an empty, unmanaged list, so model fields get an empty list
        // instead of null.
        RealmList<T> list = new RealmList<>();
        for (T item : items) list.add(item);
        return list;
    }

    /**
     * Only the non-null contents are set; when imageUri is null the item has no image, and every
     * image is given width 100.
     */
    private static Item item(int order, String paragraph, String table, String imageUri) {
        Item item = new Item();
        item.order = order;
        item.paragraph = paragraph;
        item.table = table;
        item.listItems = list();
        if (imageUri != null) {
            item.image = new Image();
            item.image.uri = imageUri;
            item.image.width = 100;
        }
        return item;
    }

    /**
     * heading is the id of a SubsectionHeading, not its text, and order sets the display position.
     * Dosage is listed before Indications, yet Indications appears first on the screen.
     */
    private static Subsection subsection(int heading, int order, Item... items) {
        Subsection subsection = new Subsection();
        subsection.heading = heading;
        subsection.order = order;
        subsection.items = list(items);
        return subsection;
    }

    private static SubsectionHeading heading(int id, String text) {
        SubsectionHeading heading = new SubsectionHeading();
        heading.id = id;
        heading.text = text;
        return heading;
    }

    /**
     * The vnrs parameter takes any number of values; documents 2 and 3 are written without one.
     */
    private static Document document(int id, String type, String title, Vnr... vnrs) {
        TradeName name = new TradeName();
        // The trade name is the title's first word, so "Burana 400 mg" gives "Burana", which the
        // manufacturer screen shows upper-cased.
        name.name = title.split(" ")[0];
        name.dosageForms = list();
        Substance substance = new Substance();
        substance.name = "ibuprofen";
        Document document = new Document();
        document.documentId = id;
        document.type = type;
        document.title = title;
        // All three documents point to manufacturer 5, so its screen lists all three.
        document.manufacturerId = 5;
        document.tradeNames = list(name);
        document.spcTopLevelSubstances = list(substance);
        document.administrationRoutes = list();
        document.indications = list();
        document.vnrs = list(vnrs);
        document.sections = list();
        return document;
    }

    public static void put(App app) {
        // The realm must be configured before getDefaultInstance can open it.
        app.initRealmIfNeeded();
        // The transaction commits inside the block, and try-with-resources closes this instance
        // afterwards.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // The realm files outlive a test, so each starts from empty ones.
                r.deleteAll();
                Manufacturer manufacturer = new Manufacturer();
                manufacturer.id = 5;
                manufacturer.name = "Pharmaco";
                manufacturer.address = new Address();
                manufacturer.address.name = "Pharmaco Oy";
                manufacturer.address.street = "Main Street 1";
                manufacturer.address.zip = "00100";
                manufacturer.address.city = "Helsinki";
                manufacturer.contactInfo = new ContactInfo();
                manufacturer.contactInfo.phone = "+358 10 123";
                // copyToRealm also stores the nested address and contact info.
                r.copyToRealm(manufacturer);

                Vnr vnr = new Vnr();
                vnr.number = VNR;
                vnr.barcodes = list();
                Document burana = document(1, "spc", "Burana 400 mg", vnr);
                Section section = new Section();
                section.heading = 1;
                // Dosage (heading 11, order 2) comes before Indications (heading 10, order 1) in
                // the list; the screen sorts by order.
                section.subsections = list(
                        subsection(11, 2, item(0, "One tablet.", null, null),
                                item(1, null, "<table><tr><td>400 mg</td></tr></table>", null),
                                item(2, null, null, "images/dose.png")),
                        subsection(10, 1, item(0, "For pain.", null, null)));
                r.copyToRealm(heading(10, "Indications"));
                r.copyToRealm(heading(11, "Dosage"));
                for (int i = 12; i <= 23; i++) {
                    // i - 9 gives orders 3..14, so heading 12 gets order 3 and heading 23 gets
                    // order 14, after Indications and Dosage.
                    section.subsections.add(subsection(i, i - 9, item(0, "Text " + i, null, null)));
                    // Heading texts are stored as separate objects and linked to subsections only
                    // by id.
                    r.copyToRealm(heading(i, "Section " + i));
                }
                // All fourteen subsections sit in this one section.
                burana.sections.add(section);
                r.copyToRealm(burana);
                r.copyToRealm(document(2, "spc", "Ibumax 200 mg"));
                r.copyToRealm(document(3, "nospc", "Burow"));

                // storageBaseUrl is the base that image uris are resolved against, as the image
                // test shows.
                Metadata metadata = new Metadata();
                metadata.lastUpdateTime = new Date();
                metadata.storageBaseUrl = STORAGE;
                r.copyToRealm(metadata);
            });
        }
    }

    /** The intent that DocumentActions starts from a plain activity, for the given call. */
    public static Intent started(java.util.function.Consumer<DocumentActions> call) {
        // DocumentActions needs a host to start activities from; a bare activity is enough.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        App app = (App) host.getApplication();
        call.accept(new DocumentActions(host, app.getAppComponent().getAnalytics()));
        // Removes the started intent; the assert fails if the call started nothing.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Runs the main looper until the condition holds; realm queries and loads run on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fifteen-second deadline, measured in wall-clock time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Sleeping lets background threads progress, and idleFor then advances the looper
            // clock by 50 ms to run the results they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The drawer binding that holds a drawer screen's title and content. */
    public static MainActivityBinding drawer(Activity activity) {
        // The content frame's first child is the inflated root; getBinding gives null if that root
        // was not created through data binding.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The long title of a drawer screen. */
    public static String title(Activity activity) {
        return drawer(activity).titleText.getText().toString();
    }

    /**
     * Depth-first search that returns the view itself if it matches, otherwise the first match
     * among its children in order, or null if none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
