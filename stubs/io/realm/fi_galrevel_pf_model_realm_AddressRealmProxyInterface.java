// Stand-in for the interface Realm's annotation processor generates for Address: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_AddressRealmProxyInterface {
    String realmGet$city();
    String realmGet$country();
    String realmGet$name();
    String realmGet$street();
    String realmGet$zip();
    void realmSet$city(String city);
    void realmSet$country(String country);
    void realmSet$name(String name);
    void realmSet$street(String street);
    void realmSet$zip(String zip);
}
