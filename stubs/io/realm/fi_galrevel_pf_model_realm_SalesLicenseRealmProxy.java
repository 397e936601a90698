// Stand-in for Realm's generated proxy of SalesLicense: a managed SalesLicense; each static is a thin call into Proxies.
package io.realm;

import fi.galrevel.pf.model.realm.SalesLicense;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class fi_galrevel_pf_model_realm_SalesLicenseRealmProxy extends SalesLicense implements RealmObjectProxy {
    public static final class SalesLicenseColumnInfo extends ColumnInfo {
        SalesLicenseColumnInfo() { super(SalesLicense.class); }
    }

    private transient BaseRealm realm;

    @Override public void realm$injectObjectContext() { realm = BaseRealm.objectContext.get().realm; }
    @Override public BaseRealm realm$realm() { return realm; }

    static SalesLicense copyOrUpdate(Realm r, SalesLicenseColumnInfo c, SalesLicense o, boolean u, Map<RealmModel, RealmObjectProxy> m, Set<ImportFlag> f) { return Proxies.copy(r, c, o, u, m, f); }
    /**
     * Ignores the schema argument, unlike Realm's generated proxy, which reads each column's key
     * from it.
     */
    static SalesLicenseColumnInfo createColumnInfo(OsSchemaInfo s) { return new SalesLicenseColumnInfo(); }
    static SalesLicense createDetachedCopy(SalesLicense o, int d, int max, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> m) { return Proxies.detach(o, d, max, m); }
    static SalesLicense createOrUpdateUsingJsonObject(Realm r, org.json.JSONObject j, boolean u) { return Proxies.json(r, SalesLicense.class, j.toString(), u); }
    /**
     * Always throws, unlike Realm's generated proxy, which reads the fields from the JsonReader
     * and creates the object.
     */
    static SalesLicense createUsingJsonStream(Realm r, android.util.JsonReader j) { throw Proxies.noStream(); }
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo("SalesLicense"); }
    static long insert(Realm r, SalesLicense o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, false); }
    static void insert(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, false); }
    static long insertOrUpdate(Realm r, SalesLicense o, Map<RealmModel, Long> m) { return Proxies.insert(r, o, m, true); }
    static void insertOrUpdate(Realm r, Iterator<? extends RealmModel> i, Map<RealmModel, Long> m) { Proxies.insert(r, i, m, true); }
}
