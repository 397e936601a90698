// Stand-in for the interface Realm's annotation processor generates for SubsectionHeading: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_SubsectionHeadingRealmProxyInterface {
    int realmGet$id();
    String realmGet$text();
    void realmSet$id(int id);
    void realmSet$text(String text);
}
