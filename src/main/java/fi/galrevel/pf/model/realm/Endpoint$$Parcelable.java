/*
 * Parcels an Endpoint and rebuilds it. write emits an identity key and, the first time the object
 * is seen in the collection, its single endpoint string. read takes the key and returns the
 * already built instance for a repeated key; otherwise it creates an Endpoint and reads the
 * string. The CREATOR's createFromParcel starts a new collection for each top-level read.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Endpoint$$Parcelable implements Parcelable, ParcelWrapper {

private fi.galrevel.pf.model.realm.Endpoint endpoint$$0;

public Endpoint$$Parcelable(fi.galrevel.pf.model.realm.Endpoint endpoint$$2) {
  endpoint$$0 = endpoint$$2;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
  // A fresh IdentityCollection for each write keeps separate writeToParcel calls independent.
  write(endpoint$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(fi.galrevel.pf.model.realm.Endpoint endpoint$$1, Parcel parcel$$1, int flags, IdentityCollection identity) {
  // getKey yields -1 for an object not yet written through this collection.
  int identity$$0 = identity.getKey(endpoint$$1);
  if (identity$$0 != -1) {
    // For a repeat occurrence, only the key is written, with no body.
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identity.put(endpoint$$1));
    parcel$$1.writeString(endpoint$$1.realmGet$endpoint());
  }
}

@Override
public fi.galrevel.pf.model.realm.Endpoint getParcel() {
  return endpoint$$0;
}

public static final Parcelable.Creator<Endpoint$$Parcelable> CREATOR = new Parcelable.Creator<Endpoint$$Parcelable>() {
    @Override
    public Endpoint$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Endpoint$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Endpoint$$Parcelable[] newArray(int size) {
      return new Endpoint$$Parcelable[size];
    }
  };

public static fi.galrevel.pf.model.realm.Endpoint read(Parcel parcel$$4, IdentityCollection identity) {
  fi.galrevel.pf.model.realm.Endpoint endpoint$$3;
  int identity$$1 = parcel$$4.readInt();
  if (identity.containsKey(identity$$1)) {
    if (identity.isReserved(identity$$1)) {
      // A reserved key points at an object still being built, and reading cannot continue from
      // there.
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    endpoint$$3 = identity.get(identity$$1);
  } else {
    // The new Endpoint is reserved and registered before its field is read, then registered again
    // under the parcel's key at the end, so repeated keys resolve to it.
    int id$$0 = identity.reserve();
    endpoint$$3 = new fi.galrevel.pf.model.realm.Endpoint();
    identity.put(id$$0, endpoint$$3);
    endpoint$$3.realmSet$endpoint(parcel$$4.readString());
    identity.put(identity$$1, endpoint$$3);
  }
  return endpoint$$3;
}

}
