/*
 * Analytics screen names; renaming a constant changes the name reported for that screen.
 */
package app.navigation;

/**
 * Screens reported to analytics by Tracker.trackScreen; the constant's name is sent as the
 * screen name.
 */
public enum Screen {
    ABOUT,
    DOCUMENT,
    FAVORITES,
    IMAGE,
    MANUFACTURER,
    NOSPC,
    RISK_MANAGEMENT,
    SAFETY_INFORMATION,
    SAFETY_NOTICES,
    SCAN,
    SEARCH,
    SETTINGS,
    SHORTAGE_NOTIFICATIONS
}
