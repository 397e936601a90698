// Stand-in for Realm's generated proxy of Searchable: a managed Searchable; each static is a thin call into Proxies.
package io.realm;

import fi.galrevel.pf.model.realm.Searchable;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class fi_galrevel_pf_model_realm_SearchableRealmProxy extends Searchable implements RealmObjectProxy {
    public static final class SearchableColumnInfo extends ColumnInfo {
        SearchableColumnInfo() { super(Searchable.class); }
    }

    private transient BaseRealm realm;

    @Override public void realm$injectObjectContext() { realm = BaseRealm.objectContext.get().realm; }
    @Override public BaseRealm realm$realm() { return realm; }

    static Searchable copyOrUpdate(Realm r, SearchableColumnInfo c, Searchable o, boolean u, Map<RealmModel, RealmObjectProxy> m, Set<ImportFlag> f) { return Proxies.copy(r, c, o, u, m, f); }
    /**
     * Ignores the schema argument, unlike Realm's generated proxy, which reads each column's key
     * from it.
     */
    static SearchableColumnInfo createColumnInfo(OsSchemaInfo s) { return new SearchableColumnInfo(); }
    static Searchable createDetachedCopy(Searchable o, int d, int max, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> m) { return Proxies.detach(o, d, max, m); }
    static Searchable createOrUpdateUsingJsonObject(Realm r, org.json.JSONObject j, boolean u) { return Proxies.json(r, Searchable.class, j.toString(), u); }
    /**
     * Always throws, unlike Realm's generated proxy, which reads the fields from the JsonReader
     * and creates the object.
     */
    static Searchable createUsingJsonStream(Realm r, android.util.JsonReader j) { throw Proxies.noStream(); }
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("Searchable"); }
    static long insert(Realm r, Searchable o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, false); }
    static long insertOrUpdate(Realm r, Searchable o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, true); }
}
