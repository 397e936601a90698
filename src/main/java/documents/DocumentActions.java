/*
 * Starts the app's screens from one activity, each through the target activity's own intent
 * factory. The document entry points differ only in the NavigationSource, manufacturer name and
 * subsection they pass to openFrom, which alone both reports to the tracker and starts the screen;
 * manufacturer, scanner, image and table screens start without tracking.
 */
package documents;

import android.app.Activity;

import app.headers.Tracker;
import app.navigation.NavigationSource;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.ui.barcode.BarcodeCaptureActivity;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.image.ImageActivity;
import fi.galrevel.pf.ui.manufacturer.ManufacturerActivity;
import fi.galrevel.pf.ui.nospc.NospcActivity;
import fi.galrevel.pf.ui.table.TableActivity;

/**
 * Opens the app's screens from the activity it was built for. Every document opened here is
 * reported to the tracker with where it was opened from.
 */
public class DocumentActions {
    private final Activity activity;
    private final Tracker tracker;

    public DocumentActions(Activity activity, Tracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    /**
     * SPC documents open in DocumentActivity, NOSPC documents in NospcActivity; other types have
     * no document screen and open nothing. A subsection opens an SPC document at that section; a
     * NOSPC document has no sections.
     */
    private void openFrom(DocumentResult document, NavigationSource source, String manufacturerName,
                          Integer subsectionId) {
        // Tracking precedes the start and happens only for the two document types, so an
        // unsupported type is neither reported nor opened.
        if (document.type() == TargetType.SPC) {
            tracker.viewDocument(document, source, manufacturerName);
            // subsectionId is passed through even when null, as it always is except from
            // openBookmark.
            activity.startActivity(DocumentActivity.createIntent(activity, document, subsectionId));
        } else if (document.type() == TargetType.NOSPC) {
            tracker.viewDocument(document, source, manufacturerName);
            activity.startActivity(NospcActivity.createIntent(activity, document));
        }
    }

    /**
     * A result picked from the search list.
     */
    public void open(SearchResult result) {
        // Same target as openResult; only the reported source differs.
        openFrom(result.documentResult(), NavigationSource.SEARCH, result.manufacturer(), null);
    }

    /**
     * A result picked from a document's related substances.
     */
    public void openResult(SearchResult result) {
        openFrom(result.documentResult(), NavigationSource.SUBSTANCES, result.manufacturer(), null);
    }

    /**
     * A document found by a scanned barcode. The scan knows no manufacturer name; the tracker
     * reads the manufacturer from the document itself.
     */
    public void openDocument(DocumentResult document) {
        openFrom(document, NavigationSource.BARCODE, null, null);
    }

    /**
     * A bookmark, at the bookmarked section when one is given. The bookmark knows no manufacturer
     * name either.
     */
    public void openBookmark(DocumentResult document, Integer subsectionId) {
        openFrom(document, NavigationSource.BOOKMARKS, null, subsectionId);
    }

    /**
     * Takes a bare id, needs no document and reports nothing.
     */
    public void openManufacturer(int manufacturerId) {
        activity.startActivity(ManufacturerActivity.createIntent(activity, manufacturerId));
    }

    /**
     * The search screen's menu action: the barcode scanner, with auto focus and without flash.
     */
    public void openBarcodeScanner() {
        activity.startActivity(BarcodeCaptureActivity.newIntent(activity, true, false));
    }

    public void openImage(String imageUrl, String title) {
        activity.startActivity(ImageActivity.createIntent(activity, imageUrl, title));
    }

    /**
     * A table button in a document section: the table's HTML, and the document title shown above
     * it.
     */
    public void openTable(String tableHtml, String title) {
        activity.startActivity(TableActivity.createIntent(activity, tableHtml, title));
    }
}
