/*
 * Flattens a SafetyNotice and its nested Validity, CDataSection, Packages and Attachments into an
 * Android Parcel, and rebuilds it from one. Both directions pass one IdentityCollection through
 * the nested wrappers' static write and read methods. An object met twice is therefore written
 * once and read back as the same instance. Every object starts with an int id: a known id stands
 * alone, while a new id is followed by the object's fields. read must consume fields in exactly
 * the order write emits them, so a field added to SafetyNotice needs both methods changed
 * together.
 */
package fi.galrevel.pf.model.safetynotice;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SafetyNotice$$Parcelable
        implements Parcelable, ParcelWrapper {

    /**
     * Wrapped notice; getParcel returns this same instance.
     */
    private fi.galrevel.pf.model.safetynotice.SafetyNotice safetyNotice;

    public SafetyNotice$$Parcelable(fi.galrevel.pf.model.safetynotice.SafetyNotice safetyNotice) {
        this.safetyNotice = safetyNotice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write means ids start fresh for each parcel.
        write(safetyNotice, parcel, flags, new IdentityCollection());
    }

    /**
     * If getKey returns anything but -1, this instance was already written into this parcel, and only
     * its id is written. A notice referenced twice is therefore stored once.
     */
    public static void write(fi.galrevel.pf.model.safetynotice.SafetyNotice safetyNotice, Parcel parcel, int flags, IdentityCollection parcelIdentityContext) {
        int mappedId = parcelIdentityContext.getKey(safetyNotice);
        if (mappedId != -1) {
            parcel.writeInt(mappedId);
            return;
        }
        // The notice is registered before its nested objects are written, so a nested object that
        // points back to it writes only this id.
        int assignedId = parcelIdentityContext.put(safetyNotice);
        parcel.writeInt(assignedId);
        // Field order is Description, Valid, CoverText, Packages, Title, id, Attachments,
        // ProductText, and read takes them in this same sequence. The cached validFrom and validTo
        // dates are not written, so a rebuilt notice recomputes them from Valid on first use.
        parcel.writeString(safetyNotice.Description);
        Validity$$Parcelable.write(safetyNotice.Valid, parcel, flags, parcelIdentityContext);
        CDataSection$$Parcelable.write(safetyNotice.CoverText, parcel, flags, parcelIdentityContext);
        Packages$$Parcelable.write(safetyNotice.Packages, parcel, flags, parcelIdentityContext);
        parcel.writeString(safetyNotice.Title);
        parcel.writeInt(safetyNotice.id);
        Attachments$$Parcelable.write(safetyNotice.Attachments, parcel, flags, parcelIdentityContext);
        parcel.writeString(safetyNotice.ProductText);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public fi.galrevel.pf.model.safetynotice.SafetyNotice getParcel() {
        return safetyNotice;
    }

    public static final Parcelable.Creator<SafetyNotice$$Parcelable> CREATOR = new Parcelable.Creator<SafetyNotice$$Parcelable>() {
        @Override
        public SafetyNotice$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a new IdentityCollection, so ids only refer to objects within one
            // parcel.
            return new SafetyNotice$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SafetyNotice$$Parcelable[] newArray(int size) {
            return new SafetyNotice$$Parcelable[size];
        }
    };

    public static fi.galrevel.pf.model.safetynotice.SafetyNotice read(Parcel parcel, IdentityCollection parcelIdentityContext) {
        int readId = parcel.readInt();
        // A known id refers either to a finished notice, which is returned as is, or to one
        // reserved but still being read, which means a cycle.
        if (parcelIdentityContext.containsKey(readId)) {
            if (parcelIdentityContext.isReserved(readId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return parcelIdentityContext.get(readId);
        }
        // The empty notice is registered under reserve()'s id before its nested fields are read. Once it
        // is complete, it is registered again under readId.
        int reservedId = parcelIdentityContext.reserve();
        fi.galrevel.pf.model.safetynotice.SafetyNotice safetyNotice = new fi.galrevel.pf.model.safetynotice.SafetyNotice();
        parcelIdentityContext.put(reservedId, safetyNotice);
        safetyNotice.Description = parcel.readString();
        safetyNotice.Valid = Validity$$Parcelable.read(parcel, parcelIdentityContext);
        safetyNotice.CoverText = CDataSection$$Parcelable.read(parcel, parcelIdentityContext);
        safetyNotice.Packages = Packages$$Parcelable.read(parcel, parcelIdentityContext);
        safetyNotice.Title = parcel.readString();
        safetyNotice.id = parcel.readInt();
        safetyNotice.Attachments = Attachments$$Parcelable.read(parcel, parcelIdentityContext);
        safetyNotice.ProductText = parcel.readString();
        // Registering under readId makes later occurrences of that id in this parcel return this
        // same instance.
        parcelIdentityContext.put(readId, safetyNotice);
        return safetyNotice;
    }
}
