// Stand-in for the interface Realm's annotation processor generates for Bookmark: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_BookmarkRealmProxyInterface {
    String realmGet$analyticsTransactionId();
    int realmGet$documentId();
    int realmGet$subsectionId();
    void realmSet$analyticsTransactionId(String analyticsTransactionId);
    void realmSet$documentId(int documentId);
    void realmSet$subsectionId(int subsectionId);
}
