/*
 * Carries a Searchable across a Parcel as an identity int followed by original, type, targetId,
 * targetType and searchable, in that order. writeToParcel and CREATOR.createFromParcel open a
 * fresh IdentityCollection for each call and delegate to the static write and read. Unlike the
 * list-holding models, read builds the object through the four-argument constructor. So the first
 * four fields must be read before any instance exists, and only the searchable field is applied
 * afterwards.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Searchable$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private Searchable searchable;

    public Searchable$$Parcelable(Searchable searchable) {
        this.searchable = searchable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(searchable, parcel, flags, new IdentityCollection());
    }

    public static void write(Searchable searchable, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks an instance not yet written with this map; a repeat is written as its identity
        // only.
        int identity = identityMap .getKey(searchable);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(searchable);
            parcel .writeInt(identity);
            // These four values feed the constructor on the read side, so their order here must
            // match the four reads there.
            parcel .writeString(searchable .realmGet$original());
            parcel .writeString(searchable .realmGet$type());
            parcel .writeInt(searchable .realmGet$targetId());
            parcel .writeString(searchable .realmGet$targetType());
            // searchable goes last because read sets it only after the constructor has run.
            parcel .writeString(searchable .realmGet$searchable());
        }
    }

    @Override
    public Searchable getParcel() {
        return searchable;
    }

    public static final Parcelable.Creator<Searchable$$Parcelable> CREATOR = new Parcelable.Creator<Searchable$$Parcelable> () {


        @Override
        @SuppressWarnings("unchecked")
        public Searchable$$Parcelable createFromParcel(Parcel parcel) {
            return (new Searchable$$Parcelable(read(parcel, ( new IdentityCollection()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Searchable$$Parcelable[] newArray(int size) {
            return new Searchable$$Parcelable[size] ;
        }

    }
    ;

    public static Searchable read(Parcel parcel, IdentityCollection identityMap) {
        Searchable searchable;
        int identity = parcel .readInt();
        if(identityMap .containsKey(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            searchable = identityMap .get(identity);
        } else {
            // No instance exists while the constructor fields are read, so the reserved slot stays
            // empty until the put below. Any back-reference arriving in that window would throw.
            int reservedIdentity = identityMap .reserve();
            java.lang.String original = parcel .readString();
            java.lang.String type = parcel .readString();
            int targetId = parcel .readInt();
            java.lang.String targetType = parcel .readString();
            // The constructor fills searchable by normalizing original. The next read then
            // overwrites it with the written value, so the stored search text survives even if it
            // differs from what normalize would produce.
            searchable = new Searchable(original, type, targetId, targetType);
            identityMap .put(reservedIdentity, searchable);
            searchable .realmSet$searchable(parcel .readString());
            // Also stored under the identity from the parcel, so later repeats of it resolve to
            // this instance.
            identityMap .put(identity, searchable);
        }
        return searchable;
    }

}
