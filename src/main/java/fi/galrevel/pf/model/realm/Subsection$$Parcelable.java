/*
 * Sends a Subsection through an Android Parcel as an identity int, heading, its Item list via
 * ItemListParcelConverter, and then order. writeToParcel and CREATOR.createFromParcel each set up
 * a new IdentityCollection and delegate to the static write and read. An outer wrapper can call
 * those two with its own shared map. A Subsection met twice is written the second time as its
 * identity alone, so read hands back the single instance it already built.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.ItemListParcelConverter;

public class Subsection$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private Subsection subsection;

    public Subsection$$Parcelable(Subsection subsection) {
        this.subsection = subsection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(subsection, parcel, flags, new IdentityCollection());
    }

    public static void write(Subsection subsection, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this Subsection has not yet been written with this map.
        int identity = identityMap .getKey(subsection);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(subsection);
            parcel .writeInt(identity);
            // The fields go out as heading, items, order; read consumes them in that same
            // sequence, so both sides must change together.
            parcel .writeInt(subsection .realmGet$heading());
            new ItemListParcelConverter().toParcel(subsection .realmGet$items(), parcel);
            parcel .writeInt(subsection .realmGet$order());
        }
    }

    @Override
    public Subsection getParcel() {
        return subsection;
    }

    public static final Parcelable.Creator<Subsection$$Parcelable> CREATOR = new Parcelable.Creator<Subsection$$Parcelable> () {


        @Override
        @SuppressWarnings("unchecked")
        public Subsection$$Parcelable createFromParcel(Parcel parcel) {
            return (new Subsection$$Parcelable(read(parcel, ( new IdentityCollection()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Subsection$$Parcelable[] newArray(int size) {
            return new Subsection$$Parcelable[size] ;
        }

    }
    ;

    public static Subsection read(Parcel parcel, IdentityCollection identityMap) {
        Subsection subsection;
        int identity = parcel .readInt();
        if(identityMap .containsKey(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            subsection = identityMap .get(identity);
        } else {
            // The empty Subsection fills the reserved slot before items are read, so any Item data
            // that leads back to it resolves to this object.
            int reservedIdentity = identityMap .reserve();
            Subsection created = new Subsection();
            identityMap .put(reservedIdentity, created);
            created .realmSet$heading(parcel .readInt());
            created .realmSet$items(new ItemListParcelConverter().fromParcel(parcel));
            created .realmSet$order(parcel .readInt());
            subsection = created;
            // Also kept under the identity from the parcel, so later repeats of it map to this
            // instance.
            identityMap .put(identity, subsection);
        }
        return subsection;
    }

}
