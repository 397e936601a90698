/*
 * Moves the Substance elements of a RealmList through a Parcel, one Parcels wrapper per element.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Substance;

public class SubstanceListParcelConverter extends RealmListParcelConverter<Substance> {
    @Override
    public Substance itemFromParcel(final Parcel parcel) {
        // Mirrors itemToParcel: one Parcelable is read per element, resolved with Substance's
        // class loader and unwrapped.
        return Parcels.unwrap(parcel.readParcelable(Substance.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Substance item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(Substance.class, item), 0);
    }
}
