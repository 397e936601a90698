/*
 * Parcels a CDataSection as an int key plus its single string value, with repeats written as the
 * key alone. The static write and read take the caller's IdentityCollection, which is how
 * ShortageNotification$$Parcelable includes a notification's content. The Creator and
 * writeToParcel start a new collection for standalone use.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CDataSection$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private fi.galrevel.pf.model.shortagenotification.CDataSection cDataSection$$0;

  public static final Parcelable.Creator<CDataSection$$Parcelable> CREATOR
      = new Creator<CDataSection$$Parcelable>() {

    @Override
    public CDataSection$$Parcelable createFromParcel(Parcel parcel) {
      return new CDataSection$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public CDataSection$$Parcelable[] newArray(int size) {
      return new CDataSection$$Parcelable[size];
    }

  };

  public CDataSection$$Parcelable(fi.galrevel.pf.model.shortagenotification.CDataSection cDataSection$$2) {
    cDataSection$$0 = cDataSection$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(cDataSection$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(fi.galrevel.pf.model.shortagenotification.CDataSection cDataSection$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
    // A key other than -1 means this section was already written with this collection, so its
    // value is not written again.
    int key$$4 = identityCollection$$2.getKey(cDataSection$$2);
    if (key$$4 != -1) {
      parcel$$2.writeInt(key$$4);
    } else {
      // One string follows the key, and read takes exactly one, so adding a field here needs a
      // matching readString in read.
      parcel$$2.writeInt(identityCollection$$2.put(cDataSection$$2));
      parcel$$2.writeString(cDataSection$$2.value);
    }
  }

  /**
   * A key already read returns the earlier instance. A key still reserved means its own read is in
   * progress, and the read throws ParcelerRuntimeException.
   */
  public static fi.galrevel.pf.model.shortagenotification.CDataSection read(Parcel parcel$$4, IdentityCollection identityCollection$$4) {
    fi.galrevel.pf.model.shortagenotification.CDataSection cDataSection$$6;
    int id$$8 = parcel$$4.readInt();
    if (identityCollection$$4.containsKey(id$$8)) {
      if (identityCollection$$4.isReserved(id$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      cDataSection$$6 = identityCollection$$4.get(id$$8);
    } else {
      // The blank section is registered under a reserved key, filled with the value, then stored
      // under the key read from the parcel. A null value round-trips as null.
      int key$$6 = identityCollection$$4.reserve();
      cDataSection$$6 = new fi.galrevel.pf.model.shortagenotification.CDataSection();
      identityCollection$$4.put(key$$6, cDataSection$$6);
      cDataSection$$6.value = parcel$$4.readString();
      identityCollection$$4.put(id$$8, cDataSection$$6);
    }
    return cDataSection$$6;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.shortagenotification.CDataSection getParcel() {
    return cDataSection$$0;
  }

}
