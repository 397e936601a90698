package app.navigation;

/**
 * Where the user opened a document from, sent with Tracker.viewDocument as NAVIGATE_FROM.
 */
public enum NavigationSource {
    /** A search result or suggestion. */
    SEARCH,
    /** A scanned barcode. */
    BARCODE,
    /** The related-substances list of a document. */
    SUBSTANCES,
    /** The bookmarks list. */
    BOOKMARKS
}
