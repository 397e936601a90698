// Stand-in for the interface Realm's annotation processor generates for Document: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_DocumentRealmProxyInterface {
    /**
     * The lists here are raw RealmList, while Realm's generated interface declares each list with
     * its element type.
     */
    RealmList realmGet$administrationRoutes();
    int realmGet$documentId();
    RealmList realmGet$indications();
    int realmGet$manufacturerId();
    RealmList realmGet$sections();
    String realmGet$sign();
    RealmList realmGet$spcTopLevelSubstances();
    String realmGet$title();
    RealmList realmGet$tradeNames();
    String realmGet$type();
    RealmList realmGet$vnrs();
    void realmSet$administrationRoutes(RealmList administrationRoutes);
    void realmSet$documentId(int documentId);
    void realmSet$indications(RealmList indications);
    void realmSet$manufacturerId(int manufacturerId);
    void realmSet$sections(RealmList sections);
    void realmSet$sign(String sign);
    void realmSet$spcTopLevelSubstances(RealmList spcTopLevelSubstances);
    void realmSet$title(String title);
    void realmSet$tradeNames(RealmList tradeNames);
    void realmSet$type(String type);
    void realmSet$vnrs(RealmList vnrs);
}
