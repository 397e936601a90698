/*
 * Lists the parameter keys attached to analytics events; renaming a constant changes the key that
 * gets reported.
 */
package app.events;

/**
 * Analytics parameter keys; the constant's name is sent as the key. BARCODE is also sent as the
 * item_category value of barcode searches.
 */
public enum ParamKey {
    BARCODE,
    DOCUMENT_ID,
    DOCUMENT_TYPE,
    ERROR_LABEL,
    ERROR_TYPE,
    MANUFACTURER,
    MANUFACTURER_ID,
    NAVIGATE_FROM,
    PAGE_TITLE,
    STORAGE_LOCATION,
    SUBSECTION_ID,
    SUBSECTION_NAME,
    TITLE,
    TRADE_NAME,
    URI
}
