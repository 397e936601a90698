/*
 * Wraps a Substance for passing through an Android Parcel, carrying only its name. With a shared
 * IdentityCollection, the static write and read emit an already-written Substance as its key alone
 * and read it back as the same object. writeToParcel and createFromParcel each use a fresh
 * collection. getParcel returns the wrapped Substance.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Substance$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private Substance substance$$0;
    public final static Parcelable.Creator<Substance$$Parcelable> CREATOR = new Creator<Substance$$Parcelable>() {


        @Override
        public Substance$$Parcelable createFromParcel(Parcel parcel) {
            return new Substance$$Parcelable(Substance$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Substance$$Parcelable[] newArray(int size) {
            return new Substance$$Parcelable[size] ;
        }

    }
    ;

    public Substance$$Parcelable(Substance substance$$2) {
        substance$$0 = substance$$2;
    }

    /**
     * Expects an int identity followed by the name string, the same order write uses. Any field
     * added on one side must be added on the other at the same position.
     */
    public static Substance read(Parcel parcel, IdentityCollection parcelIdentityContext) {
        int identity = parcel.readInt();
        // An identity already seen refers back to an earlier instance
        if (parcelIdentityContext.containsKey(identity)) {
            // A reserved entry has no finished object, so the reference is a loop and reading
            // stops with an exception.
            if (parcelIdentityContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return parcelIdentityContext.get(identity);
        }
        // Registers the new object under a reserved slot before its name is read.
        int realId$$0 = parcelIdentityContext.reserve();
        Substance substance$$1 = new Substance();
        parcelIdentityContext.put(realId$$0, substance$$1);
        substance$$1 .realmSet$name(parcel.readString());
        parcelIdentityContext.put(identity, substance$$1);
        return substance$$1;
    }

    public static void write(Substance substance, Parcel parcel, int flags, IdentityCollection parcelIdentityContext) {
        // -1 means the instance has not been written yet
        int identity = parcelIdentityContext.getKey(substance);
        if (identity!= (-1)) {
            parcel.writeInt(identity);
            return ;
        }
        // An unseen instance is given the collection's next key, written ahead of its name so that
        // read can register it.
        parcel.writeInt(parcelIdentityContext.put(substance));
        parcel.writeString(substance.realmGet$name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, matching createFromParcel.
        write(substance$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public Substance getParcel() {
        return substance$$0;
    }

}
