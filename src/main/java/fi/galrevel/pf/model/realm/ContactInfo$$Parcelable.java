/*
 * Wraps a ContactInfo for Android Parcels. The static write emits an identity key followed by
 * phone, www and email. The static read consumes them in that exact order, so reordering either
 * side corrupts the fields. Sharing one IdentityCollection means a repeated instance is written as
 * its key alone and rebuilt as the same object.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactInfo$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private fi.galrevel.pf.model.realm.ContactInfo contactInfo;


    /**
     * Android uses this to rebuild the wrapper. newArray only allocates an empty array of the
     * given size.
     */
    public static final Parcelable.Creator<fi.galrevel.pf.model.realm.ContactInfo$$Parcelable> CREATOR = new Creator<fi.galrevel.pf.model.realm.ContactInfo$$Parcelable>()
    {


        @Override
        public fi.galrevel.pf.model.realm.ContactInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection per parcel, so identity keys are valid only within this one parcel.
            return new fi.galrevel.pf.model.realm.ContactInfo$$Parcelable(fi.galrevel.pf.model.realm.ContactInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }


        @Override
        public fi.galrevel.pf.model.realm.ContactInfo$$Parcelable[] newArray(int size)
        {
            return new fi.galrevel.pf.model.realm.ContactInfo$$Parcelable[size];
        }
    }
    ;


    public ContactInfo$$Parcelable(fi.galrevel.pf.model.realm.ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and strings, with no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contactInfo, parcel, flags, new IdentityCollection());
    }


    public static void write(fi.galrevel.pf.model.realm.ContactInfo contactInfo, android.os.Parcel parcel, int flags, IdentityCollection identity) {
        // An instance written before is stored only by its identity key
        int key = identity.getKey(contactInfo);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns a new key and returns it. Writing it ahead of the fields lets read map
            // that key to the rebuilt object.
            parcel.writeInt(identity.put(contactInfo));
            parcel.writeString(contactInfo.realmGet$phone());
            parcel.writeString(contactInfo.realmGet$www());
            parcel.writeString(contactInfo.realmGet$email());
        }
    }


    public static fi.galrevel.pf.model.realm.ContactInfo read(android.os.Parcel parcel, IdentityCollection identity) {
        int id = parcel.readInt();
        // A known key returns the finished object. A key that is still reserved means a
        // self-referencing loop, which cannot be rebuilt and throws.
        if (identity.containsKey(id)) {
            if (identity.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identity.get(id);
            }
        }
        // The object is stored under the reservation before its strings are read and under the
        // parcel's key afterwards. A later occurrence of that key then returns this instance.
        int reservation = identity.reserve();
        fi.galrevel.pf.model.realm.ContactInfo contactInfo;

        contactInfo = new fi.galrevel.pf.model.realm.ContactInfo();
        identity.put(reservation, contactInfo);
        contactInfo.realmSet$phone(parcel.readString());
        contactInfo.realmSet$www(parcel.readString());
        contactInfo.realmSet$email(parcel.readString());
        identity.put(id, contactInfo);
        return contactInfo;
    }


    @Override
    public fi.galrevel.pf.model.realm.ContactInfo getParcel() {
        // Hands back the wrapped ContactInfo to code unwrapping the ParcelWrapper.
        return contactInfo;
    }

}
