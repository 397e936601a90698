// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm Java): one class of the schema, by name.
package io.realm.internal;

/**
 * Holds only a class name, whereas Realm's version wraps a native schema with its properties and
 * is usually made through a Builder.
 */
public final class OsObjectSchemaInfo {
    public final String className;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }
}
