/*
 * Realm-stored trade name with a required name and a list of DosageForm entries, also marked for
 * Parceler. cascadeDelete removes the whole dosage-form tree from Realm. Fields are read and set
 * through accessors that a Realm proxy overrides for managed objects.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_TradeNameRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class TradeName implements RealmModel, fi_galrevel_pf_model_realm_TradeNameRealmProxyInterface {
    @Required
    public String name;
    public RealmList<DosageForm> dosageForms;

    public TradeName() {
        // Realm's generated proxy subclass binds its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name("");
    }

    /**
     * Each DosageForm cleans up its own children first, and only then are the list's objects
     * deleted, because Realm objects cannot be read once deleted. The TradeName itself is not
     * removed, and the call needs an open write transaction.
     */
    public void cascadeDelete() {
        for (DosageForm dosageForm : (RealmList<DosageForm>) realmGet$dosageForms()) {
            dosageForm.cascadeDelete();
        }

        realmGet$dosageForms().deleteAllFromRealm();
    }

    @Override
    public RealmList realmGet$dosageForms() {
        return dosageForms;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$dosageForms(RealmList dosageForms) {
        this.dosageForms = dosageForms;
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
