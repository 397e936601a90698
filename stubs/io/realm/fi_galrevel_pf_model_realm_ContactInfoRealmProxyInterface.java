// Stand-in for the interface Realm's annotation processor generates for ContactInfo: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_ContactInfoRealmProxyInterface {
    String realmGet$email();
    String realmGet$phone();
    String realmGet$www();
    void realmSet$email(String email);
    void realmSet$phone(String phone);
    void realmSet$www(String www);
}
