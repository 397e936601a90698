// Stand-in for the interface Realm's annotation processor generates for ManufacturerBookmark: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_ManufacturerBookmarkRealmProxyInterface {
    String realmGet$analyticsTransactionId();
    int realmGet$manufacturerId();
    void realmSet$analyticsTransactionId(String analyticsTransactionId);
    void realmSet$manufacturerId(int manufacturerId);
}
