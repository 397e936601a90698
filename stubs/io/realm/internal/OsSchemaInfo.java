// Stand-in for io.realm.internal.OsSchemaInfo (Realm Java): the schema's class names.
package io.realm.internal;

import java.util.Collection;

/**
 * Keeps the collection as given in a public field, whereas Realm's version builds a native schema
 * from it and looks classes up by name.
 */
public final class OsSchemaInfo {
    public final Collection<OsObjectSchemaInfo> classes;

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> classes) {
        this.classes = classes;
    }
}
