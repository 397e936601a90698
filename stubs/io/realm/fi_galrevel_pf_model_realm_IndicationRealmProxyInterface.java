// Stand-in for the interface Realm's annotation processor generates for Indication: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_IndicationRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String name);
}
