/*
 * Parcels each ListItem of a RealmList by wrapping it with Parcels.wrap and writing the wrapper.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.ListItem;

public class ListItemListParcelConverter extends RealmListParcelConverter<ListItem> {
    @Override
    public ListItem itemFromParcel(final Parcel parcel) {
        // Reads back one wrapper written by itemToParcel and unwraps it to a ListItem.
        return Parcels.unwrap(parcel.readParcelable(ListItem.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final ListItem item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(ListItem.class, item), 0);
    }
}
