/*
 * Exposes two suggestion row layout ids as static fields, copied once from the generated R when
 * the class is first loaded, so callers read them without touching R.
 */
package res;

import fi.galrevel.pf.R;

/**
 * Suggestion row layouts.
 * Non-final static ids set in the static initializer, valued from the generated R.
 */
public abstract class Layouts {
    public static int manufacturerSuggestionItem;
    public static int suggestionItem;

    static {
        Layouts.manufacturerSuggestionItem = R.layout.view_manufacturer_suggestion_item;
        Layouts.suggestionItem = R.layout.view_suggestion_item;
    }
}
