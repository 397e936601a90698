// Stand-in for the interface Realm's annotation processor generates for Item: its realmGet$/realmSet$ accessors.
package io.realm;

import fi.galrevel.pf.model.realm.Image;

public interface fi_galrevel_pf_model_realm_ItemRealmProxyInterface {
    Image realmGet$image();
    /**
     * Raw RealmList here; the generated interface names the list's element type.
     */
    RealmList realmGet$listItems();
    int realmGet$order();
    String realmGet$paragraph();
    String realmGet$table();
    void realmSet$image(Image image);
    void realmSet$listItems(RealmList listItems);
    void realmSet$order(int order);
    void realmSet$paragraph(String paragraph);
    void realmSet$table(String table);
}
