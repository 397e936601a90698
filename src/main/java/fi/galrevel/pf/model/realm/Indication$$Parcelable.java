/*
 * Parcels an Indication, whose only field is its name, and rebuilds it. write emits an identity
 * key and, for an object not yet seen in the IdentityCollection, the name string. read takes the
 * key and either returns the instance already built for it or creates a new Indication, reads the
 * name and registers it. writeToParcel and CREATOR each begin with a new collection.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Indication$$Parcelable implements Parcelable, ParcelWrapper {

private fi.galrevel.pf.model.realm.Indication indication$$0;

public Indication$$Parcelable(fi.galrevel.pf.model.realm.Indication indication$$2) {
  indication$$0 = indication$$2;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
  write(indication$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(fi.galrevel.pf.model.realm.Indication indication$$1, Parcel parcel$$1, int flags, IdentityCollection identity) {
  // A result other than -1 means this Indication was already written through this collection.
  int identity$$0 = identity.getKey(indication$$1);
  if (identity$$0 != -1) {
    // For a repeat, only the key is written, so read hands back the same instance.
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identity.put(indication$$1));
    parcel$$1.writeString(indication$$1.realmGet$name());
  }
}

@Override
public fi.galrevel.pf.model.realm.Indication getParcel() {
  return indication$$0;
}

public static final Parcelable.Creator<Indication$$Parcelable> CREATOR = new Parcelable.Creator<Indication$$Parcelable>() {
    @Override
    public Indication$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection for each createFromParcel, so separate parcels are read independently.
      return new Indication$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Indication$$Parcelable[] newArray(int size) {
      return new Indication$$Parcelable[size];
    }
  };

public static fi.galrevel.pf.model.realm.Indication read(Parcel parcel$$4, IdentityCollection identity) {
  fi.galrevel.pf.model.realm.Indication indication$$3;
  int identity$$1 = parcel$$4.readInt();
  if (identity.containsKey(identity$$1)) {
    // A key that is reserved but not yet filled belongs to an object still being built, so the
    // parcel cannot be read further.
    if (identity.isReserved(identity$$1)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    indication$$3 = identity.get(identity$$1);
  } else {
    // An id is reserved and the empty Indication registered before its name is read; the final put
    // maps the parcel's key to it.
    int id$$0 = identity.reserve();
    indication$$3 = new fi.galrevel.pf.model.realm.Indication();
    identity.put(id$$0, indication$$3);
    indication$$3.realmSet$name(parcel$$4.readString());
    identity.put(identity$$1, indication$$3);
  }
  return indication$$3;
}

}
