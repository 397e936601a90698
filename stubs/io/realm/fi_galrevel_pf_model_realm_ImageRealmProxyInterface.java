// Stand-in for the interface Realm's annotation processor generates for Image: its realmGet$/realmSet$ accessors.
package io.realm;

public interface fi_galrevel_pf_model_realm_ImageRealmProxyInterface {
    Integer realmGet$height();
    String realmGet$text();
    String realmGet$uri();
    Integer realmGet$width();
    void realmSet$height(Integer height);
    void realmSet$text(String text);
    void realmSet$uri(String uri);
    void realmSet$width(Integer width);
}
