// Stand-in for the interface Realm's annotation processor generates for Searchable: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_SearchableRealmProxyInterface {
    String realmGet$original();
    String realmGet$searchable();
    int realmGet$targetId();
    String realmGet$targetType();
    String realmGet$type();
    void realmSet$original(String original);
    void realmSet$searchable(String searchable);
    void realmSet$targetId(int targetId);
    void realmSet$targetType(String targetType);
    void realmSet$type(String type);
}
