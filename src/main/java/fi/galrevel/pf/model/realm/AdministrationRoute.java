/*
 * Realm model of one administration route, stored by name and made parcelable through Parceler.
 * The realmGet$ and realmSet$ accessors are the path Realm proxies use, so the constructor and
 * toString go through them rather than touching the field.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_AdministrationRouteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * Realm-persisted route of administration, such as "PO" or "IV". The name is the primary key, so
 * documents with the same route share one row.
 */
@RealmClass
@Parcel
public class AdministrationRoute implements RealmModel, fi_galrevel_pf_model_realm_AdministrationRouteRealmProxyInterface {

    @PrimaryKey
    @Required
    public String name;

    public AdministrationRoute() {
        // Managed proxies must be bound to their Realm context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts as an empty string because name is @Required and cannot be null in Realm.
        realmSet$name("");
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // String conversion shows the route as its bare name.
        return realmGet$name();
    }
}
