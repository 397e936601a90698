// Stand-in for the interface Realm's annotation processor generates for SalesLicense: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_SalesLicenseRealmProxyInterface {
    String realmGet$value();
    /**
     * Raw RealmList here; the generated interface names the element type.
     */
    RealmList realmGet$vnrs();
    void realmSet$value(String value);
    void realmSet$vnrs(RealmList vnrs);
}
