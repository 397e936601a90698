/*
 * Parceler wrapper that lets a Validity travel in an Android Parcel. write stores an identity key
 * and then the from and to strings, and read rebuilds them in the same order. An
 * IdentityCollection makes a Validity met twice within one parcel be written once and restored as
 * the same instance.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Validity$$Parcelable implements Parcelable, ParcelWrapper {

    private fi.galrevel.pf.model.shortagenotification.Validity validity;

    public Validity$$Parcelable(fi.galrevel.pf.model.shortagenotification.Validity validity) {
        this.validity = validity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(validity, parcel, flags, new IdentityCollection());
    }

    public static void write(fi.galrevel.pf.model.shortagenotification.Validity validity, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingId = identityMap.getKey(validity);
        // getKey gives -1 for an instance not yet written with this collection; otherwise only its
        // key is written.
        if (existingId != -1) {
            // already written: only store a reference to it
            parcel.writeInt(existingId);
        } else {
            // A new key is assigned and written before the two strings, so later references can
            // point back to this entry.
            parcel.writeInt(identityMap.put(validity));
            parcel.writeString(validity.from);
            parcel.writeString(validity.to);
        }
    }

    /**
     * The read order of key, from, then to must match write. Swapping the readString calls would
     * exchange the two fields.
     */
    public static fi.galrevel.pf.model.shortagenotification.Validity read(Parcel parcel, IdentityCollection identityMap) {
        fi.galrevel.pf.model.shortagenotification.Validity result;
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A key whose slot is still only reserved belongs to an object under construction, so
            // read throws instead of returning a half-built object.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identityMap.get(id);
            }
        } else {
            fi.galrevel.pf.model.shortagenotification.Validity created = new fi.galrevel.pf.model.shortagenotification.Validity();
            // A slot is reserved before the fields are read, and the finished object is stored
            // under the key read from the parcel.
            int reservedId = identityMap.reserve();
            identityMap.put(reservedId, created);
            created.from = parcel.readString();
            created.to = parcel.readString();
            result = created;
            identityMap.put(id, result);
        }
        return result;
    }

    public static final Parcelable.Creator<Validity$$Parcelable> CREATOR = new Parcelable.Creator<Validity$$Parcelable>() {
        @Override
        public Validity$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel starts with a fresh IdentityCollection.
            return new Validity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Validity$$Parcelable[] newArray(int size) {
            return new Validity$$Parcelable[size];
        }
    };

    @Override
    public fi.galrevel.pf.model.shortagenotification.Validity getParcel() {
        return validity;
    }
}
