/*
 * Realm-stored substance holding only a required name, also marked for Parceler; name is reached
 * through accessors that a Realm proxy overrides for managed objects.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_SubstanceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Substance implements RealmModel, fi_galrevel_pf_model_realm_SubstanceRealmProxyInterface {
    @Required
    public String name;

    public Substance() {
        // Realm's generated proxy subclass binds its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets name to empty so the @Required field starts non-null.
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

    /**
     * Shows the substance by its name alone.
     */
    @Override
    public String toString() {
        return realmGet$name();
    }
}
