/*
 * Wraps a SalesLicense so Android can pass it through a Parcel. Its value string is written
 * directly, and its Vnr list goes through VnrListParcelConverter. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read; an enclosing wrapper can also call these with its own shared map. Each object goes out
 * as an identity int followed by its fields, or as the identity alone when the same instance was
 * already written. For that reason, read must consume the fields in exactly the order write
 * produced them.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.VnrListParcelConverter;

public class SalesLicense$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped instance. getParcel hands it back as is, and both CREATOR and the public
     * constructor set it.
     */
    private SalesLicense salesLicense;

    public SalesLicense$$Parcelable(SalesLicense salesLicense) {
        this.salesLicense = salesLicense;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(salesLicense, parcel, flags, new IdentityCollection());
    }

    public static void write(SalesLicense salesLicense, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet seen in this map; any other value means it was
        // written earlier in this parcel.
        int identity = identityMap .getKey(salesLicense);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            // The license is registered before its fields are written, so a Vnr list that leads
            // back to this same license writes only its identity instead of recursing.
            identity = identityMap .put(salesLicense);
            parcel .writeInt(identity);
            parcel .writeString(salesLicense .realmGet$value());
            new VnrListParcelConverter().toParcel(salesLicense .realmGet$vnrs(), parcel);
        }
    }

    @Override
    public SalesLicense getParcel() {
        return salesLicense;
    }

    public static final Parcelable.Creator<SalesLicense$$Parcelable> CREATOR = new Parcelable.Creator<SalesLicense$$Parcelable> () {


        @Override
        @SuppressWarnings("unchecked")
        public SalesLicense$$Parcelable createFromParcel(Parcel parcel) {
            return (new SalesLicense$$Parcelable(read(parcel, ( new IdentityCollection()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public SalesLicense$$Parcelable[] newArray(int size) {
            return new SalesLicense$$Parcelable[size] ;
        }

    }
    ;

    public static SalesLicense read(Parcel parcel, IdentityCollection identityMap) {
        SalesLicense salesLicense;
        int identity = parcel .readInt();
        if(identityMap .containsKey(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            salesLicense = identityMap .get(identity);
        } else {
            // Reserving a slot and filling it with the empty license before the fields are read
            // lets nested Vnr entries that point back to it resolve to this object. It also keeps
            // them from hitting the reserved-identity check above.
            int reservedIdentity = identityMap .reserve();
            SalesLicense created = new SalesLicense();
            identityMap .put(reservedIdentity, created);
            created .realmSet$value(parcel .readString());
            created .realmSet$vnrs(new VnrListParcelConverter().fromParcel(parcel));
            salesLicense = created;
            // The license is also stored under the identity read from the parcel, so later repeats
            // of that identity return this same instance.
            identityMap .put(identity, salesLicense);
        }
        return salesLicense;
    }

}
