/*
 * Wraps an Address so it can be put in an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and call the static write and read, which put an identity key before
 * the five string fields. read must consume the fields in exactly the order write emits them (zip,
 * country, city, street, name), or every later field shifts. Because the collection is passed in,
 * an instance seen twice under one collection is written and rebuilt only once.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private fi.galrevel.pf.model.realm.Address address;


    /**
     * Android calls this to rebuild the wrapper from a parcel. newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<fi.galrevel.pf.model.realm.Address$$Parcelable> CREATOR = new Creator<fi.galrevel.pf.model.realm.Address$$Parcelable>()
    {


        @Override
        public fi.galrevel.pf.model.realm.Address$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection per parcel, so identity keys mean something only within one parcel.
            return new fi.galrevel.pf.model.realm.Address$$Parcelable(fi.galrevel.pf.model.realm.Address$$Parcelable.read(parcel, new IdentityCollection()));
        }


        @Override
        public fi.galrevel.pf.model.realm.Address$$Parcelable[] newArray(int size)
        {
            return new fi.galrevel.pf.model.realm.Address$$Parcelable[size];
        }
    }
    ;


    public Address$$Parcelable(fi.galrevel.pf.model.realm.Address address) {
        this.address = address;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written and no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address, parcel, flags, new IdentityCollection());
    }


    public static void write(fi.galrevel.pf.model.realm.Address address, android.os.Parcel parcel, int flags, IdentityCollection identity) {
        // An instance written before is stored only by its identity key
        int key = identity.getKey(address);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // identity.put assigns a new key and returns it. The key is written first so that read
            // can register the rebuilt instance under it.
            parcel.writeInt(identity.put(address));
            parcel.writeString(address.realmGet$zip());
            parcel.writeString(address.realmGet$country());
            parcel.writeString(address.realmGet$city());
            parcel.writeString(address.realmGet$street());
            parcel.writeString(address.realmGet$name());
        }
    }


    public static fi.galrevel.pf.model.realm.Address read(android.os.Parcel parcel, IdentityCollection identity) {
        // A known key means either a finished instance, which is returned as is, or one still
        // under construction, which signals a cycle and aborts.
        int id = parcel.readInt();
        if (identity.containsKey(id)) {
            if (identity.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identity.get(id);
            }
        }
        // The new Address is stored under the reservation before its fields are read, then under
        // the parcel's key. This lets a later occurrence of that key in the same parcel resolve to
        // this same object.
        int reservation = identity.reserve();
        fi.galrevel.pf.model.realm.Address address;

        address = new fi.galrevel.pf.model.realm.Address();
        identity.put(reservation, address);
        address.realmSet$zip(parcel.readString());
        address.realmSet$country(parcel.readString());
        address.realmSet$city(parcel.readString());
        address.realmSet$street(parcel.readString());
        address.realmSet$name(parcel.readString());
        identity.put(id, address);
        return address;
    }


    @Override
    public fi.galrevel.pf.model.realm.Address getParcel() {
        // Hands back the wrapped Address to code that unwraps the ParcelWrapper.
        return address;
    }

}
