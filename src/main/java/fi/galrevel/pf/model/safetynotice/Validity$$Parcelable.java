/*
 * Writes a Validity's from and to strings into an Android Parcel and reads them back, with each
 * object prefixed by an int id from an IdentityCollection. A Validity already seen in the same
 * collection is written as its id alone and read back as the same instance. read must consume from
 * and then to, the order in which write emits them.
 */
package fi.galrevel.pf.model.safetynotice;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Validity. SafetyNotice$$Parcelable calls its static methods with its own
 * shared IdentityCollection, so nested identities stay consistent across the whole notice.
 */
public class Validity$$Parcelable
        implements Parcelable, ParcelWrapper {

    /**
     * Wrapped value; getParcel returns this same instance.
     */
    private fi.galrevel.pf.model.safetynotice.Validity validity;

    public Validity$$Parcelable(fi.galrevel.pf.model.safetynotice.Validity validity) {
        this.validity = validity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Standalone use starts a fresh collection, while nested use inside a notice calls the
        // static write with the notice's collection.
        write(validity, parcel, flags, new IdentityCollection());
    }

    public static void write(fi.galrevel.pf.model.safetynotice.Validity validity, Parcel parcel, int flags, IdentityCollection parcelIdentityContext) {
        int mappedId = parcelIdentityContext.getKey(validity);
        // -1 means this Validity is not yet written in this parcel; any other value is the id it
        // was given at its first write.
        if (mappedId != -1) {
            parcel.writeInt(mappedId);
            return;
        }
        int assignedId = parcelIdentityContext.put(validity);
        parcel.writeInt(assignedId);
        // Either string may be null, which Parcel's writeString and readString carry through
        // unchanged.
        parcel.writeString(validity.from);
        parcel.writeString(validity.to);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public fi.galrevel.pf.model.safetynotice.Validity getParcel() {
        return validity;
    }

    public static final Parcelable.Creator<Validity$$Parcelable> CREATOR = new Parcelable.Creator<Validity$$Parcelable>() {
        @Override
        public Validity$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a new IdentityCollection, so ids never span two parcels.
            return new Validity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Validity$$Parcelable[] newArray(int size) {
            return new Validity$$Parcelable[size];
        }
    };

    public static fi.galrevel.pf.model.safetynotice.Validity read(Parcel parcel, IdentityCollection parcelIdentityContext) {
        int readId = parcel.readInt();
        // A known id refers either to a finished Validity, which is returned as is, or to one
        // whose read was reserved but not finished, which means a cycle.
        if (parcelIdentityContext.containsKey(readId)) {
            if (parcelIdentityContext.isReserved(readId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return parcelIdentityContext.get(readId);
        }
        int reservedId = parcelIdentityContext.reserve();
        fi.galrevel.pf.model.safetynotice.Validity validity = new fi.galrevel.pf.model.safetynotice.Validity();
        // Registered under reserve()'s id before its fields are read, then again under readId once
        // complete.
        parcelIdentityContext.put(reservedId, validity);
        validity.from = parcel.readString();
        validity.to = parcel.readString();
        // Later occurrences of readId in the same parcel return this instance.
        parcelIdentityContext.put(readId, validity);
        return validity;
    }
}
