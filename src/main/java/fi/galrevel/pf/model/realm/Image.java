/*
 * Realm-stored image record with a required uri, optional text, and optional width and height held
 * as Integer so they can be null. It is also Parceler-enabled through Image$$Parcelable.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_ImageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Image implements RealmModel, fi_galrevel_pf_model_realm_ImageRealmProxyInterface {
    /**
     * These are boxed Integers rather than int so that a missing dimension stays null;
     * Image$$Parcelable encodes that null with a marker.
     */
    public Integer height;
    public Integer width;
    public String text;
    @Required
    public String uri;

    public Image() {
        // Managed proxies must be bound to their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only uri is @Required, so only it gets an empty-string default; text, width and height
        // start as null.
        realmSet$uri("");
    }

    @Override
    public Integer realmGet$height() {
        return height;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$uri() {
        return uri;
    }

    @Override
    public Integer realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$height(Integer height) {
        this.height = height;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$uri(String uri) {
        this.uri = uri;
    }

    @Override
    public void realmSet$width(Integer width) {
        this.width = width;
    }
}
