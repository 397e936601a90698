/*
 * Realm model for a strength: a required value string plus its SalesLicense list. Equality and
 * hashing depend on value alone.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_StrengthRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Strength implements RealmModel, fi_galrevel_pf_model_realm_StrengthRealmProxyInterface {
    @Required
    public String value;
    public RealmList<SalesLicense> salesLicenses;

    public Strength() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // value is @Required, so it starts empty instead of null.
        realmSet$value("");
    }

    /**
     * Two Strengths are equal when their classes match exactly and their values match, whatever
     * their license lists hold. Because getClass is compared, an instance of a subclass never
     * equals a plain Strength, even with the same value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Strength strength = (Strength) o;

        return realmGet$value() != null ? realmGet$value().equals(strength.realmGet$value()) : strength.realmGet$value() == null;

    }

    @Override
    public int hashCode() {
        // Consistent with equals: two plain Strengths with value "10 mg" give the same hash, and a
        // null value hashes to 0.
        return realmGet$value() != null ? realmGet$value().hashCode() : 0;
    }

    /**
     * Each SalesLicense first deletes its Vnr tree, and then the licenses themselves are removed.
     * salesLicenses must be non-null, and Realm requires a write transaction here.
     */
    public void cascadeDelete() {
        for (SalesLicense salesLicense : (RealmList<SalesLicense>) realmGet$salesLicenses()) salesLicense.cascadeDelete();
        realmGet$salesLicenses().deleteAllFromRealm();
    }

    @Override
    public RealmList realmGet$salesLicenses() {
        return salesLicenses;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$salesLicenses(RealmList salesLicenses) {
        this.salesLicenses = salesLicenses;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
