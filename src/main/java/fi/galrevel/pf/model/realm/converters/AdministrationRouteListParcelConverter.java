/*
 * Converts a RealmList of AdministrationRoute to and from a Parcel one element at a time, wrapping
 * each with Parcels and writing the wrapper as a Parcelable.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.AdministrationRoute;

public class AdministrationRouteListParcelConverter extends RealmListParcelConverter<AdministrationRoute> {
    @Override
    public AdministrationRoute itemFromParcel(final Parcel parcel) {
        // The class loader lets the wrapper written by itemToParcel be found, and unwrap returns
        // the route inside it.
        return Parcels.unwrap(parcel.readParcelable(AdministrationRoute.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final AdministrationRoute item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(AdministrationRoute.class, item), 0);
    }
}
