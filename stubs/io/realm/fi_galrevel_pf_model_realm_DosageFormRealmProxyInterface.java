// Stand-in for the interface Realm's annotation processor generates for DosageForm: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_DosageFormRealmProxyInterface {
    String realmGet$name();
    RealmList realmGet$strengths();
    void realmSet$name(String name);
    void realmSet$strengths(RealmList strengths);
}
