// Stand-in for Realm's generated proxy of Strength: a managed Strength; each static is a thin call into Proxies.
package io.realm;

import fi.galrevel.pf.model.realm.Strength;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class fi_galrevel_pf_model_realm_StrengthRealmProxy extends Strength implements RealmObjectProxy {
    public static final class StrengthColumnInfo extends ColumnInfo {
        StrengthColumnInfo() { super(Strength.class); }
    }

    private transient BaseRealm realm;

    @Override public void realm$injectObjectContext() { realm = BaseRealm.objectContext.get().realm; }
    @Override public BaseRealm realm$realm() { return realm; }

    static Strength copyOrUpdate(Realm r, StrengthColumnInfo c, Strength o, boolean u, Map<RealmModel, RealmObjectProxy> m, Set<ImportFlag> f) { return Proxies.copy(r, c, o, u, m, f); }
    /**
     * Ignores the schema argument, unlike Realm's generated proxy, which reads each column's key
     * from it.
     */
    static StrengthColumnInfo createColumnInfo(OsSchemaInfo s) { return new StrengthColumnInfo(); }
    static Strength createDetachedCopy(Strength o, int d, int max, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> m) { return Proxies.detach(o, d, max, m); }
    static Strength createOrUpdateUsingJsonObject(Realm r, org.json.JSONObject j, boolean u) { return Proxies.json(r, Strength.class, j.toString(), u); }
    /**
     * Always throws, unlike Realm's generated proxy, which reads the fields from the JsonReader
     * and creates the object.
     */
    static Strength createUsingJsonStream(Realm r, android.util.JsonReader j) { throw Proxies.noStream(); }
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("Strength"); }
    static long insert(Realm r, Strength o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, false); }
    static long insertOrUpdate(Realm r, Strength o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, true); }
}
