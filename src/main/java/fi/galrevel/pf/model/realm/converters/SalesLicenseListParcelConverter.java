/*
 * Converts a RealmList of SalesLicense to and from a Parcel element by element, each wrapped with
 * Parcels and written as a Parcelable.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.SalesLicense;

public class SalesLicenseListParcelConverter extends RealmListParcelConverter<SalesLicense> {
    @Override
    public SalesLicense itemFromParcel(final Parcel parcel) {
        // Reads the wrapper written by itemToParcel and unwraps it to a SalesLicense.
        return Parcels.unwrap(parcel.readParcelable(SalesLicense.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final SalesLicense item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(SalesLicense.class, item), 0);
    }
}
