// Stand-in for the interface Realm's annotation processor generates for Section: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_SectionRealmProxyInterface {
    int realmGet$heading();
    /**
     * Raw RealmList here; the generated interface names the element type.
     */
    RealmList realmGet$subsections();
    void realmSet$heading(int heading);
    void realmSet$subsections(RealmList subsections);
}
