/*
 * Wraps a TradeName for an Android Parcel, carrying its name and its list of dosage forms. The
 * static write emits an identity and the name, then hands the dosage-form list to
 * DosageFormListParcelConverter; read takes them back in the same order. A shared
 * IdentityCollection lets a TradeName met twice be written once as a key and restored as one
 * object. writeToParcel and createFromParcel each start with a fresh collection.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.DosageFormListParcelConverter;

public class TradeName$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private TradeName tradeName$$0;
    public final static Parcelable.Creator<TradeName$$Parcelable> CREATOR = new Creator<TradeName$$Parcelable>() {


        @Override
        public TradeName$$Parcelable createFromParcel(Parcel parcel) {
            return new TradeName$$Parcelable(TradeName$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TradeName$$Parcelable[] newArray(int size) {
            return new TradeName$$Parcelable[size] ;
        }

    }
    ;

    public TradeName$$Parcelable(TradeName tradeName$$2) {
        tradeName$$0 = tradeName$$2;
    }

    /**
     * Reads an int identity, the name string, then whatever DosageFormListParcelConverter consumes
     * for the list. The converter reads straight from the parcel, so its format must match its own
     * toParcel exactly or every later value is misread.
     */
    public static TradeName read(Parcel parcel, IdentityCollection parcelIdentityContext) {
        int identity = parcel.readInt();
        // An identity already seen refers back to an earlier instance
        if (parcelIdentityContext.containsKey(identity)) {
            // Reserved means registered but unfinished, which signals a loop, so reading fails.
            if (parcelIdentityContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return parcelIdentityContext.get(identity);
        }
        int realId$$0 = parcelIdentityContext.reserve();
        TradeName tradeName$$1 = new TradeName();
        parcelIdentityContext.put(realId$$0, tradeName$$1);
        tradeName$$1 .realmSet$name(parcel.readString());
        // The converter is given no IdentityCollection, so the dosage forms are not tracked in
        // this parcel's identity table.
        tradeName$$1 .realmSet$dosageForms(new DosageFormListParcelConverter().fromParcel(parcel));
        parcelIdentityContext.put(identity, tradeName$$1);
        return tradeName$$1;
    }

    public static void write(TradeName tradeName, Parcel parcel, int flags, IdentityCollection parcelIdentityContext) {
        // -1 means the instance has not been written yet
        int identity = parcelIdentityContext.getKey(tradeName);
        if (identity!= (-1)) {
            parcel.writeInt(identity);
            return ;
        }
        // For an unseen instance, record it and write its key before the fields.
        parcel.writeInt(parcelIdentityContext.put(tradeName));
        parcel.writeString(tradeName.realmGet$name());
        new DosageFormListParcelConverter().toParcel(tradeName.realmGet$dosageForms(), parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, matching createFromParcel.
        write(tradeName$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public TradeName getParcel() {
        return tradeName$$0;
    }

}
