/*
 * Bundles a DocumentResult with the manufacturer, the query string that found it, and flags for a
 * safety notice and a shortage notification.
 */
package fi.galrevel.pf.model;

public class SearchResult {
    private final String manufacturer;
    private final String searchString;
    private final DocumentResult documentResult;
    private final boolean hasSafetyNotice;
    private final boolean hasShortageNotification;

    public SearchResult(DocumentResult documentResult,
                        String manufacturer,
                        String searchString,
                        boolean hasSafetyNotice,
                        boolean hasShortageNotification)
    {
        this.documentResult = documentResult;
        this.manufacturer = manufacturer;
        this.searchString = searchString;
        this.hasSafetyNotice = hasSafetyNotice;
        this.hasShortageNotification = hasShortageNotification;
    }

    public DocumentResult documentResult() {
        return documentResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchResult that = (SearchResult) o;
        return this.documentResult.equals(that.documentResult);
    }

    public boolean hasSafetyNotice() {
        return hasSafetyNotice;
    }

    public boolean hasShortageNotification() {
        return hasShortageNotification;
    }

    @Override
    public int hashCode() {
        return this.documentResult.hashCode();
    }

    public String manufacturer() {
        return manufacturer;
    }

    public String searchString() {
        return searchString;
    }
}
