// Stand-in for Realm's generated proxy of AdministrationRoute: a managed AdministrationRoute; each static is a thin call into Proxies.
package io.realm;

import fi.galrevel.pf.model.realm.AdministrationRoute;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class fi_galrevel_pf_model_realm_AdministrationRouteRealmProxy extends AdministrationRoute implements RealmObjectProxy {
    public static final class AdministrationRouteColumnInfo extends ColumnInfo {
        AdministrationRouteColumnInfo() { super(AdministrationRoute.class); }
    }

    private transient BaseRealm realm;

    @Override public void realm$injectObjectContext() { realm = BaseRealm.objectContext.get().realm; }
    @Override public BaseRealm realm$realm() { return realm; }

    static AdministrationRoute copyOrUpdate(Realm r, AdministrationRouteColumnInfo c, AdministrationRoute o, boolean u, Map<RealmModel, RealmObjectProxy> m, Set<ImportFlag> f) { return Proxies.copy(r, c, o, u, m, f); }
    /**
     * Ignores the schema info and maps no columns, whereas Realm's generated version looks up each
     * field's column in that schema.
     */
    static AdministrationRouteColumnInfo createColumnInfo(OsSchemaInfo s) { return new AdministrationRouteColumnInfo(); }
    static AdministrationRoute createDetachedCopy(AdministrationRoute o, int d, int max, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> m) { return Proxies.detach(o, d, max, m); }
    static AdministrationRoute createOrUpdateUsingJsonObject(Realm r, org.json.JSONObject j, boolean u) { return Proxies.json(r, AdministrationRoute.class, j.toString(), u); }
    /**
     * Always throws here, whereas Realm's generated proxy reads the JSON stream into a new managed
     * object.
     */
    static AdministrationRoute createUsingJsonStream(Realm r, android.util.JsonReader j) { throw Proxies.noStream(); }
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("AdministrationRoute"); }
    static long insert(Realm r, AdministrationRoute o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, false); }
    static long insertOrUpdate(Realm r, AdministrationRoute o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, true); }
}
