/*
 * Parcels each Section of a RealmList by wrapping it with Parcels.wrap and writing that wrapper as
 * a Parcelable.
 */
package fi.galrevel.pf.model.realm.converters;

import android.os.Parcel;

import org.parceler.Parcels;

import fi.galrevel.pf.model.realm.Section;

public class SectionListParcelConverter extends RealmListParcelConverter<Section> {
    @Override
    public Section itemFromParcel(final Parcel parcel) {
        // Reads back one wrapper written by itemToParcel and unwraps it to a Section.
        return Parcels.unwrap(parcel.readParcelable(Section.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(final Section item, final Parcel dest) {
        dest.writeParcelable(Parcels.wrap(Section.class, item), 0);
    }
}
