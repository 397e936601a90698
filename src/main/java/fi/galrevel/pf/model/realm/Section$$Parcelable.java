package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

import fi.galrevel.pf.model.realm.converters.SubsectionListParcelConverter;

import io.realm.RealmList;

/**
 * Parcel wrapper for Section. Parcel order: identity, subsection list, heading. This is the
 * reverse of the field declaration order, and read must follow it.
 */
public class Section$$Parcelable
    implements Parcelable, d_2
{

    private Section section;

    public Section$$Parcelable(Section section) {
        this.section = section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(section, parcel, flags, new a_2());
    }

    public static void write(Section section, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap .c(section);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            identity = identityMap .e(section);
            parcel .writeInt(identity);
            // The list is written before heading, so read must take the list first as well.
            new SubsectionListParcelConverter().toParcel(section .realmGet$subsections(), parcel);
            parcel .writeInt(section .realmGet$heading());
        }
    }

    @Override
    public Section getParcel() {
        return section;
    }

    public static final Parcelable.Creator<Section$$Parcelable> CREATOR = new Parcelable.Creator<Section$$Parcelable> () {


        @Override
        @SuppressWarnings("unchecked")
        public Section$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts from an empty map, matching the fresh map used in
            // writeToParcel.
            return (new Section$$Parcelable(read(parcel, ( new a_2()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Section$$Parcelable[] newArray(int size) {
            return new Section$$Parcelable[size] ;
        }

    }
    ;

    public static Section read(Parcel parcel, a_2 identityMap) {
        Section section;
        int identity = parcel .readInt();
        if(identityMap .a(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .d(identity)) {
                throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            section = ((Section) identityMap .b(identity));
        } else {
            int reservedIdentity = identityMap .g();
            Section created = new Section();
            identityMap .f(reservedIdentity, created);
            created .realmSet$subsections((RealmList) new SubsectionListParcelConverter().fromParcel(parcel));
            // heading is read only after the whole subsection list is consumed. Swapping these two
            // reads would take list data as the heading.
            created .realmSet$heading(parcel .readInt());
            section = created;
            identityMap .f(identity, section);
        }
        return section;
    }

}
