package res;

import fi.galrevel.pf.R;

/**
 * Layouts inflated by bindings.
 * Non-final static ids set in the static initializer, valued from the generated R.
 */
public abstract class LayoutIds {
    public static int navFooter;

    static {
        LayoutIds.navFooter = R.layout.nav_footer;
    }
}
