/*
 * Moves the TradeName elements of a RealmList through a Parcel, one Parcels wrapper per element.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.TradeName;

public class TradeNameListParcelConverter extends RealmListParcelConverter<TradeName> {
    @Override
    public TradeName itemFromParcel(final Parcel parcel) {
        // Mirrors itemToParcel: one Parcelable is read per element, resolved with TradeName's
        // class loader and unwrapped.
        return Parcels.unwrap(parcel.readParcelable(TradeName.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final TradeName item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(TradeName.class, item), 0);
    }
}
