/*
 * Parceler wrapper for ShortagePackages. It writes the object's identity key, then the list size,
 * then each package through ShortagePackage$$Parcelable, all with the same IdentityCollection.
 * Because the collection is shared, a package that appears more than once is written in full only
 * the first time and as a key afterwards. read restores the list with the same instance in each of
 * those positions.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShortagePackages$$Parcelable implements Parcelable, ParcelWrapper {

    private fi.galrevel.pf.model.shortagenotification.ShortagePackages shortagePackages;

    public ShortagePackages$$Parcelable(fi.galrevel.pf.model.shortagenotification.ShortagePackages shortagePackages) {
        this.shortagePackages = shortagePackages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shortagePackages, parcel, flags, new IdentityCollection());
    }

    public static void write(fi.galrevel.pf.model.shortagenotification.ShortagePackages shortagePackages, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingId = identityMap.getKey(shortagePackages);
        if (existingId != -1) {
            // already written: only store a reference to it
            parcel.writeInt(existingId);
        } else {
            parcel.writeInt(identityMap.put(shortagePackages));
            // A null list is written as size -1 so that read can return null instead of an empty
            // list.
            if (shortagePackages.ShortagePackage == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(shortagePackages.ShortagePackage.size());
                for (fi.galrevel.pf.model.shortagenotification.ShortagePackage shortagePackage : shortagePackages.ShortagePackage) {
                    // Example: the list [p, p] writes this object's key, then 2, then p's key with
                    // id and type, then only p's key again.
                    ShortagePackage$$Parcelable.write(shortagePackage, parcel, flags, identityMap);
                }
            }
        }
    }

    /**
     * Reads the key, then the size, then that many packages, in the same order that write produced
     * them.
     */
    public static fi.galrevel.pf.model.shortagenotification.ShortagePackages read(Parcel parcel, IdentityCollection identityMap) {
        fi.galrevel.pf.model.shortagenotification.ShortagePackages result;
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // If the key's slot is only reserved, this object is still being built. Meeting it
            // again means a loop, and read throws.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identityMap.get(id);
            }
        } else {
            fi.galrevel.pf.model.shortagenotification.ShortagePackages created = new fi.galrevel.pf.model.shortagenotification.ShortagePackages();
            int reservedId = identityMap.reserve();
            identityMap.put(reservedId, created);
            int size = parcel.readInt();
            java.util.ArrayList<fi.galrevel.pf.model.shortagenotification.ShortagePackage> list;
            // a negative size marks a null list
            if (size < 0) {
                list = null;
            } else {
                // The list is presized to the count read, and each element is read with the shared
                // identity map, so repeated keys resolve to one object.
                list = new java.util.ArrayList<fi.galrevel.pf.model.shortagenotification.ShortagePackage>(size);
                for (int i = 0; i < size; i++) {
                    fi.galrevel.pf.model.shortagenotification.ShortagePackage nested = ShortagePackage$$Parcelable.read(parcel, identityMap);
                    list.add(nested);
                }
            }
            created.ShortagePackage = list;
            result = created;
            // Registers the finished object under the key from the parcel, so later references to
            // that key return this instance.
            identityMap.put(id, result);
        }
        return result;
    }

    public static final Parcelable.Creator<ShortagePackages$$Parcelable> CREATOR = new Parcelable.Creator<ShortagePackages$$Parcelable>() {
        @Override
        public ShortagePackages$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel uses a fresh IdentityCollection.
            return new ShortagePackages$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ShortagePackages$$Parcelable[] newArray(int size) {
            return new ShortagePackages$$Parcelable[size];
        }
    };

    @Override
    public fi.galrevel.pf.model.shortagenotification.ShortagePackages getParcel() {
        return shortagePackages;
    }
}
