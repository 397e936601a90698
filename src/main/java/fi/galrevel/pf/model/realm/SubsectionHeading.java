/*
 * Realm-stored heading record with an integer primary key and required text, also marked for
 * Parceler. Every access goes through the realmGet/realmSet accessors, which a Realm proxy
 * subclass overrides for managed objects.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_SubsectionHeadingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class SubsectionHeading implements RealmModel,
        fi_galrevel_pf_model_realm_SubsectionHeadingRealmProxyInterface {
    /**
     * Unique per Realm, so storing a second heading with the same id either fails or updates the
     * first, depending on the insert call used.
     */
    @PrimaryKey
    public int id;

    @Required
    public String text;

    public SubsectionHeading() {
        // Realm's generated proxy subclass binds its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts text as empty so the @Required field is not null on a new object.
        realmSet$text("");
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return realmGet$text();
    }
}
