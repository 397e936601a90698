/*
 * Parcels each Strength of a RealmList by wrapping it with Parcels.wrap and writing that wrapper
 * as a Parcelable.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Strength;

public class StrengthListParcelConverter extends RealmListParcelConverter<Strength> {
    @Override
    public Strength itemFromParcel(final Parcel parcel) {
        // Reads back one wrapper written by itemToParcel and unwraps it to a Strength.
        return Parcels.unwrap(parcel.readParcelable(Strength.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Strength item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(Strength.class, item), 0);
    }
}
