/*
 * Implements Tracker by passing each call, with its arguments unchanged, to the FirebaseTracker
 * held in a final field, then returning itself so calls can be chained. The delegate's own return
 * value is dropped, so a chain of calls keeps going through this wrapper and never switches to the
 * FirebaseTracker directly. The constructor alone decides which tracker is wired in, and nothing
 * here reads or changes shared state.
 */
package app.headers;

import android.app.Activity;

import app.navigation.NavigationSource;
import app.navigation.Screen;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;

public class DelegatingTracker implements Tracker {

    /**
     * Set once in the constructor with no null check, so a null delegate only shows up as a
     * NullPointerException on the first forwarded call.
     */
    private final FirebaseTracker delegate;

    public DelegatingTracker(FirebaseTracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public Tracker viewSubsection(int documentId, int subSectionId) {
        delegate.viewSubsection(documentId, subSectionId);
        // Returns this wrapper rather than the delegate's result, so a chain such as
        // tracker.search(q, type).logError(t, m) stays on the DelegatingTracker.
        return this;
    }

    @Override
    public Tracker viewShortageNotification(int documentId, String subject) {
        delegate.viewShortageNotification(documentId, subject);
        return this;
    }

    @Override
    public Tracker search(String query, TargetType targetType) {
        delegate.search(query, targetType);
        return this;
    }

    @Override
    public Tracker viewDocument(DocumentResult result, NavigationSource navigateFrom, String manufacturerName) {
        delegate.viewDocument(result, navigateFrom, manufacturerName);
        return this;
    }

    @Override
    public Tracker removeBookmark(Bookmark bookmark) {
        delegate.removeBookmark(bookmark);
        return this;
    }

    @Override
    public Tracker logError(String errorType, String errorMsg) {
        delegate.logError(errorType, errorMsg);
        return this;
    }

    @Override
    public Tracker searchBarcode(String query) {
        delegate.searchBarcode(query);
        return this;
    }

    @Override
    public Tracker searchBarcodeExact(String query) {
        delegate.searchBarcodeExact(query);
        return this;
    }

    @Override
    public Tracker addBookmark(Bookmark bookmark) {
        delegate.addBookmark(bookmark);
        return this;
    }

    @Override
    public Tracker viewLink(String url) {
        // The URL goes through as given; the delegate stores it under a single parameter with no
        // parsing or checks.
        delegate.viewLink(url);
        return this;
    }

    @Override
    public Tracker addManufacturerBookmark(ManufacturerBookmark bookmark) {
        delegate.addManufacturerBookmark(bookmark);
        return this;
    }

    @Override
    public Tracker changeStorageLocation(boolean isExternalStorage) {
        delegate.changeStorageLocation(isExternalStorage);
        return this;
    }

    @Override
    public Tracker removeManufacturerBookmark(ManufacturerBookmark bookmark) {
        delegate.removeManufacturerBookmark(bookmark);
        return this;
    }

    @Override
    public Tracker viewSafetyNotice(int documentId, String subject) {
        delegate.viewSafetyNotice(documentId, subject);
        return this;
    }

    @Override
    public Tracker searchManufacturer(String query) {
        delegate.searchManufacturer(query);
        return this;
    }

    @Override
    public Tracker trackScreen(Screen screen, Activity activity) {
        // The activity is passed on as-is; the delegate reads only its runtime class name from it.
        delegate.trackScreen(screen, activity);
        return this;
    }

    @Override
    public Tracker viewRiskManagement(int documentId, String subject) {
        // Like every other method here, it adds no checks of its own, so any validation or lookup
        // happens in the delegate.
        delegate.viewRiskManagement(documentId, subject);
        return this;
    }
}
