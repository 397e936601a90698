// Stand-in for the interface Realm's annotation processor generates for TradeName: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_TradeNameRealmProxyInterface {
    /**
     * Raw RealmList here, where Realm's generated interface declares the list's element type.
     */
    RealmList realmGet$dosageForms();
    String realmGet$name();
    void realmSet$dosageForms(RealmList dosageForms);
    void realmSet$name(String name);
}
