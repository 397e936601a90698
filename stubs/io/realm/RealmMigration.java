// Stand-in for io.realm.RealmMigration (Realm Java): the stand-in stores no schema version, so it calls none.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
