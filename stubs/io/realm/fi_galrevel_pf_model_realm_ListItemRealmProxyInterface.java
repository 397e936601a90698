// Stand-in for the interface Realm's annotation processor generates for ListItem: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_ListItemRealmProxyInterface {
    int realmGet$order();
    boolean realmGet$ordered();
    String realmGet$text();
    void realmSet$order(int order);
    void realmSet$ordered(boolean ordered);
    void realmSet$text(String text);
}
