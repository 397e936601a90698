// Stand-in for io.realm.BaseRealm (Realm Java): what every realm instance has, and the context a proxy
// being constructed reads its realm from.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final RealmConfiguration configuration;
    final RealmStore store;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static final class RealmObjectContext {
        public BaseRealm realm;

        /**
         * Only the realm is kept; the row, column info, default-value flag and excluded fields are
         * ignored, though Realm's context stores them all.
         */
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
        }

        public void clear() {
            realm = null;
        }
    }
}
