/*
 * Holds the search menu item's id in a static field, copied from the generated R when the class
 * loads.
 */
package res;

import fi.galrevel.pf.R;

/**
 * Menu-item ids.
 * Non-final static ids set in the static initializer, valued from the generated R.
 */
public abstract class Ids {
    public static int searchMenuItem;

    static {
        Ids.searchMenuItem = R.id.searchMenuItem;
    }
}
