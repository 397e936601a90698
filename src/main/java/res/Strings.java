/*
 * Mirrors five string resource ids in static fields that are assigned once, when the class first
 * loads. Because the fields are non-final, they are not compile-time constants and cannot serve as
 * switch case labels.
 */
package res;

import fi.galrevel.pf.R;

/**
 * Screen titles and the stale-data prompt.
 * Non-final static ids set in the static initializer, valued from the generated R.
 */
public abstract class Strings {
    public static int searchTitle;
    public static int settingsTitle;
    public static int staleDataConfirm;
    public static int staleDataDismiss;
    public static int staleDataText;

    static {
        Strings.searchTitle = R.string.searchTitle;
        Strings.settingsTitle = R.string.settingsTitle;
        Strings.staleDataConfirm = R.string.staleDataConfirm;
        Strings.staleDataDismiss = R.string.staleDataDismiss;
        Strings.staleDataText = R.string.staleDataText;
    }
}
