// Stand-in for the interface Realm's annotation processor generates for Strength: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_StrengthRealmProxyInterface {
    /**
     * Raw RealmList here; the generated interface names the element type.
     */
    RealmList realmGet$salesLicenses();
    String realmGet$value();
    void realmSet$salesLicenses(RealmList salesLicenses);
    void realmSet$value(String value);
}
