/*
 * Null-safe emptiness check for any collection, where null counts as empty.
 */
package fi.galrevel.pf.model.helpers;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
