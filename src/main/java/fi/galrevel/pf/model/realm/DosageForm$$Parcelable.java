/*
 * Writes a DosageForm into a Parcel and reads it back using the same identity-key scheme as the
 * other wrappers. Each object is written as a key and then, for a first-seen object, its strengths
 * list through StrengthListParcelConverter followed by its name. The static write and read take an
 * IdentityCollection so that a caller serializing a larger object graph can share one collection,
 * while writeToParcel and CREATOR each start a new one. read must keep write's order: strengths,
 * then name.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.StrengthListParcelConverter;

public class DosageForm$$Parcelable implements Parcelable, ParcelWrapper {

private fi.galrevel.pf.model.realm.DosageForm dosageForm$$0;

public DosageForm$$Parcelable(fi.galrevel.pf.model.realm.DosageForm dosageForm$$2) {
  dosageForm$$0 = dosageForm$$2;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
  write(dosageForm$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(fi.galrevel.pf.model.realm.DosageForm dosageForm$$1, Parcel parcel$$1, int flags, IdentityCollection identity) {
  // A result of -1 means this DosageForm has not been written through this collection; any other
  // value causes only the key to be emitted.
  int identity$$0 = identity.getKey(dosageForm$$1);
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    // The key precedes the body so read can associate it with the instance it builds.
    parcel$$1.writeInt(identity.put(dosageForm$$1));
    new StrengthListParcelConverter().toParcel(dosageForm$$1.realmGet$strengths(), parcel$$1);
    parcel$$1.writeString(dosageForm$$1.realmGet$name());
  }
}

@Override
public fi.galrevel.pf.model.realm.DosageForm getParcel() {
  return dosageForm$$0;
}

public static final Parcelable.Creator<DosageForm$$Parcelable> CREATOR = new Parcelable.Creator<DosageForm$$Parcelable>() {
    @Override
    public DosageForm$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new DosageForm$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public DosageForm$$Parcelable[] newArray(int size) {
      return new DosageForm$$Parcelable[size];
    }
  };

public static fi.galrevel.pf.model.realm.DosageForm read(Parcel parcel$$4, IdentityCollection identity) {
  fi.galrevel.pf.model.realm.DosageForm dosageForm$$3;
  int identity$$1 = parcel$$4.readInt();
  if (identity.containsKey(identity$$1)) {
    // A reserved key means the object is still under construction, so the parcel cannot be
    // resolved and reading stops.
    if (identity.isReserved(identity$$1)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    dosageForm$$3 = identity.get(identity$$1);
  } else {
    // The new DosageForm is registered before its strengths are read, because those may contain
    // nested objects read through the same collection.
    int id$$0 = identity.reserve();
    dosageForm$$3 = new fi.galrevel.pf.model.realm.DosageForm();
    identity.put(id$$0, dosageForm$$3);
    dosageForm$$3.realmSet$strengths(new StrengthListParcelConverter().fromParcel(parcel$$4));
    dosageForm$$3.realmSet$name(parcel$$4.readString());
    // The final registration under the parcel's key lets later references to it return this
    // instance.
    identity.put(identity$$1, dosageForm$$3);
  }
  return dosageForm$$3;
}

}
