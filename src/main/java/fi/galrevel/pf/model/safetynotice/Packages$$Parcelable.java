/*
 * Parcels a Packages object, whose only field is a list of Package, as an identity int, a list
 * length and each element through Package$$Parcelable with a shared IdentityCollection. Read
 * mirrors this and rebuilds the list as an ArrayList. A repeated Packages or Package instance
 * within one pass is written as its key alone.
 */
package fi.galrevel.pf.model.safetynotice;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Packages$$Parcelable
    implements Parcelable, ParcelWrapper<fi.galrevel.pf.model.safetynotice.Packages> {

  private fi.galrevel.pf.model.safetynotice.Packages packages;

  public Packages$$Parcelable(fi.galrevel.pf.model.safetynotice.Packages packages) {
    this.packages = packages;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(packages, parcel, flags, new IdentityCollection());
  }

  /**
   * When getKey returns anything but -1, only the identity int is written and the list is skipped.
   */
  public static void write(fi.galrevel.pf.model.safetynotice.Packages packages, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(packages);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(packages));
      // Length -1 marks a null list; an empty one writes 0 and reads back as an empty ArrayList.
      if (packages.Package == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(packages.Package.size());
        // Elements share identityMap, so a Package listed twice is written in full once and as a
        // bare key the second time; after reading, both positions hold one object.
        for (fi.galrevel.pf.model.safetynotice.Package pkg : packages.Package) {
          Package$$Parcelable.write(pkg, parcel, flags, identityMap);
        }
      }
    }
  }

  public static fi.galrevel.pf.model.safetynotice.Packages read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key means this Packages was already read in this pass, and nothing more is consumed
    // from the parcel for it.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      fi.galrevel.pf.model.safetynotice.Packages packages = new fi.galrevel.pf.model.safetynotice.Packages();
      identityMap.put(reservation, packages);
      java.util.ArrayList<fi.galrevel.pf.model.safetynotice.Package> list;
      int length = parcel.readInt();
      // Any negative count is treated as null, not only -1.
      if (length < 0) {
        list = null;
      } else {
        // Capacity is the stored count; each element read moves the parcel past that Package's
        // data.
        list = new java.util.ArrayList<fi.galrevel.pf.model.safetynotice.Package>(length);
        int i = 0;
        while (i < length) {
          list.add(Package$$Parcelable.read(parcel, identityMap));
          i = i + 1;
        }
      }
      packages.Package = list;
      identityMap.put(identity, packages);
      return packages;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.safetynotice.Packages getParcel() {
    return packages;
  }

  public static final Parcelable.Creator<Packages$$Parcelable> CREATOR = new Parcelable.Creator<Packages$$Parcelable>() {
    @Override
    public Packages$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Packages$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Packages$$Parcelable[] newArray(int size) {
      return new Packages$$Parcelable[size];
    }
  };
}
