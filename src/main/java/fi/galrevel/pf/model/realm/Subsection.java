/*
 * Realm model for a subsection with an int heading, an int order and a list of Item children, also
 * marked for Parceler.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.fi_galrevel_pf_model_realm_SubsectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class Subsection implements RealmModel, fi_galrevel_pf_model_realm_SubsectionRealmProxyInterface {
    public int heading;
    public RealmList<Item> items;
    /**
     * A plain int with no constraint enforced here; it starts at 0.
     */
    public int order;

    /**
     * No defaults are set: both ints start at 0 and items starts null.
     */
    public Subsection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each Item deletes its own children first, and then the Items are removed from Realm. items
     * must be non-null, and a Realm write transaction must be open.
     */
    public void cascadeDelete() {
        for (Item item : (RealmList<Item>) realmGet$items()) item.cascadeDelete();
        realmGet$items().deleteAllFromRealm();
    }

    @Override
    public int realmGet$heading() {
        return heading;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$heading(int heading) {
        this.heading = heading;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }
}
