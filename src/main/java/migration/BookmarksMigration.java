/*
 * Realm passes in the file's version and the expected version; neither is read, so every upgrade
 * path leaves the schema and data as they are.
 */
package migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration of the bookmarks realm, whose schema is at version 1. Realm calls it only when it
 * opens a file of an older version; there is no older schema to migrate from, so it changes
 * nothing.
 */
public class BookmarksMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
