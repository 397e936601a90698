/*
 * Wraps a Vnr for an Android Parcel, carrying its number and its barcode list. write emits an
 * identity, then the number, then hands the barcodes to BarcodeListParcelConverter; read restores
 * them in that order. With a shared IdentityCollection, a Vnr referenced twice is written once as
 * a key and comes back as one object. writeToParcel and createFromParcel each begin with an empty
 * collection.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.BarcodeListParcelConverter;

public class Vnr$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private Vnr vnr$$0;
    public final static Parcelable.Creator<Vnr$$Parcelable> CREATOR = new Creator<Vnr$$Parcelable>() {


        @Override
        public Vnr$$Parcelable createFromParcel(Parcel parcel) {
            return new Vnr$$Parcelable(Vnr$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Vnr$$Parcelable[] newArray(int size) {
            return new Vnr$$Parcelable[size] ;
        }

    }
    ;

    public Vnr$$Parcelable(Vnr vnr$$2) {
        vnr$$0 = vnr$$2;
    }

    /**
     * Consumes an int identity, the number string, then the converter's barcode data. Changing the
     * order in either method without the other corrupts every later read from the parcel.
     */
    public static Vnr read(Parcel parcel, IdentityCollection parcelIdentityContext) {
        int identity = parcel.readInt();
        // An identity already seen refers back to an earlier instance
        if (parcelIdentityContext.containsKey(identity)) {
            // A still-reserved identity means the object is under construction, so a loop is
            // reported.
            if (parcelIdentityContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return parcelIdentityContext.get(identity);
        }
        int realId$$0 = parcelIdentityContext.reserve();
        Vnr vnr$$1 = new Vnr();
        parcelIdentityContext.put(realId$$0, vnr$$1);
        vnr$$1 .realmSet$number(parcel.readString());
        // The barcode converter works on the parcel alone, outside this identity table.
        vnr$$1 .realmSet$barcodes(new BarcodeListParcelConverter().fromParcel(parcel));
        parcelIdentityContext.put(identity, vnr$$1);
        return vnr$$1;
    }

    public static void write(Vnr vnr, Parcel parcel, int flags, IdentityCollection parcelIdentityContext) {
        // -1 means the instance has not been written yet
        int identity = parcelIdentityContext.getKey(vnr);
        if (identity!= (-1)) {
            parcel.writeInt(identity);
            return ;
        }
        // For a new instance, its fresh key goes first so that read can register it.
        parcel.writeInt(parcelIdentityContext.put(vnr));
        parcel.writeString(vnr.realmGet$number());
        new BarcodeListParcelConverter().toParcel(vnr.realmGet$barcodes(), parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, matching createFromParcel.
        write(vnr$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public Vnr getParcel() {
        return vnr$$0;
    }

}
