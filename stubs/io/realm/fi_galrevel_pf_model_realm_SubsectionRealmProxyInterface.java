// Stand-in for the interface Realm's annotation processor generates for Subsection: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_SubsectionRealmProxyInterface {
    int realmGet$heading();
    /**
     * Raw RealmList here; the generated interface names the element type.
     */
    RealmList realmGet$items();
    int realmGet$order();
    void realmSet$heading(int heading);
    void realmSet$items(RealmList items);
    void realmSet$order(int order);
}
