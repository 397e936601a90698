/*
 * Parcels each Vnr of a RealmList by wrapping it with Parcels.wrap and writing the wrapper.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Vnr;

public class VnrListParcelConverter extends RealmListParcelConverter<Vnr> {
    @Override
    public Vnr itemFromParcel(final Parcel parcel) {
        // Reads back one wrapper written by itemToParcel and unwraps it to a Vnr.
        return Parcels.unwrap(parcel.readParcelable(Vnr.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Vnr item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(Vnr.class, item), 0);
    }
}
