/*
 * Gives three option menu resource ids static fields, copied from the generated R on first class
 * load; being non-final, they are not constants.
 */
package res;

import fi.galrevel.pf.R;

/**
 * Option menus of the document screens. Non-final static ids set in the static initializer.
 */
public abstract class MenuIds {
    public static int document;
    public static int manufacturer;
    public static int nospc;

    static {
        MenuIds.document = R.menu.document;
        MenuIds.manufacturer = R.menu.manufacturer;
        MenuIds.nospc = R.menu.nospc;
    }
}
