// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java): what every managed object implements.
package io.realm.internal;

import io.realm.BaseRealm;

/**
 * Realm's interface hands out a ProxyState through realmGet$proxyState, where this stub has
 * realm$realm return the realm itself.
 */
public interface RealmObjectProxy {

    /** Binds a proxy being constructed to the realm set in BaseRealm.objectContext. */
    void realm$injectObjectContext();

    /** The realm the object was made in. */
    BaseRealm realm$realm();

    /** A detached copy and the depth it was made at. */
    final class CacheData<E> {
        public final int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
