/*
 * Moves the DosageForm elements of a RealmList through a Parcel, one Parcels wrapper per element.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.DosageForm;

public class DosageFormListParcelConverter extends RealmListParcelConverter<DosageForm> {
    @Override
    public DosageForm itemFromParcel(final Parcel parcel) {
        // Mirrors itemToParcel: one Parcelable is read per element, resolved with DosageForm's
        // class loader and unwrapped.
        return Parcels.unwrap(parcel.readParcelable(DosageForm.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final DosageForm item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(DosageForm.class, item), 0);
    }
}
