package res;

import fi.galrevel.pf.R;

/**
 * Layouts inflated by bindings.
 * Non-final static ids set in the static initializer, valued from the generated R.
 */
public abstract class LayoutIds {
    public static int navFooter;
    public static int webViewFragment;
    public static int listFragment;

    static {
        LayoutIds.navFooter = R.layout.nav_footer;
        LayoutIds.webViewFragment = R.layout.activity_table;
        LayoutIds.listFragment = R.layout.activity_download_options;
    }
}
