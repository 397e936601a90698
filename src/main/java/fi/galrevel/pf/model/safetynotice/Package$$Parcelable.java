/*
 * Parcels a Package as an identity int followed by its id and type strings, and rebuilds it on
 * read. Within one pass the IdentityCollection lets a repeated instance be written as its key
 * alone and read back as the same object. Packages$$Parcelable calls these static methods directly
 * with its own collection.
 */
package fi.galrevel.pf.model.safetynotice;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Package$$Parcelable
    implements Parcelable, ParcelWrapper<fi.galrevel.pf.model.safetynotice.Package> {

  /**
   * The wrapped instance that getParcel hands back.
   */
  private fi.galrevel.pf.model.safetynotice.Package pkg;

  public Package$$Parcelable(fi.galrevel.pf.model.safetynotice.Package pkg) {
    this.pkg = pkg;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(pkg, parcel, flags, new IdentityCollection());
  }

  /**
   * A result other than -1 from getKey writes the int alone, and no strings follow.
   */
  public static void write(fi.galrevel.pf.model.safetynotice.Package pkg, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(pkg);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The key from put comes first so read can file the rebuilt object under the same number.
      parcel.writeInt(identityMap.put(pkg));
      // id before type; read consumes them in this order, so both sides must change together.
      parcel.writeString(pkg.id);
      parcel.writeString(pkg.type);
    }
  }

  public static fi.galrevel.pf.model.safetynotice.Package read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // When containsKey(identity) holds, neither string is read, matching the identity-only write.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    } else {
      // The new instance is registered before its strings are read and under the parcel's identity
      // afterwards, so later back-references to this key return it.
      int reservation = identityMap.reserve();
      fi.galrevel.pf.model.safetynotice.Package pkg = new fi.galrevel.pf.model.safetynotice.Package();
      identityMap.put(reservation, pkg);
      pkg.id = parcel.readString();
      pkg.type = parcel.readString();
      identityMap.put(identity, pkg);
      return pkg;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.safetynotice.Package getParcel() {
    return pkg;
  }

  public static final Parcelable.Creator<Package$$Parcelable> CREATOR = new Parcelable.Creator<Package$$Parcelable>() {
    @Override
    public Package$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Package$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Package$$Parcelable[] newArray(int size) {
      return new Package$$Parcelable[size];
    }
  };
}
