/*
 * Wraps a stored table fragment in a complete HTML page with a viewport tag and fixed CSS.
 * setTable stores the fragment, and getHtml builds a fresh page from it on every call. A table
 * that is still null yields a page with an empty body.
 */
package table;

/**
 * Builds the page that the table screen's WebView shows: one table from a document section, with
 * ruled cells, wider than the screen when it needs to be.
 */
public class TablePresenter {

    /**
     * border-collapse merges the borders of neighbouring cells into single 1px lines, so shared
     * edges do not double up.
     */
    private static final String STYLE = "<style>"
            + "body{margin:8px;font-family:sans-serif;font-size:14px;color:#212121}"
            + "table{border-collapse:collapse}"
            + "td,th{border:1px solid #8a8a8a;padding:4px;vertical-align:top}"
            + "th{background:#e3eef7}"
            + "</style>";

    private String table;

    /**
     * The table's HTML as the document stores it.
     */
    public void setTable(String table) {
        this.table = table;
    }

    public String getHtml() {
        // The viewport tag sets the page width to the device width. The table itself is not
        // constrained, so a wide one can extend past it.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
                + STYLE + "</head><body>" + (table == null ? "" : table) + "</body></html>";
    }

    /**
     * Holds nothing that needs releasing; the screen calls it when it goes away.
     */
    public void destroy() {
    }
}
