/*
 * Realm model for a sales license: a required value string plus a list of Vnr entries, also marked
 * for Parceler.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_SalesLicenseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class SalesLicense implements RealmModel, fi_galrevel_pf_model_realm_SalesLicenseRealmProxyInterface {
    @Required
    public String value;
    public RealmList<Vnr> vnrs;

    public SalesLicense() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // value is @Required, so a new license starts with an empty string rather than null.
        realmSet$value("");
    }

    @Override
    public String toString() {
        // Returns only the value, so a license whose value is "A1" prints as A1.
        return realmGet$value();
    }

    /**
     * Each Vnr first deletes its own children, and then the Vnr objects themselves are removed
     * from Realm. vnrs must be non-null here, and Realm needs an open write transaction for these
     * deletes.
     */
    public void cascadeDelete() {
        for (Vnr vnr : (RealmList<Vnr>) realmGet$vnrs()) vnr.cascadeDelete();
        realmGet$vnrs().deleteAllFromRealm();
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public RealmList realmGet$vnrs() {
        return vnrs;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public void realmSet$vnrs(RealmList vnrs) {
        this.vnrs = vnrs;
    }
}
