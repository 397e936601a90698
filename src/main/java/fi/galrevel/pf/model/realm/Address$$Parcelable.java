package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

/**
 * Parcel wrapper for Address. A parcel is read by position, so read must take the fields in
 * exactly the order write emits them.
 */
public class Address$$Parcelable
    implements Parcelable, d_2
{

    private fi.galrevel.pf.model.realm.Address address;


    public static final Parcelable.Creator<fi.galrevel.pf.model.realm.Address$$Parcelable> CREATOR = new Creator<fi.galrevel.pf.model.realm.Address$$Parcelable>()
    {


        @Override
        public fi.galrevel.pf.model.realm.Address$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh a_2 per parcel, so identity keys mean something only within one parcel.
            return new fi.galrevel.pf.model.realm.Address$$Parcelable(fi.galrevel.pf.model.realm.Address$$Parcelable.read(parcel, new a_2()));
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
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address, parcel, flags, new a_2());
    }


    public static void write(fi.galrevel.pf.model.realm.Address address, android.os.Parcel parcel, int flags, a_2 identity) {
        // An instance written before is stored only by its identity key
        int key = identity.c(address);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // Field order: zip, country, city, street, name. Any change here needs the same change
            // in read.
            parcel.writeInt(identity.e(address));
            parcel.writeString(address.realmGet$zip());
            parcel.writeString(address.realmGet$country());
            parcel.writeString(address.realmGet$city());
            parcel.writeString(address.realmGet$street());
            parcel.writeString(address.realmGet$name());
        }
    }


    public static fi.galrevel.pf.model.realm.Address read(android.os.Parcel parcel, a_2 identity) {
        int id = parcel.readInt();
        // An id written before carries no fields after it, so none are read for it.
        if (identity.a(id)) {
            if (identity.d(id)) {
                throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (fi.galrevel.pf.model.realm.Address) identity.b(id);
            }
        }
        int reservation = identity.g();
        fi.galrevel.pf.model.realm.Address address;

        address = new fi.galrevel.pf.model.realm.Address();
        // The instance goes to identity under the reservation before its fields are read, and
        // under id once they are.
        identity.f(reservation, address);
        address.realmSet$zip(parcel.readString());
        address.realmSet$country(parcel.readString());
        address.realmSet$city(parcel.readString());
        address.realmSet$street(parcel.readString());
        address.realmSet$name(parcel.readString());
        identity.f(id, address);
        return address;
    }


    @Override
    public fi.galrevel.pf.model.realm.Address getParcel() {
        return address;
    }

}
