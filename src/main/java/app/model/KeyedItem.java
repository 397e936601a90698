package app.model;

import keys.Key;

/**
 * An item that can create Keys and reports a Key as its id.
 */
public interface KeyedItem {
    /** Creates a key. */
    Key createKey(boolean forUpdate);

    Key getId();
}
