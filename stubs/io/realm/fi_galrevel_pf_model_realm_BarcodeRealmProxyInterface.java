// Stand-in for the interface Realm's annotation processor generates for Barcode: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_BarcodeRealmProxyInterface {
    String realmGet$number();
    void realmSet$number(String number);
}
