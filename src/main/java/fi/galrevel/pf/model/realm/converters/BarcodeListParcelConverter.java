/*
 * Parcels each Barcode of a RealmList by wrapping it with Parcels.wrap and writing that wrapper as
 * a Parcelable.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Barcode;

public class BarcodeListParcelConverter extends RealmListParcelConverter<Barcode> {
    @Override
    public Barcode itemFromParcel(final Parcel parcel) {
        // Reads back the wrapper that itemToParcel wrote and unwraps it to a Barcode.
        return Parcels.unwrap(parcel.readParcelable(Barcode.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Barcode item, final Parcel dest) {
        // Flag 0 sets no Parcelable write flags for the wrapper.
        dest.writeParcelable(Parcels.wrap(Barcode.class, item), 0);
    }
}
