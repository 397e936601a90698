/*
 * Contact details stored in Realm and made parcelable through Parceler: phone, www and email, each
 * required to be non-null. Access goes through the realmGet$/realmSet$ accessors, which a Realm
 * proxy subclass can override.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_ContactInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class ContactInfo implements RealmModel, fi_galrevel_pf_model_realm_ContactInfoRealmProxyInterface {
    @Required
    public String phone;
    @Required
    public String www;
    @Required
    public String email;

    public ContactInfo() {
        // On a proxy subclass the object context is injected first, so the setters below run on a
        // ready proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty-string defaults keep a new instance within the @Required non-null rule until real
        // values are set.
        realmSet$www("");
        realmSet$email("");
        realmSet$phone("");
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$www() {
        return www;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$www(String www) {
        this.www = www;
    }
}
