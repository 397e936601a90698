package app.errors;

/**
 * Kinds of error reported to the tracker; sent as the constant's name.
 */
public enum ErrorCategory {
    /** Stored document content that cannot be shown, e.g. an empty list item. */
    CONTENT_ERROR
}
