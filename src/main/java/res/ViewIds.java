/*
 * Mirrors nine view and menu-item ids in static fields, copied from the generated R on first class
 * load. The fields are non-final, so they are not compile-time constants and cannot be used as
 * switch labels.
 */
package res;

import fi.galrevel.pf.R;

/**
 * View and menu-item ids: the drawer menu, bookmark menu items and fast scrollers.
 * Non-final static ids set in the static initializer, valued from the generated R.
 */
public abstract class ViewIds {
    public static int bookmark;
    public static int bookmarkButton;
    /**
     * R.id.fastScroller and R.id.fast_scroller are two distinct ids, each kept under its own name,
     * so a layout using either one can be looked up.
     */
    public static int fastScroller;
    public static int fast_scroller;
    public static int navBookmarks;
    public static int navSafetyInformation;
    public static int navSearch;
    public static int navSettings;
    public static int navShortageNotifications;

    static {
        ViewIds.bookmark = R.id.bookmark;
        ViewIds.bookmarkButton = R.id.bookmarkButton;
        ViewIds.fastScroller = R.id.fastScroller;
        ViewIds.fast_scroller = R.id.fast_scroller;
        ViewIds.navBookmarks = R.id.navBookmarks;
        ViewIds.navSafetyInformation = R.id.navSafetyInformation;
        ViewIds.navSearch = R.id.navSearch;
        ViewIds.navSettings = R.id.navSettings;
        ViewIds.navShortageNotifications = R.id.navShortageNotifications;
    }
}
