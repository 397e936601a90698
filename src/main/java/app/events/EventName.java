/*
 * Lists the app's own analytics event names, one for each tracked action or error; renaming a
 * constant changes the name that gets reported.
 */
package app.events;

/**
 * Analytics event names; the constant's name is sent as the event name. Searches and screen views
 * use Firebase's own "search" and "screen_view" events instead.
 */
public enum EventName {
    ADD_BOOKMARK,
    CHANGE_STORAGE_LOCATION,
    ERROR,
    REMOVE_BOOKMARK,
    VIEW_DOCUMENT,
    VIEW_LINK,
    VIEW_RISK_MANAGEMENT,
    VIEW_SAFETY_NOTICE,
    VIEW_SHORTAGE_NOTIFICATION,
    VIEW_SUBSECTION
}
