/*
 * Converts a Metadata to Parcel data and back as a key, the storage base URL string and the last
 * update time. The Date is written with writeSerializable and cast back to Date on read. Both
 * methods must keep the same field order.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.Date;

public class Metadata$$Parcelable implements Parcelable, ParcelWrapper {

  public static final Creator<Metadata$$Parcelable> CREATOR = new Creator<Metadata$$Parcelable>() {
    @Override
    public Metadata$$Parcelable createFromParcel(Parcel parcel) {
      return new Metadata$$Parcelable(Metadata$$Parcelable.read(parcel, new IdentityCollection()));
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
    // Each top-level write starts a new IdentityCollection, so keys are numbered afresh for each
    // parcel.
    Metadata$$Parcelable.write(metadata, parcel, flags, new IdentityCollection());
  }

  public static Metadata read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    // A repeated key returns the Metadata already rebuilt in this parcel, so shared references
    // stay shared; a key that is only reserved signals a loop.
    if (context.containsKey(id)) {
      if (context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return context.get(id);
    }
    int reservedId = context.reserve();
    Metadata metadata;
    context.put(reservedId, metadata = new Metadata());
    metadata.realmSet$storageBaseUrl(parcel.readString());
    // The cast assumes this slot holds what write stored there; a value of any other type would
    // fail with ClassCastException.
    metadata.realmSet$lastUpdateTime((Date) parcel.readSerializable());
    context.put(id, metadata);
    return metadata;
  }

  public static void write(Metadata metadata, Parcel parcel, int parcelFlags, IdentityCollection context) {
    int id = context.getKey(metadata);
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(context.put(metadata));
      parcel.writeString(metadata.realmGet$storageBaseUrl());
      parcel.writeSerializable(metadata.realmGet$lastUpdateTime());
    }
  }
}
