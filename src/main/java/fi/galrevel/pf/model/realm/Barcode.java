/*
 * Realm model holding one barcode number, parcelable through Parceler; the constructor and
 * toString use the realmGet$ and realmSet$ accessors, which are the path Realm proxies use,
 * instead of the field.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_BarcodeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * Realm-persisted barcode of a Vnr package. Barcode lookups match number as a substring.
 */
@RealmClass
@Parcel
public class Barcode implements RealmModel, fi_galrevel_pf_model_realm_BarcodeRealmProxyInterface {

    @Required
    public String number;

    public Barcode() {
        // Managed proxies must be bound to their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts empty rather than null, because @Required forbids null in Realm.
        realmSet$number("");
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // String conversion shows only the number.
        return realmGet$number();
    }
}
