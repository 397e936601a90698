/*
 * Holds the search options menu id, copied from the generated R on class load.
 */
package res;

import fi.galrevel.pf.R;

/**
 * Options menus.
 * Non-final static ids set in the static initializer, valued from the generated R.
 */
public abstract class Menus {
    public static int searchMenu;

    static {
        Menus.searchMenu = R.menu.search;
    }
}
