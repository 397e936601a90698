/*
 * Wraps a SubsectionHeading so Android can pass it in a Parcel, carrying its id and text through
 * Parceler's identity scheme. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Other wrappers can call those two
 * with a shared collection, so one instance referenced twice is written once and rebuilt as the
 * same object. getParcel hands back the wrapped model.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubsectionHeading$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private SubsectionHeading subsectionHeading$$0;
    public final static Parcelable.Creator<SubsectionHeading$$Parcelable> CREATOR = new Creator<SubsectionHeading$$Parcelable>() {


        @Override
        public SubsectionHeading$$Parcelable createFromParcel(Parcel parcel) {
            return new SubsectionHeading$$Parcelable(SubsectionHeading$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SubsectionHeading$$Parcelable[] newArray(int size) {
            return new SubsectionHeading$$Parcelable[size] ;
        }

    }
    ;

    public SubsectionHeading$$Parcelable(SubsectionHeading subsectionHeading$$2) {
        subsectionHeading$$0 = subsectionHeading$$2;
    }

    /**
     * The layout read here must mirror write: an int identity, then the int id, then the text
     * string. A heading with id 7 and text "Dose" is read back as 7, then "Dose".
     */
    public static SubsectionHeading read(Parcel parcel, IdentityCollection parcelIdentityContext) {
        int identity = parcel.readInt();
        // An identity already seen refers back to an earlier instance
        if (parcelIdentityContext.containsKey(identity)) {
            // A reserved identity has a slot but no finished object yet, so returning it would
            // hand out a half-built instance.
            if (parcelIdentityContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return parcelIdentityContext.get(identity);
        }
        // The new object is registered in a reserved slot before any of its fields are read.
        int realId$$0 = parcelIdentityContext.reserve();
        SubsectionHeading subsectionHeading$$1 = new SubsectionHeading();
        parcelIdentityContext.put(realId$$0, subsectionHeading$$1);
        subsectionHeading$$1 .realmSet$id(parcel.readInt());
        subsectionHeading$$1 .realmSet$text(parcel.readString());
        // Maps the identity from the parcel to this object so that later back-references resolve
        // to it.
        parcelIdentityContext.put(identity, subsectionHeading$$1);
        return subsectionHeading$$1;
    }

    public static void write(SubsectionHeading subsectionHeading, Parcel parcel, int flags, IdentityCollection parcelIdentityContext) {
        // -1 means the instance has not been written yet
        int identity = parcelIdentityContext.getKey(subsectionHeading);
        if (identity!= (-1)) {
            parcel.writeInt(identity);
            return ;
        }
        // put assigns and records a new key, so a second write of the same instance emits only
        // that key.
        parcel.writeInt(parcelIdentityContext.put(subsectionHeading));
        parcel.writeInt(subsectionHeading.realmGet$id());
        parcel.writeString(subsectionHeading.realmGet$text());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, as createFromParcel does for reading.
        write(subsectionHeading$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public SubsectionHeading getParcel() {
        return subsectionHeading$$0;
    }

}
