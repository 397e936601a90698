package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

import java.util.Date;

public class Metadata$$Parcelable implements Parcelable, d_2 {

  public static final Creator<Metadata$$Parcelable> CREATOR = new Creator<Metadata$$Parcelable>() {
    @Override
    public Metadata$$Parcelable createFromParcel(Parcel parcel) {
      return new Metadata$$Parcelable(Metadata$$Parcelable.read(parcel, new a_2()));
    }

    @Override
    public Metadata$$Parcelable[] newArray(int i) {
      return new Metadata$$Parcelable[i];
    }
  };

  private Metadata metadata;

  public Metadata$$Parcelable(Metadata metadata) {
    this.metadata = metadata;
  }

  @Override
  public Metadata getParcel() {
    return metadata;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Metadata$$Parcelable.write(metadata, parcel, flags, new a_2());
  }

  /**
   * Reads in write order: storage base URL, then last update time.
   */
  public static Metadata read(Parcel parcel, a_2 context) {
    int id = parcel.readInt();
    if (context.a(id)) {
      if (context.d(id)) {
        throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Metadata) context.b(id);
    }
    int reservedId = context.g();
    Metadata metadata;
    // Registered under the reserved id before its fields are read, and under the parcel's id once
    // both are set.
    context.f(reservedId, metadata = new Metadata());
    metadata.realmSet$storageBaseUrl(parcel.readString());
    // The date travels through Java serialization via writeSerializable, so this cast must match
    // what write passed.
    metadata.realmSet$lastUpdateTime((Date) parcel.readSerializable());
    context.f(id, metadata);
    return metadata;
  }

  public static void write(Metadata metadata, Parcel parcel, int parcelFlags, a_2 context) {
    int id = context.c(metadata);
    // An instance already written in this context goes out as its id alone.
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(context.e(metadata));
      parcel.writeString(metadata.realmGet$storageBaseUrl());
      parcel.writeSerializable(metadata.realmGet$lastUpdateTime());
    }
  }
}
