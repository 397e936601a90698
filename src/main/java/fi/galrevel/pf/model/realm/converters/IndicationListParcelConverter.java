/*
 * Moves the Indication elements of a RealmList through a Parcel, one Parcels wrapper per element.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Indication;

public class IndicationListParcelConverter extends RealmListParcelConverter<Indication> {
    @Override
    public Indication itemFromParcel(final Parcel parcel) {
        // Mirrors itemToParcel: one Parcelable is read per element, resolved with Indication's
        // class loader and unwrapped.
        return Parcels.unwrap(parcel.readParcelable(Indication.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Indication item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(Indication.class, item), 0);
    }
}
