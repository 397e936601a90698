/*
 * Moves a Strength through an Android Parcel as an identity int, then its SalesLicense list via
 * SalesLicenseListParcelConverter, then its value string. writeToParcel and
 * CREATOR.createFromParcel each create a fresh IdentityCollection and pass it to the static write
 * and read. Those two can also run with a map shared by an outer object. Repeated instances are
 * written as an identity only, and read returns the already built object for them.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.SalesLicenseListParcelConverter;

public class Strength$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private Strength strength;

    public Strength$$Parcelable(Strength strength) {
        this.strength = strength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(strength, parcel, flags, new IdentityCollection());
    }

    public static void write(Strength strength, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 signals that this Strength is not yet in the map, so its fields must be written now.
        int identity = identityMap .getKey(strength);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(strength);
            parcel .writeInt(identity);
            // The license list comes before value; read mirrors this order, and changing one side
            // alone would misread the stream.
            new SalesLicenseListParcelConverter().toParcel(strength .realmGet$salesLicenses(), parcel);
            parcel .writeString(strength .realmGet$value());
        }
    }

    @Override
    public Strength getParcel() {
        return strength;
    }

    public static final Parcelable.Creator<Strength$$Parcelable> CREATOR = new Parcelable.Creator<Strength$$Parcelable> () {


        @Override
        @SuppressWarnings("unchecked")
        public Strength$$Parcelable createFromParcel(Parcel parcel) {
            return (new Strength$$Parcelable(read(parcel, ( new IdentityCollection()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Strength$$Parcelable[] newArray(int size) {
            return new Strength$$Parcelable[size] ;
        }

    }
    ;

    public static Strength read(Parcel parcel, IdentityCollection identityMap) {
        Strength strength;
        int identity = parcel .readInt();
        if(identityMap .containsKey(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            strength = identityMap .get(identity);
        } else {
            // The new Strength sits in the reserved slot while its licenses are read, so a nested
            // reference back to it returns this object rather than throwing.
            int reservedIdentity = identityMap .reserve();
            Strength created = new Strength();
            identityMap .put(reservedIdentity, created);
            created .realmSet$salesLicenses(new SalesLicenseListParcelConverter().fromParcel(parcel));
            created .realmSet$value(parcel .readString());
            strength = created;
            // Also stored under the identity from the parcel, so later repeats of that identity
            // map to it.
            identityMap .put(identity, strength);
        }
        return strength;
    }

}
