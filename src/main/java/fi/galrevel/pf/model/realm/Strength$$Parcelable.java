package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

import fi.galrevel.pf.model.realm.converters.SalesLicenseListParcelConverter;

import io.realm.RealmList;

/**
 * Parcel wrapper for Strength. Parcel order: identity, sales licence list, value. read must
 * consume them in exactly this order.
 */
public class Strength$$Parcelable
    implements Parcelable, d_2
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
        write(strength, parcel, flags, new a_2());
    }

    public static void write(Strength strength, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap .c(strength);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            identity = identityMap .e(strength);
            parcel .writeInt(identity);
            // The list is written before value. The same converter class must read it back at the
            // same position, or every later field shifts.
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
            // Each top-level read starts from an empty map, matching the fresh map used in
            // writeToParcel.
            return (new Strength$$Parcelable(read(parcel, ( new a_2()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Strength$$Parcelable[] newArray(int size) {
            return new Strength$$Parcelable[size] ;
        }

    }
    ;

    public static Strength read(Parcel parcel, a_2 identityMap) {
        Strength strength;
        int identity = parcel .readInt();
        if(identityMap .a(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .d(identity)) {
                throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            strength = ((Strength) identityMap .b(identity));
        } else {
            int reservedIdentity = identityMap .g();
            Strength created = new Strength();
            identityMap .f(reservedIdentity, created);
            created .realmSet$salesLicenses((RealmList) new SalesLicenseListParcelConverter().fromParcel(parcel));
            // value is read only after the whole licence list is consumed, matching the write
            // order.
            created .realmSet$value(parcel .readString());
            strength = created;
            identityMap .f(identity, strength);
        }
        return strength;
    }

}
