package app.adapter.items;

import eu.davidea.flexibleadapter.items.IExpandable;

/**
 * A row that shows or hides its sub items. The lists here nest one level deep.
 */
public interface Expandable extends IExpandable {

    @Override
    default int getExpansionLevel() {
        return 0;
    }
}
