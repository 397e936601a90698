/*
 * Parcels a ShortageNotification by writing its key and then its fields in a fixed order. The
 * order is shortage packages, valid-from string, available packages, alternative packages,
 * valid-to string, document id, and content. Nested objects go through their own wrappers' static
 * write and read with this method's IdentityCollection, so the whole tree shares one identity
 * table. Only these seven fields travel. The parsed LocalDate caches are left out and come back
 * null, so the dates are parsed again on first use after unparcelling.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShortageNotification$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private fi.galrevel.pf.model.shortagenotification.ShortageNotification shortageNotification$$0;

  public static final Parcelable.Creator<ShortageNotification$$Parcelable> CREATOR
      = new Creator<ShortageNotification$$Parcelable>() {

    @Override
    public ShortageNotification$$Parcelable createFromParcel(Parcel parcel) {
      return new ShortageNotification$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public ShortageNotification$$Parcelable[] newArray(int size) {
      return new ShortageNotification$$Parcelable[size];
    }

  };

  public ShortageNotification$$Parcelable(fi.galrevel.pf.model.shortagenotification.ShortageNotification shortageNotification$$2) {
    shortageNotification$$0 = shortageNotification$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(shortageNotification$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(fi.galrevel.pf.model.shortagenotification.ShortageNotification shortageNotification$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
    // A notification already written through this collection is emitted as its key alone.
    int key$$4 = identityCollection$$2.getKey(shortageNotification$$2);
    if (key$$4 != -1) {
      parcel$$2.writeInt(key$$4);
    } else {
      parcel$$2.writeInt(identityCollection$$2.put(shortageNotification$$2));
      // read consumes values in exactly this sequence. Reordering, adding or removing a field here
      // without the same change in read shifts every later value.
      ShortagePackages$$Parcelable.write(shortageNotification$$2.ShortagePackages, parcel$$2, flags, identityCollection$$2);
      parcel$$2.writeString(shortageNotification$$2.ShortageValidFrom);
      AvailablePackages$$Parcelable.write(shortageNotification$$2.AvailablePackages, parcel$$2, flags, identityCollection$$2);
      AlternativePackages$$Parcelable.write(shortageNotification$$2.AlternativePackages, parcel$$2, flags, identityCollection$$2);
      parcel$$2.writeString(shortageNotification$$2.ShortageValidTo);
      // The document id is a primitive int, so it is always written and cannot be null.
      parcel$$2.writeInt(shortageNotification$$2.id);
      CDataSection$$Parcelable.write(shortageNotification$$2.content, parcel$$2, flags, identityCollection$$2);
    }
  }

  /**
   * A key already in the context returns that notification without reading its fields. A key still
   * reserved throws ParcelerRuntimeException.
   */
  public static fi.galrevel.pf.model.shortagenotification.ShortageNotification read(Parcel parcel$$3, IdentityCollection identityCollection$$4) {
    fi.galrevel.pf.model.shortagenotification.ShortageNotification shortageNotification$$6;
    int id$$6 = parcel$$3.readInt();
    if (identityCollection$$4.containsKey(id$$6)) {
      if (identityCollection$$4.isReserved(id$$6)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      shortageNotification$$6 = identityCollection$$4.get(id$$6);
    } else {
      int key$$6 = identityCollection$$4.reserve();
      shortageNotification$$6 = new fi.galrevel.pf.model.shortagenotification.ShortageNotification();
      // The notification is registered before its nested objects are read, under the key reserve
      // returned. It is stored under the parcel's key only after content, the last field, has been
      // read.
      identityCollection$$4.put(key$$6, shortageNotification$$6);
      // Each nested read shares identityCollection$$4, so a back-reference written by one nested
      // wrapper resolves to an object read earlier in this same parcel.
      shortageNotification$$6.ShortagePackages = ShortagePackages$$Parcelable.read(parcel$$3, identityCollection$$4);
      shortageNotification$$6.ShortageValidFrom = parcel$$3.readString();
      shortageNotification$$6.AvailablePackages = AvailablePackages$$Parcelable.read(parcel$$3, identityCollection$$4);
      shortageNotification$$6.AlternativePackages = AlternativePackages$$Parcelable.read(parcel$$3, identityCollection$$4);
      shortageNotification$$6.ShortageValidTo = parcel$$3.readString();
      shortageNotification$$6.id = parcel$$3.readInt();
      shortageNotification$$6.content = CDataSection$$Parcelable.read(parcel$$3, identityCollection$$4);
      identityCollection$$4.put(id$$6, shortageNotification$$6);
    }
    return shortageNotification$$6;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.shortagenotification.ShortageNotification getParcel() {
    return shortageNotification$$0;
  }

}
