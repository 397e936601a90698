/*
 * Parceler wrapper that lets a ShortagePackage travel in an Android Parcel. write stores an
 * identity key and then the id and type strings, while read rebuilds the object in the same order.
 * An IdentityCollection tracks instances within one write or read, so an instance met again is
 * stored or restored as a reference instead of being copied.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShortagePackage$$Parcelable implements Parcelable, ParcelWrapper {

    private fi.galrevel.pf.model.shortagenotification.ShortagePackage shortagePackage;

    public ShortagePackage$$Parcelable(fi.galrevel.pf.model.shortagenotification.ShortagePackage shortagePackage) {
        this.shortagePackage = shortagePackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shortagePackage, parcel, flags, new IdentityCollection());
    }

    public static void write(fi.galrevel.pf.model.shortagenotification.ShortagePackage shortagePackage, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this instance has not been written yet with this collection.
        int existingId = identityMap.getKey(shortagePackage);
        if (existingId != -1) {
            // already written: only store a reference to it
            parcel.writeInt(existingId);
        } else {
            // put assigns a new key to the instance. The key is written first, so read can match
            // later references to this object.
            parcel.writeInt(identityMap.put(shortagePackage));
            parcel.writeString(shortagePackage.id);
            parcel.writeString(shortagePackage.type);
        }
    }

    /**
     * Reads must mirror write exactly: the key, then id, then type. Reading the strings in a
     * different order would swap the fields.
     */
    public static fi.galrevel.pf.model.shortagenotification.ShortagePackage read(Parcel parcel, IdentityCollection identityMap) {
        fi.galrevel.pf.model.shortagenotification.ShortagePackage result;
        int id = parcel.readInt();
        // A known key means the object was already read. It is returned as the same instance
        // unless its slot is still only reserved, which means it is still being built and read
        // throws.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identityMap.get(id);
            }
        } else {
            fi.galrevel.pf.model.shortagenotification.ShortagePackage created = new fi.galrevel.pf.model.shortagenotification.ShortagePackage();
            // A slot is reserved before the fields are read, so a nested reference back to this
            // object would be detected as a loop. The finished object is then stored under the key
            // read from the parcel.
            int reservedId = identityMap.reserve();
            identityMap.put(reservedId, created);
            created.id = parcel.readString();
            created.type = parcel.readString();
            result = created;
            identityMap.put(id, result);
        }
        return result;
    }

    public static final Parcelable.Creator<ShortagePackage$$Parcelable> CREATOR = new Parcelable.Creator<ShortagePackage$$Parcelable>() {
        @Override
        public ShortagePackage$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel starts with a fresh IdentityCollection, so references are
            // shared only within one parcel.
            return new ShortagePackage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ShortagePackage$$Parcelable[] newArray(int size) {
            return new ShortagePackage$$Parcelable[size];
        }
    };

    @Override
    public fi.galrevel.pf.model.shortagenotification.ShortagePackage getParcel() {
        return shortagePackage;
    }
}
