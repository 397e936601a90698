/*
 * Parcels each Item of a RealmList by wrapping it with Parcels.wrap and writing the wrapper.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Item;

public class ItemListParcelConverter extends RealmListParcelConverter<Item> {
    @Override
    public Item itemFromParcel(final Parcel parcel) {
        // Reads back one wrapper written by itemToParcel and unwraps it to an Item.
        return Parcels.unwrap(parcel.readParcelable(Item.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Item item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(Item.class, item), 0);
    }
}
