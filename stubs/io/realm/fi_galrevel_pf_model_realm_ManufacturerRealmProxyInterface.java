// Stand-in for the interface Realm's annotation processor generates for Manufacturer: its realmGet$/realmSet$ accessors.
package io.realm;

import fi.galrevel.pf.model.realm.Address;
import fi.galrevel.pf.model.realm.ContactInfo;
import fi.galrevel.pf.model.realm.Image;

public interface fi_galrevel_pf_model_realm_ManufacturerRealmProxyInterface {
    Address realmGet$address();
    ContactInfo realmGet$contactInfo();
    String realmGet$extra();
    int realmGet$id();
    Image realmGet$image();
    String realmGet$name();
    String realmGet$wholesaler();
    void realmSet$address(Address address);
    void realmSet$contactInfo(ContactInfo contactInfo);
    void realmSet$extra(String extra);
    void realmSet$id(int id);
    void realmSet$image(Image image);
    void realmSet$name(String name);
    void realmSet$wholesaler(String wholesaler);
}
