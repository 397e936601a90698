/*
 * Declares the analytics events the app can record; each method returns a Tracker, so calls chain,
 * as in tracker.search(q, type).trackScreen(screen, activity).
 */
package app.headers;

import android.app.Activity;

import app.navigation.NavigationSource;
import app.navigation.Screen;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;

public interface Tracker {
    Tracker viewSubsection(int documentId, int subsectionId);
    Tracker viewShortageNotification(int documentId, String shortageHeadline);
    Tracker search(String query, TargetType targetType);
    Tracker viewDocument(DocumentResult document, NavigationSource source, String manufacturerName);
    /**
     * In both implementations shown, the bookmark's document and subsection IDs are used to look
     * up the values that are logged.
     */
    Tracker removeBookmark(Bookmark bookmark);
    Tracker logError(String errorType, String errorDetail);
    Tracker searchBarcode(String query);
    /**
     * Differs from searchBarcode only in marking the barcode search as exact.
     */
    Tracker searchBarcodeExact(String query);
    Tracker addBookmark(Bookmark bookmark);
    Tracker viewLink(String url);
    Tracker addManufacturerBookmark(ManufacturerBookmark bookmark);
    /**
     * true selects external storage and false selects internal storage.
     */
    Tracker changeStorageLocation(boolean external);
    Tracker removeManufacturerBookmark(ManufacturerBookmark bookmark);
    Tracker viewSafetyNotice(int documentId, String noticeHeadline);
    Tracker searchManufacturer(String query);
    Tracker trackScreen(Screen screen, Activity activity);
    /**
     * Shown implementations log only the ID and title passed in, with no storage lookup.
     */
    Tracker viewRiskManagement(int documentId, String riskTitle);
}
