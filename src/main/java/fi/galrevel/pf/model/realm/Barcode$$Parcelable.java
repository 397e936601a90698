/*
 * Converts a Barcode to and from an Android Parcel. writeToParcel and CREATOR each start a new
 * IdentityCollection and delegate to the static write and read, which nested calls may share. The
 * collection lets a barcode written twice be sent the second time as its key only and come back as
 * one object; read consumes the int first and the number only for a new key.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Barcode. The layout is a leading int, followed by the number string only
 * when write takes its second branch.
 */
public class Barcode$$Parcelable implements Parcelable, ParcelWrapper {

private fi.galrevel.pf.model.realm.Barcode barcode$$0;

public Barcode$$Parcelable(fi.galrevel.pf.model.realm.Barcode barcode$$2) {
  barcode$$0 = barcode$$2;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
  write(barcode$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(fi.galrevel.pf.model.realm.Barcode barcode$$1, Parcel parcel$$1, int flags, IdentityCollection identity) {
  // -1 means this barcode is not in the collection yet; put gives it a key, written before the
  // number so read can register it.
  int identity$$0 = identity.getKey(barcode$$1);
  // A value other than -1 is written alone, and read then reads no number.
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identity.put(barcode$$1));
    parcel$$1.writeString(barcode$$1.realmGet$number());
  }
}

@Override
public fi.galrevel.pf.model.realm.Barcode getParcel() {
  return barcode$$0;
}

public static final Parcelable.Creator<Barcode$$Parcelable> CREATOR = new Parcelable.Creator<Barcode$$Parcelable>() {
    @Override
    public Barcode$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection for each createFromParcel, so separate parcels are read independently.
      return new Barcode$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Barcode$$Parcelable[] newArray(int size) {
      return new Barcode$$Parcelable[size];
    }
  };

public static fi.galrevel.pf.model.realm.Barcode read(Parcel parcel$$4, IdentityCollection identity) {
  fi.galrevel.pf.model.realm.Barcode barcode$$3;
  int identity$$1 = parcel$$4.readInt();
  // The leading int is read before the number in every case.
  if (identity.containsKey(identity$$1)) {
    if (identity.isReserved(identity$$1)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    barcode$$3 = identity.get(identity$$1);
  } else {
    // Reserving before construction is what lets the isReserved check above detect an object that
    // refers back to itself while being built.
    int id$$0 = identity.reserve();
    barcode$$3 = new fi.galrevel.pf.model.realm.Barcode();
    identity.put(id$$0, barcode$$3);
    barcode$$3.realmSet$number(parcel$$4.readString());
    // Registered under the parcel's key as well, so later key-only references resolve to this
    // instance.
    identity.put(identity$$1, barcode$$3);
  }
  return barcode$$3;
}

}
