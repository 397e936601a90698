/*
 * Carries a ManufacturerBookmark through an Android Parcel as a key, the manufacturer id and the
 * analytics transaction id. Unlike the other helpers, read builds the object through its id
 * constructor, so the id is consumed before the instance is registered in the IdentityCollection.
 * The static read and write take the caller's context, so a bookmark repeated within one parcel is
 * written only once.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ManufacturerBookmark$$Parcelable implements Parcelable, ParcelWrapper {
  public static final Creator<ManufacturerBookmark$$Parcelable> CREATOR = new Creator<ManufacturerBookmark$$Parcelable>() {
    @Override
    public ManufacturerBookmark$$Parcelable createFromParcel(Parcel parcel) {
      return new ManufacturerBookmark$$Parcelable(ManufacturerBookmark$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ManufacturerBookmark$$Parcelable[] newArray(int i) {
      return new ManufacturerBookmark$$Parcelable[i];
    }
  };

  private ManufacturerBookmark manufacturerBookmark;

  public ManufacturerBookmark$$Parcelable(ManufacturerBookmark manufacturerBookmark) {
    this.manufacturerBookmark = manufacturerBookmark;
  }

  @Override
  public ManufacturerBookmark getParcel() {
    return manufacturerBookmark;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ManufacturerBookmark$$Parcelable.write(manufacturerBookmark, parcel, flags, new IdentityCollection());
  }

  public static ManufacturerBookmark read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    if (context.containsKey(id)) {
      if (context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return context.get(id);
    }
    int reservedId = context.reserve();
    // Only the reserved key exists while the id int is read; because no nested object is read
    // before the put below, no loop can reach this bookmark before it is registered.
    ManufacturerBookmark manufacturerBookmark = new ManufacturerBookmark(parcel.readInt());
    context.put(reservedId, manufacturerBookmark);
    manufacturerBookmark.realmSet$analyticsTransactionId(parcel.readString());
    context.put(id, manufacturerBookmark);
    return manufacturerBookmark;
  }

  public static void write(ManufacturerBookmark manufacturerBookmark, Parcel parcel, int parcelFlags, IdentityCollection context) {
    int id = context.getKey(manufacturerBookmark);
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(context.put(manufacturerBookmark));
      // The manufacturer id comes first after the key because read passes it straight to the
      // constructor.
      parcel.writeInt(manufacturerBookmark.realmGet$manufacturerId());
      parcel.writeString(manufacturerBookmark.realmGet$analyticsTransactionId());
    }
  }
}
