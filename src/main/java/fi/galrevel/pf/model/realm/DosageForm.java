/*
 * Realm-stored dosage form holding a required name and a list of Strength entries, also
 * Parceler-enabled through DosageForm$$Parcelable.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_DosageFormRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class DosageForm implements RealmModel, fi_galrevel_pf_model_realm_DosageFormRealmProxyInterface {

    @Required
    public String name;

    public RealmList<Strength> strengths;

    public DosageForm() {
        // Managed proxies must be bound to their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // name is @Required, so it starts as an empty string instead of null.
        realmSet$name("");
    }

    /**
     * Runs each Strength's own cascadeDelete to remove its nested data, then deletes the Strength
     * rows; this DosageForm object itself is not deleted here. It must run inside a Realm write
     * transaction.
     */
    public void cascadeDelete() {
        for( Strength strength : (RealmList<Strength>) realmGet$strengths() )
            strength.cascadeDelete();

        realmGet$strengths().deleteAllFromRealm();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$strengths() {
        return strengths;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$strengths(RealmList strengths) {
        this.strengths = strengths;
    }

    @Override
    public String toString() {
        // Printing a DosageForm yields its name.
        return realmGet$name();
    }
}
