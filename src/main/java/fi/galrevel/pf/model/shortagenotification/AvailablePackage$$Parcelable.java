/*
 * Parcels an AvailablePackage through static write and read methods that share an
 * IdentityCollection with callers such as AvailablePackages$$Parcelable. The Creator and
 * writeToParcel start a new collection for each top-level parcel. A first occurrence writes a
 * fresh key plus the id and type strings. A repeat writes the key only and reads back as the
 * object already built.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailablePackage$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private fi.galrevel.pf.model.shortagenotification.AvailablePackage availablePackage$$0;

  public static final Parcelable.Creator<AvailablePackage$$Parcelable> CREATOR
      = new Creator<AvailablePackage$$Parcelable>() {

    @Override
    public AvailablePackage$$Parcelable createFromParcel(Parcel parcel) {
      return new AvailablePackage$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public AvailablePackage$$Parcelable[] newArray(int size) {
      return new AvailablePackage$$Parcelable[size];
    }

  };

  public AvailablePackage$$Parcelable(fi.galrevel.pf.model.shortagenotification.AvailablePackage availablePackage$$2) {
    availablePackage$$0 = availablePackage$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(availablePackage$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(fi.galrevel.pf.model.shortagenotification.AvailablePackage availablePackage$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
    // A result of -1 from getKey means this collection has not yet written the instance. Any other
    // key is written alone as a back-reference.
    int key$$4 = identityCollection$$2.getKey(availablePackage$$2);
    if (key$$4 != -1) {
      parcel$$2.writeInt(key$$4);
    } else {
      // The key goes first, then id, then type, and read consumes the same three values in this
      // order. Null strings survive the round trip, since Parcel.writeString and readString carry
      // null.
      parcel$$2.writeInt(identityCollection$$2.put(availablePackage$$2));
      parcel$$2.writeString(availablePackage$$2.id);
      parcel$$2.writeString(availablePackage$$2.type);
    }
  }

  /**
   * A key already in the context returns the earlier instance. A key still reserved means the
   * instance is under construction, and the read throws ParcelerRuntimeException.
   */
  public static fi.galrevel.pf.model.shortagenotification.AvailablePackage read(Parcel parcel$$4, IdentityCollection identityCollection$$4) {
    fi.galrevel.pf.model.shortagenotification.AvailablePackage availablePackage$$6;
    int id$$8 = parcel$$4.readInt();
    if (identityCollection$$4.containsKey(id$$8)) {
      if (identityCollection$$4.isReserved(id$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      availablePackage$$6 = identityCollection$$4.get(id$$8);
    } else {
      // The blank instance is registered before its fields are read, then stored under the
      // parcel's key. This lets a later back-reference to that key in the same parcel return this
      // object.
      int key$$6 = identityCollection$$4.reserve();
      availablePackage$$6 = new fi.galrevel.pf.model.shortagenotification.AvailablePackage();
      identityCollection$$4.put(key$$6, availablePackage$$6);
      availablePackage$$6.id = parcel$$4.readString();
      availablePackage$$6.type = parcel$$4.readString();
      identityCollection$$4.put(id$$8, availablePackage$$6);
    }
    return availablePackage$$6;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.shortagenotification.AvailablePackage getParcel() {
    return availablePackage$$0;
  }

}
