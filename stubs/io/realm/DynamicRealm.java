// Stand-in for io.realm.DynamicRealm (Realm Java): the type a migration is handed; the stand-in opens none.
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
