/*
 * Realm-stored record holding a required number string and a list of Barcode entries, also marked
 * for Parceler. Its fields go through accessors that a Realm proxy overrides for managed objects.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_VnrRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Vnr implements RealmModel, fi_galrevel_pf_model_realm_VnrRealmProxyInterface {

    @Ignore
    public static int VNR_LENGTH = 6;

    @Required
    public String number;

    public RealmList<Barcode> barcodes;

    public Vnr() {
        // Realm's generated proxy subclass binds its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$number("");
    }

    /**
     * Deletes the barcodes from Realm but not this Vnr, and needs an open write transaction.
     */
    public void cascadeDelete() {
        realmGet$barcodes().deleteAllFromRealm();
    }

    /**
     * True only for one or more ASCII digits: "123456" passes, while the default "" and "12A3"
     * fail.
     */
    public boolean isSearchable() {
        return realmGet$number().matches("^[0-9]+$");
    }

    @Override
    public RealmList realmGet$barcodes() {
        return barcodes;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$barcodes(RealmList barcodes) {
        this.barcodes = barcodes;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

}
