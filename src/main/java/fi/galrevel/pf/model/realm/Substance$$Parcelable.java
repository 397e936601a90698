package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

/**
 * Parcelable wrapper holding one Substance; getParcel returns it.
 */
public class Substance$$Parcelable
    implements Parcelable, d_2
{

    private Substance substance$$0;
    public final static Parcelable.Creator<Substance$$Parcelable> CREATOR = new Creator<Substance$$Parcelable>() {


        @Override
        public Substance$$Parcelable createFromParcel(Parcel parcel) {
            return new Substance$$Parcelable(Substance$$Parcelable.read(parcel, new a_2()));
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
     * Reads identity and then name, the order write uses; both sides must change together.
     */
    public static Substance read(Parcel parcel, a_2 parcelIdentityContext) {
        int identity = parcel.readInt();
        // An identity already seen refers back to an earlier instance
        if (parcelIdentityContext.a(identity)) {
            if (parcelIdentityContext.d(identity)) {
                throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Substance) parcelIdentityContext.b(identity));
        }
        int realId$$0 = parcelIdentityContext.g();
        // Created with new, so the result is unmanaged until copied into a Realm.
        Substance substance$$1 = new Substance();
        parcelIdentityContext.f(realId$$0, substance$$1);
        substance$$1 .realmSet$name(parcel.readString());
        parcelIdentityContext.f(identity, substance$$1);
        return substance$$1;
    }

    /**
     * An instance already written to this parcel is written as its identity only, without its
     * name.
     */
    public static void write(Substance substance, Parcel parcel, int flags, a_2 parcelIdentityContext) {
        // -1 means the instance has not been written yet
        int identity = parcelIdentityContext.c(substance);
        if (identity!= (-1)) {
            parcel.writeInt(identity);
            return ;
        }
        parcel.writeInt(parcelIdentityContext.e(substance));
        parcel.writeString(substance.realmGet$name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new a_2, matching createFromParcel.
        write(substance$$0, parcel, flags, new a_2());
    }

    @Override
    public Substance getParcel() {
        return substance$$0;
    }

}
