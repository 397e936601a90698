/*
 * Postal address stored in Realm and made parcelable through Parceler, with five required string
 * fields. Data is reached through the realmGet$/realmSet$ accessors. On a plain instance these
 * just read and write the public fields, and a proxy subclass can override them.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_AddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Address implements RealmModel, fi_galrevel_pf_model_realm_AddressRealmProxyInterface {
    @Required
    public String name;
    @Required
    public String street;
    @Required
    public String zip;
    @Required
    public String city;
    @Required
    public String country;

    public Address() {
        // On a Realm proxy subclass the object context is injected first, so the realmSet$ calls
        // below run on a ready proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Setting every field to an empty string lets a fresh Address satisfy all five @Required
        // rules before anything else is assigned.
        realmSet$name("");
        realmSet$street("");
        realmSet$zip("");
        realmSet$city("");
        realmSet$country("");
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
}
