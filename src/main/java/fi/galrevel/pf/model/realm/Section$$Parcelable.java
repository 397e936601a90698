/*
 * Lets a Section travel in an Android Parcel as an identity int, then its Subsection list through
 * SubsectionListParcelConverter, then the heading int. writeToParcel and CREATOR.createFromParcel
 * each begin with a new IdentityCollection and delegate to the static write and read. An enclosing
 * object's wrapper can call these two with one shared map. A repeated instance is written as its
 * identity alone, so an object shared within one parcel comes back as a single instance.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.SubsectionListParcelConverter;

public class Section$$Parcelable
    implements Parcelable, ParcelWrapper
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
        write(section, parcel, flags, new IdentityCollection());
    }

    public static void write(Section section, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written with this map.
        int identity = identityMap .getKey(section);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(section);
            parcel .writeInt(identity);
            // The list precedes heading here, and read must take them in the same order, or
            // heading would be read from list data.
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
            return (new Section$$Parcelable(read(parcel, ( new IdentityCollection()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Section$$Parcelable[] newArray(int size) {
            return new Section$$Parcelable[size] ;
        }

    }
    ;

    public static Section read(Parcel parcel, IdentityCollection identityMap) {
        Section section;
        int identity = parcel .readInt();
        if(identityMap .containsKey(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            section = identityMap .get(identity);
        } else {
            // The empty Section is registered under the reserved slot before its subsections are
            // read. This lets nested references back to it resolve instead of tripping the
            // reserved check.
            int reservedIdentity = identityMap .reserve();
            Section created = new Section();
            identityMap .put(reservedIdentity, created);
            created .realmSet$subsections(new SubsectionListParcelConverter().fromParcel(parcel));
            created .realmSet$heading(parcel .readInt());
            section = created;
            // Also recorded under the identity from the parcel for any later back-reference.
            identityMap .put(identity, section);
        }
        return section;
    }

}
