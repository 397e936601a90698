/*
 * Base for sub items that hold one CharSequence text, with optional vertical padding overrides
 * that stay null until set. Subclasses supply the filter.
 */
package app.items;

import java.io.Serializable;

public abstract class SubTextBaseItem extends SubItem {
    protected final CharSequence text;
    protected Integer bottomPadding;
    protected Integer topPadding;

    public SubTextBaseItem(String id, CharSequence text) {
        super(id);
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public String getPlainText() {
        // Null text gives null rather than an empty string.
        return text != null ? text.toString() : null;
    }

    @Override
    public abstract boolean filter(Serializable constraint);
}
