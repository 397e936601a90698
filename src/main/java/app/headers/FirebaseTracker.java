/*
 * Turns each Tracker call into a Firebase Analytics event. Each public method fills a Bundle with
 * parameters and hands it, with an event name, to logEvent, which writes a debug log line and
 * passes both to FirebaseAnalytics. Calls that carry only IDs or bookmarks open the default Realm
 * in try-with-resources to look up the document, its manufacturer and the subsection heading, copy
 * plain values into the Bundle, and close the Realm before the event is sent. The search-type
 * calls share the event name "search" and are told apart by "item_category" and, for barcodes,
 * "value". Each public method returns this so calls can be chained.
 */
package app.headers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.events.EventName;
import app.events.ParamKey;
import logging.Logger;
import app.navigation.NavigationSource;
import app.navigation.Screen;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;
import fi.galrevel.pf.realm.DocumentsManager;

import io.realm.Realm;

public class FirebaseTracker implements Tracker {

    /**
     * Obtained once from FirebaseAnalytics.getInstance with the constructor's context and reused
     * for every event.
     */
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Kept only so DocumentsManager.getHeading can resolve subsection headings.
     */
    private final Context context;

    public FirebaseTracker(Context context) {
        this.context = context;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Common exit for every event: the Bundle's toString is logged at debug level before sending,
     * and returning this lets the public methods return this call's result directly.
     */
    private FirebaseTracker logEvent(String eventName, Bundle params) {
        Logger.debug("FBEVENT: %1$s PARAMS: %2$s", eventName, params.toString());
        firebaseAnalytics.logEvent(eventName, params);
        return this;
    }

    @Override
    public Tracker viewSubsection(int documentId, int subSectionId) {
        final Bundle params = new Bundle();
        // Values are copied out of Realm objects inside this block because those objects can no
        // longer be read once try-with-resources closes the Realm; only the Bundle leaves the
        // block.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Document values
            Document doc = DocumentsManager.getDocument(realm, documentId);
            // documentId must resolve to a stored document: doc is used with no null check, so if
            // getDocument returns null this line throws a NullPointerException and no event is
            // logged.
            Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, doc.realmGet$manufacturerId());
            String subsectionName = DocumentsManager.getHeading(realm, subSectionId, context);
            DocumentResult documentResult = new DocumentResult(doc);
            // Compile params
            params.putInt(ParamKey.DOCUMENT_ID.toString(), documentId);
            params.putInt(ParamKey.SUBSECTION_ID.toString(), subSectionId);
            params.putString(ParamKey.SUBSECTION_NAME.toString(), subsectionName);
            params.putString(ParamKey.DOCUMENT_TYPE.toString(), documentResult.type().toString());
            params.putString(ParamKey.TRADE_NAME.toString(), documentResult.tradeName());
            // A missing manufacturer is logged as an empty string, so the MANUFACTURER key is
            // always present in this event.
            params.putString(ParamKey.MANUFACTURER.toString(), manufacturer != null ? manufacturer.realmGet$name() : "");
        }
        return logEvent(EventName.VIEW_SUBSECTION.toString(), params);
    }

    @Override
    public Tracker viewShortageNotification(int documentId, String subject) {
        final Bundle params = new Bundle();
        params.putInt(ParamKey.DOCUMENT_ID.toString(), documentId);
        params.putString(ParamKey.TITLE.toString(), subject);
        return logEvent(EventName.VIEW_SHORTAGE_NOTIFICATION.toString(), params);
    }

    @Override
    public Tracker search(String query, TargetType targetType) {
        final Bundle params = new Bundle();
        // Uses literal keys instead of ParamKey, with the target type's toString as the category;
        // a null targetType throws here before anything is logged.
        params.putString("search_term", query);
        params.putString("item_category", targetType.toString());
        return logEvent("search", params);
    }

    @Override
    public Tracker viewDocument(DocumentResult result, NavigationSource navigateFrom, final String manufacturerName) {
        final Bundle params = new Bundle();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Document values
            Document doc = DocumentsManager.getDocument(realm, result.id());
            Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, doc.realmGet$manufacturerId());
            // Compile params
            params.putString(ParamKey.PAGE_TITLE.toString(), doc.realmGet$title());
            params.putInt(ParamKey.DOCUMENT_ID.toString(), result.id());
            params.putString(ParamKey.DOCUMENT_TYPE.toString(), result.type().toString());
            params.putString(ParamKey.TRADE_NAME.toString(), result.tradeName());
            params.putString(ParamKey.MANUFACTURER.toString(), manufacturer != null ? manufacturer.realmGet$name() : "");
            // navigateFrom must not be null, because toString is called on it directly.
            params.putString(ParamKey.NAVIGATE_FROM.toString(), navigateFrom.toString());
        }
        return logEvent(EventName.VIEW_DOCUMENT.toString(), params);
    }

    @Override
    public Tracker removeBookmark(Bookmark bookmark) {
        final Bundle params = new Bundle();
        try (Realm realm = Realm.getDefaultInstance()) {
            // IDs
            int documentId = bookmark.documentId();
            int subsectionId = bookmark.subsectionId();
            // Document values
            Document doc = DocumentsManager.getDocument(realm, documentId);
            Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, doc.realmGet$manufacturerId());
            String subsectionName = DocumentsManager.getHeading(realm, subsectionId, context);
            DocumentResult documentResult = new DocumentResult(doc);
            // Compile params
            params.putInt(ParamKey.DOCUMENT_ID.toString(), documentId);
            params.putInt(ParamKey.SUBSECTION_ID.toString(), subsectionId);
            params.putString(ParamKey.SUBSECTION_NAME.toString(), subsectionName);
            params.putString(ParamKey.DOCUMENT_TYPE.toString(), documentResult.type().toString());
            params.putString(ParamKey.TRADE_NAME.toString(), documentResult.tradeName());
            params.putString(ParamKey.MANUFACTURER.toString(), manufacturer != null ? manufacturer.realmGet$name() : "");
        }
        return logEvent(EventName.REMOVE_BOOKMARK.toString(), params);
    }

    @Override
    public Tracker logError(String errorType, String errorMsg) {
        final Bundle params = new Bundle();
        params.putString(ParamKey.ERROR_TYPE.toString(), errorType);
        params.putString(ParamKey.ERROR_LABEL.toString(), errorMsg);
        return logEvent(EventName.ERROR.toString(), params);
    }

    @Override
    public Tracker searchBarcode(String query) {
        final Bundle params = new Bundle();
        params.putString("search_term", query);
        params.putString("item_category", ParamKey.BARCODE.toString());
        // The value flag marks the barcode search as not exact; searchBarcodeExact sends the same
        // keys with true.
        params.putBoolean("value", false);
        return logEvent("search", params);
    }

    @Override
    public Tracker searchBarcodeExact(String query) {
        final Bundle params = new Bundle();
        params.putString("search_term", query);
        params.putString("item_category", ParamKey.BARCODE.toString());
        params.putBoolean("value", true);
        return logEvent("search", params);
    }

    @Override
    public Tracker addBookmark(Bookmark bookmark) {
        final Bundle params = new Bundle();
        try (Realm realm = Realm.getDefaultInstance()) {
            // IDs
            int documentId = bookmark.documentId();
            // Same precondition as the other lookups: the bookmark's document must exist, because
            // doc is read without a null check.
            int subsectionId = bookmark.subsectionId();
            // Document values
            Document doc = DocumentsManager.getDocument(realm, documentId);
            Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, doc.realmGet$manufacturerId());
            String subsectionName = DocumentsManager.getHeading(realm, subsectionId, context);
            DocumentResult documentResult = new DocumentResult(doc);
            // Compile params
            params.putInt(ParamKey.DOCUMENT_ID.toString(), documentId);
            params.putInt(ParamKey.SUBSECTION_ID.toString(), subsectionId);
            params.putString(ParamKey.SUBSECTION_NAME.toString(), subsectionName);
            params.putString(ParamKey.DOCUMENT_TYPE.toString(), documentResult.type().toString());
            params.putString(ParamKey.TRADE_NAME.toString(), documentResult.tradeName());
            params.putString(ParamKey.MANUFACTURER.toString(), manufacturer != null ? manufacturer.realmGet$name() : "");
        }
        return logEvent(EventName.ADD_BOOKMARK.toString(), params);
    }

    @Override
    public Tracker viewLink(String url) {
        final Bundle params = new Bundle();
        params.putString(ParamKey.URI.toString(), url);
        return logEvent(EventName.VIEW_LINK.toString(), params);
    }

    @Override
    public Tracker addManufacturerBookmark(ManufacturerBookmark bookmark) {
        final Bundle params = new Bundle();
        try (Realm realm = Realm.getDefaultInstance()) {
            Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, bookmark.manufacturerId());
            // If no manufacturer is found, the method returns without logging any event, and
            // try-with-resources still closes the Realm on this early return.
            if (manufacturer == null) return this;
            params.putInt(ParamKey.MANUFACTURER_ID.toString(), manufacturer.realmGet$id());
            params.putString(ParamKey.MANUFACTURER.toString(), manufacturer.realmGet$name());
        }
        // Shares the ADD_BOOKMARK event name with document bookmarks; this event carries
        // MANUFACTURER_ID and no DOCUMENT_ID, which is how the two kinds differ.
        return logEvent(EventName.ADD_BOOKMARK.toString(), params);
    }

    @Override
    public Tracker changeStorageLocation(boolean isExternalStorage) {
        final Bundle params = new Bundle();
        // The flag is logged as text, for example true becomes "external" and false becomes
        // "internal".
        params.putString(ParamKey.STORAGE_LOCATION.toString(), (isExternalStorage) ? "external" : "internal");
        return logEvent(EventName.CHANGE_STORAGE_LOCATION.toString(), params);
    }

    @Override
    public Tracker removeManufacturerBookmark(ManufacturerBookmark bookmark) {
        final Bundle params = new Bundle();
        try (Realm realm = Realm.getDefaultInstance()) {
            Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, bookmark.manufacturerId());
            // As in addManufacturerBookmark, an unknown manufacturer means no event is logged at
            // all.
            if (manufacturer == null) return this;
            params.putInt(ParamKey.MANUFACTURER_ID.toString(), manufacturer.realmGet$id());
            params.putString(ParamKey.MANUFACTURER.toString(), manufacturer.realmGet$name());
        }
        // Reuses the REMOVE_BOOKMARK event name, so document and manufacturer removals differ only
        // in which ID key the parameters carry.
        return logEvent(EventName.REMOVE_BOOKMARK.toString(), params);
    }

    @Override
    public Tracker viewSafetyNotice(int documentId, String subject) {
        final Bundle params = new Bundle();
        params.putInt(ParamKey.DOCUMENT_ID.toString(), documentId);
        params.putString(ParamKey.TITLE.toString(), subject);
        return logEvent(EventName.VIEW_SAFETY_NOTICE.toString(), params);
    }

    @Override
    public Tracker searchManufacturer(String query) {
        final Bundle params = new Bundle();
        params.putString("search_term", query);
        // The category is the MANUFACTURER key's text, which keeps these searches apart from
        // barcode and target-type searches under the same "search" event.
        params.putString("item_category", ParamKey.MANUFACTURER.toString());
        return logEvent("search", params);
    }


    // Screen tracking

    @Override
    public Tracker trackScreen(Screen screen, Activity activity) {
        // Only the simple name of the runtime class is sent, so an Activity subclass named
        // MainActivity is logged as "MainActivity" with no package.
        String clazzName = activity.getClass().getSimpleName();

        final Bundle params = new Bundle();
        params.putString("screen_name", screen.toString());
        params.putString("screen_class", clazzName);
        // Sent under the literal name "screen_view" rather than an EventName constant, together
        // with the screen's toString.
        return logEvent("screen_view", params);
    }

    @Override
    public Tracker viewRiskManagement(int documentId, String subject) {
        final Bundle params = new Bundle();
        params.putInt(ParamKey.DOCUMENT_ID.toString(), documentId);
        params.putString(ParamKey.TITLE.toString(), subject);
        // Shortage notifications, safety notices and risk management events all send DOCUMENT_ID
        // and TITLE and differ only in their event name.
        return logEvent(EventName.VIEW_RISK_MANAGEMENT.toString(), params);
    }
}
