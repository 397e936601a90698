// Stand-in for Realm's generated proxy of Endpoint: a managed Endpoint; each static is a thin call into Proxies.
package io.realm;

import fi.galrevel.pf.model.realm.Endpoint;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class fi_galrevel_pf_model_realm_EndpointRealmProxy extends Endpoint implements RealmObjectProxy {
    public static final class EndpointColumnInfo extends ColumnInfo {
        EndpointColumnInfo() { super(Endpoint.class); }
    }

    private transient BaseRealm realm;

    @Override public void realm$injectObjectContext() { realm = BaseRealm.objectContext.get().realm; }
    @Override public BaseRealm realm$realm() { return realm; }

    static Endpoint copyOrUpdate(Realm r, EndpointColumnInfo c, Endpoint o, boolean u, Map<RealmModel, RealmObjectProxy> m, Set<ImportFlag> f) { return Proxies.copy(r, c, o, u, m, f); }
    /**
     * Ignores the schema info and maps no columns, whereas Realm's generated version looks up each
     * field's column in that schema.
     */
    static EndpointColumnInfo createColumnInfo(OsSchemaInfo s) { return new EndpointColumnInfo(); }
    static Endpoint createDetachedCopy(Endpoint o, int d, int max, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> m) { return Proxies.detach(o, d, max, m); }
    static Endpoint createOrUpdateUsingJsonObject(Realm r, org.json.JSONObject j, boolean u) { return Proxies.json(r, Endpoint.class, j.toString(), u); }
    /**
     * Always throws here, whereas Realm's generated proxy reads the JSON stream into a new managed
     * object.
     */
    static Endpoint createUsingJsonStream(Realm r, android.util.JsonReader j) { throw Proxies.noStream(); }
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("Endpoint"); }
    static long insert(Realm r, Endpoint o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, false); }
    static long insertOrUpdate(Realm r, Endpoint o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, true); }
}
