// Stand-in for the interface Realm's annotation processor generates for Metadata: its realmGet$/realmSet$ accessors.
package io.realm;

import java.util.Date;

public interface fi_galrevel_pf_model_realm_MetadataRealmProxyInterface {
    Date realmGet$lastUpdateTime();
    String realmGet$storageBaseUrl();
    void realmSet$lastUpdateTime(Date lastUpdateTime);
    void realmSet$storageBaseUrl(String storageBaseUrl);
}
