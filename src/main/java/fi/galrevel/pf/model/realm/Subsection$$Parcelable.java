package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

import fi.galrevel.pf.model.realm.converters.ItemListParcelConverter;

import io.realm.RealmList;

/**
 * Parcel wrapper for Subsection. Parcel order: identity, heading, item list, order. read must
 * consume them in exactly this order.
 */
public class Subsection$$Parcelable
    implements Parcelable, d_2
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
        write(subsection, parcel, flags, new a_2());
    }

    public static void write(Subsection subsection, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap .c(subsection);
        if(( identity != -1 )) {
            // already written to this parcel: store only its identity
            parcel .writeInt(identity);
        } else {
            identity = identityMap .e(subsection);
            parcel .writeInt(identity);
            parcel .writeInt(subsection .realmGet$heading());
            // The item list sits between two ints. Moving a write without the matching read makes
            // order pick up list data.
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
            // Each top-level read starts from an empty map, matching the fresh map used in
            // writeToParcel.
            return (new Subsection$$Parcelable(read(parcel, ( new a_2()))));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Subsection$$Parcelable[] newArray(int size) {
            return new Subsection$$Parcelable[size] ;
        }

    }
    ;

    public static Subsection read(Parcel parcel, a_2 identityMap) {
        Subsection subsection;
        int identity = parcel .readInt();
        if(identityMap .a(identity)) {
            // instance already read from this parcel, unless it is still being built
            if(identityMap .d(identity)) {
                throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            subsection = ((Subsection) identityMap .b(identity));
        } else {
            int reservedIdentity = identityMap .g();
            Subsection created = new Subsection();
            identityMap .f(reservedIdentity, created);
            // Reads must mirror write: heading, then the item list, then order.
            created .realmSet$heading(parcel .readInt());
            created .realmSet$items((RealmList) new ItemListParcelConverter().fromParcel(parcel));
            created .realmSet$order(parcel .readInt());
            subsection = created;
            identityMap .f(identity, subsection);
        }
        return subsection;
    }

}
