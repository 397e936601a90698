/*
 * Holds color resource ids in public static int fields that a static initializer fills when the
 * class is first used, and other code reads them from here, as SearchResultItem reads
 * searchHighlight to resolve its highlight color. The color7f fields and searchHighlight get fixed
 * integer literals, while the named fields copy their values from the generated R.color class. No
 * field is final, so any code can overwrite an id after initialization.
 */
package app.res;

import fi.galrevel.pf.R;

/**
 * Abstract and holding only static members, so it works as an id holder and cannot be instantiated
 * directly.
 */
public abstract class ColorIds {
    public static int color7f050032;
    public static int color7f050067;
    public static int color7f05006c;
    public static int color7f05006d;
    public static int color7f05006e;
    public static int color7f05006f;
    public static int color7f050070;
    public static int color7f05007a;
    /** Background color of matched query terms in search results. */
    public static int searchHighlight;

    public static int arrow_tint;
    public static int fast_scroller;
    public static int filterHighlight;
    public static int header_background;
    public static int header_divider;
    public static int header_expanded_background;
    public static int highlightedBackground;
    public static int safety_information_background;
    public static int shortage_notification_background;
    public static int shortage_notification_divider;

    public static int fastScrollerColor;
    public static int fastScrollerHandle;
    public static int highlight;

    static {
        ColorIds.color7f050032 = 2131034162;
        ColorIds.color7f050067 = 2131034215;
        ColorIds.color7f05006c = 2131034220;
        ColorIds.color7f05006d = 2131034221;
        ColorIds.color7f05006e = 2131034222;
        ColorIds.color7f05006f = 2131034223;
        ColorIds.color7f050070 = 2131034224;
        ColorIds.color7f05007a = 2131034234;
        // A literal rather than an R lookup, so regenerating R leaves it unchanged; it must still
        // name a color resource, because ContextCompat.getColor throws Resources.NotFoundException
        // for an unknown id.
        ColorIds.searchHighlight = 2131035074;
        // Document screens
        ColorIds.arrow_tint = R.color.arrow_tint;
        ColorIds.fast_scroller = R.color.fast_scroller;
        ColorIds.filterHighlight = R.color.filterHighlight;
        ColorIds.header_background = R.color.header_background;
        ColorIds.header_divider = R.color.header_divider;
        ColorIds.header_expanded_background = R.color.header_expanded_background;
        ColorIds.highlightedBackground = R.color.highlightedBackground;
        ColorIds.safety_information_background = R.color.safety_information_background;
        ColorIds.shortage_notification_background = R.color.shortage_notification_background;
        ColorIds.shortage_notification_divider = R.color.shortage_notification_divider;
        // Drawer, screens and their items
        ColorIds.fastScrollerColor = R.color.fastScrollerColor;
        ColorIds.fastScrollerHandle = R.color.fastScrollerHandle;
        ColorIds.highlight = R.color.highlight;
    }
}
