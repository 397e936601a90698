/*
 * Moves the Subsection elements of a RealmList through a Parcel, one Parcels wrapper per element.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Subsection;

public class SubsectionListParcelConverter extends RealmListParcelConverter<Subsection> {
    @Override
    public Subsection itemFromParcel(final Parcel parcel) {
        // Mirrors itemToParcel: one Parcelable is read per element, resolved with Subsection's
        // class loader and unwrapped.
        return Parcels.unwrap(parcel.readParcelable(Subsection.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Subsection item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(Subsection.class, item), 0);
    }
}
