/*
 * Writes a CDataSection to a Parcel as an identity int followed by its single string, and rebuilds
 * it on read. The IdentityCollection maps each instance to an int key within one pass, so a second
 * write of the same instance is only its key, and read hands back the object already built for
 * that key. Each writeToParcel and createFromParcel call starts a fresh IdentityCollection.
 */
package fi.galrevel.pf.model.safetynotice;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CDataSection$$Parcelable
    implements Parcelable, ParcelWrapper<fi.galrevel.pf.model.safetynotice.CDataSection> {

  private fi.galrevel.pf.model.safetynotice.CDataSection cDataSection;

  public CDataSection$$Parcelable(fi.galrevel.pf.model.safetynotice.CDataSection cDataSection) {
    this.cDataSection = cDataSection;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(cDataSection, parcel, flags, new IdentityCollection());
  }

  /**
   * When getKey returns anything but -1, only the identity int is written and value is skipped.
   */
  public static void write(fi.galrevel.pf.model.safetynotice.CDataSection cDataSection, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(cDataSection);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put returns the key for this new instance; read stores the rebuilt object under that same
      // key.
      parcel.writeInt(identityMap.put(cDataSection));
      // A null value travels as a null string and reads back as null.
      parcel.writeString(cDataSection.value);
    }
  }

  public static fi.galrevel.pf.model.safetynotice.CDataSection read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // When containsKey(identity) holds, value is not read, mirroring write's identity-only branch.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    } else {
      // The empty instance is registered under a reserved key before value is read, and at the end
      // under the parcel's identity, so later references resolve to it.
      int reservation = identityMap.reserve();
      fi.galrevel.pf.model.safetynotice.CDataSection cDataSection = new fi.galrevel.pf.model.safetynotice.CDataSection();
      identityMap.put(reservation, cDataSection);
      cDataSection.value = parcel.readString();
      identityMap.put(identity, cDataSection);
      return cDataSection;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.safetynotice.CDataSection getParcel() {
    return cDataSection;
  }

  /**
   * Android uses CREATOR to rebuild the wrapper from a Parcel; newArray serves typed arrays.
   */
  public static final Parcelable.Creator<CDataSection$$Parcelable> CREATOR = new Parcelable.Creator<CDataSection$$Parcelable>() {
    @Override
    public CDataSection$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new CDataSection$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CDataSection$$Parcelable[] newArray(int size) {
      return new CDataSection$$Parcelable[size];
    }
  };
}
