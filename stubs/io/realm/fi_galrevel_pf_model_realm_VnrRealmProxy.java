// Stand-in for Realm's generated proxy of Vnr: a managed Vnr; each static is a thin call into Proxies.
package io.realm;

import fi.galrevel.pf.model.realm.Vnr;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class fi_galrevel_pf_model_realm_VnrRealmProxy extends Vnr implements RealmObjectProxy {
    public static final class VnrColumnInfo extends ColumnInfo {
        VnrColumnInfo() { super(Vnr.class); }
    }

    private transient BaseRealm realm;

    /**
     * Keeps only the realm, whereas Realm's proxy also takes the column info and sets up its proxy
     * state here.
     */
    @Override public void realm$injectObjectContext() { realm = BaseRealm.objectContext.get().realm; }
    @Override public BaseRealm realm$realm() { return realm; }

    static Vnr copyOrUpdate(Realm r, VnrColumnInfo c, Vnr o, boolean u, Map<RealmModel, RealmObjectProxy> m, Set<ImportFlag> f) { return Proxies.copy(r, c, o, u, m, f); }
    static VnrColumnInfo createColumnInfo(OsSchemaInfo s) { return new VnrColumnInfo(); }
    static Vnr createDetachedCopy(Vnr o, int d, int max, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> m) { return Proxies.detach(o, d, max, m); }
    static Vnr createOrUpdateUsingJsonObject(Realm r, org.json.JSONObject j, boolean u) { return Proxies.json(r, Vnr.class, j.toString(), u); }
    /**
     * Never parses the stream, unlike Realm's generated proxy.
     */
    static Vnr createUsingJsonStream(Realm r, android.util.JsonReader j) { throw Proxies.noStream(); }
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("Vnr"); }
    static long insert(Realm r, Vnr o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, false); }
    static long insertOrUpdate(Realm r, Vnr o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, true); }
}
