/*
 * Realm-stored indication holding only a required name, also Parceler-enabled through
 * Indication$$Parcelable.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_IndicationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Indication implements RealmModel, fi_galrevel_pf_model_realm_IndicationRealmProxyInterface {

    @Required
    public String name;

    public Indication() {
        // Managed proxies must be bound to their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // name is @Required, so it starts as an empty string, and toString returns empty text
        // rather than null for a newly built Indication.
        realmSet$name("");
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return realmGet$name();
    }
}
