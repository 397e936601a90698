// Stand-in for the interface Realm's annotation processor generates for Endpoint: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_EndpointRealmProxyInterface {
    String realmGet$endpoint();
    void realmSet$endpoint(String endpoint);
}
