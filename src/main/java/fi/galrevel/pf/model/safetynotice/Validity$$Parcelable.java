package fi.galrevel.pf.model.safetynotice;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

/**
 * Parcelable wrapper for Validity. SafetyNotice$$Parcelable calls its static methods with its own
 * shared a_2, so nested identities stay consistent across the whole notice.
 */
public class Validity$$Parcelable
        implements Parcelable, d_2 {

    private fi.galrevel.pf.model.safetynotice.Validity validity;

    public Validity$$Parcelable(fi.galrevel.pf.model.safetynotice.Validity validity) {
        this.validity = validity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(validity, parcel, flags, new a_2());
    }

    public static void write(fi.galrevel.pf.model.safetynotice.Validity validity, Parcel parcel, int flags, a_2 parcelIdentityContext) {
        // -1 means this instance has not been written yet. Any other value is written alone as a
        // back-reference.
        int mappedId = parcelIdentityContext.c(validity);
        if (mappedId != -1) {
            parcel.writeInt(mappedId);
            return;
        }
        int assignedId = parcelIdentityContext.e(validity);
        parcel.writeInt(assignedId);
        // from is written before to, and read() must read them in that order.
        parcel.writeString(validity.from);
        parcel.writeString(validity.to);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public fi.galrevel.pf.model.safetynotice.Validity getParcel() {
        return validity;
    }

    public static final Parcelable.Creator<Validity$$Parcelable> CREATOR = new Parcelable.Creator<Validity$$Parcelable>() {
        @Override
        public Validity$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a new a_2, so ids never span two parcels.
            return new Validity$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public Validity$$Parcelable[] newArray(int size) {
            return new Validity$$Parcelable[size];
        }
    };

    public static fi.galrevel.pf.model.safetynotice.Validity read(Parcel parcel, a_2 parcelIdentityContext) {
        int readId = parcel.readInt();
        if (parcelIdentityContext.a(readId)) {
            if (parcelIdentityContext.d(readId)) {
                throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (fi.galrevel.pf.model.safetynotice.Validity) parcelIdentityContext.b(readId);
        }
        int reservedId = parcelIdentityContext.g();
        fi.galrevel.pf.model.safetynotice.Validity validity = new fi.galrevel.pf.model.safetynotice.Validity();
        // Registered under g()'s id before its fields are read, then again under readId once
        // complete.
        parcelIdentityContext.f(reservedId, validity);
        validity.from = parcel.readString();
        validity.to = parcel.readString();
        parcelIdentityContext.f(readId, validity);
        return validity;
    }
}
