package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

/**
 * Parcelable wrapper for Endpoint. The layout is one leading int, followed by the endpoint string
 * only when write takes its second branch.
 */
public class Endpoint$$Parcelable implements Parcelable, d_2 {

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
  // A fresh a_2 for each write keeps separate writeToParcel calls independent.
  write(endpoint$$0, parcel$$0, flags, new a_2());
}

public static void write(fi.galrevel.pf.model.realm.Endpoint endpoint$$1, Parcel parcel$$1, int flags, a_2 identity) {
  int identity$$0 = identity.c(endpoint$$1);
  // Any value other than -1 is written alone, and read then does not read the string.
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identity.e(endpoint$$1));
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
      return new Endpoint$$Parcelable(read(parcel$$2, new a_2()));
    }

    @Override
    public Endpoint$$Parcelable[] newArray(int size) {
      return new Endpoint$$Parcelable[size];
    }
  };

public static fi.galrevel.pf.model.realm.Endpoint read(Parcel parcel$$4, a_2 identity) {
  fi.galrevel.pf.model.realm.Endpoint endpoint$$3;
  // Always read first, matching the leading int from write.
  int identity$$1 = parcel$$4.readInt();
  if (identity.a(identity$$1)) {
    if (identity.d(identity$$1)) {
      throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    endpoint$$3 = (fi.galrevel.pf.model.realm.Endpoint) identity.b(identity$$1);
  } else {
    int id$$0 = identity.g();
    endpoint$$3 = new fi.galrevel.pf.model.realm.Endpoint();
    identity.f(id$$0, endpoint$$3);
    endpoint$$3.realmSet$endpoint(parcel$$4.readString());
    identity.f(identity$$1, endpoint$$3);
  }
  return endpoint$$3;
}

}
