// Stand-in for the interface Realm's annotation processor generates for Vnr: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_VnrRealmProxyInterface {
    /**
     * Raw RealmList here, where Realm's generated interface declares the list's element type.
     */
    RealmList realmGet$barcodes();
    String realmGet$number();
    void realmSet$barcodes(RealmList barcodes);
    void realmSet$number(String number);
}
