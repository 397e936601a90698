/*
 * Parcels an AvailablePackages container: its key, then the list length, then each package. Each
 * package goes through AvailablePackage$$Parcelable using the same IdentityCollection, so a
 * package repeated anywhere in the parcel is written once and shared on reading.
 * ShortageNotification$$Parcelable calls the static methods directly. The Creator and
 * writeToParcel only add a fresh collection around them.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailablePackages$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private fi.galrevel.pf.model.shortagenotification.AvailablePackages availablePackages$$0;

  public static final Parcelable.Creator<AvailablePackages$$Parcelable> CREATOR
      = new Creator<AvailablePackages$$Parcelable>() {

    @Override
    public AvailablePackages$$Parcelable createFromParcel(Parcel parcel) {
      return new AvailablePackages$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public AvailablePackages$$Parcelable[] newArray(int size) {
      return new AvailablePackages$$Parcelable[size];
    }

  };

  public AvailablePackages$$Parcelable(fi.galrevel.pf.model.shortagenotification.AvailablePackages availablePackages$$2) {
    availablePackages$$0 = availablePackages$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(availablePackages$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(fi.galrevel.pf.model.shortagenotification.AvailablePackages availablePackages$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
    int key$$4 = identityCollection$$2.getKey(availablePackages$$2);
    if (key$$4 != -1) {
      parcel$$2.writeInt(key$$4);
    } else {
      parcel$$2.writeInt(identityCollection$$2.put(availablePackages$$2));
      // Length -1 marks a null list and restores null. Length 0 marks an empty list and restores
      // an empty ArrayList, so the two stay distinct.
      if (availablePackages$$2.AvailablePackage == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(availablePackages$$2.AvailablePackage.size());
        // Elements are written in iteration order and read back in that order into the new list.
        // For a list [p, p], the second entry writes only p's key and reads back as the same
        // object as the first.
        for (fi.galrevel.pf.model.shortagenotification.AvailablePackage availablePackage$$5: availablePackages$$2.AvailablePackage) {
          AvailablePackage$$Parcelable.write(availablePackage$$5, parcel$$2, flags, identityCollection$$2);
        }
      }
    }
  }

  public static fi.galrevel.pf.model.shortagenotification.AvailablePackages read(Parcel parcel$$5, IdentityCollection identityCollection$$4) {
    fi.galrevel.pf.model.shortagenotification.AvailablePackages availablePackages$$6;
    int id$$8 = parcel$$5.readInt();
    // A key already read returns that instance without consuming anything more. A reserved key
    // throws ParcelerRuntimeException.
    if (identityCollection$$4.containsKey(id$$8)) {
      if (identityCollection$$4.isReserved(id$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      availablePackages$$6 = identityCollection$$4.get(id$$8);
    } else {
      int key$$6 = identityCollection$$4.reserve();
      availablePackages$$6 = new fi.galrevel.pf.model.shortagenotification.AvailablePackages();
      identityCollection$$4.put(key$$6, availablePackages$$6);
      // Read must consume exactly count element records. Otherwise every value read after this
      // list, including the rest of the enclosing notification, comes from the wrong position.
      int count$$4 = parcel$$5.readInt();
      java.util.ArrayList<fi.galrevel.pf.model.shortagenotification.AvailablePackage> availablePackage$$5;
      if (count$$4 < 0) {
        availablePackage$$5 = null;
      } else {
        availablePackage$$5 = new java.util.ArrayList<fi.galrevel.pf.model.shortagenotification.AvailablePackage>(count$$4);
        for (int index$$8 = 0; index$$8 < count$$4; index$$8++) {
          fi.galrevel.pf.model.shortagenotification.AvailablePackage availablePackage$$7;
          availablePackage$$7 = AvailablePackage$$Parcelable.read(parcel$$5, identityCollection$$4);
          availablePackage$$5.add(availablePackage$$7);
        }
      }
      availablePackages$$6.AvailablePackage = availablePackage$$5;
      // The container is stored under the parcel's key only once the list is attached, so a
      // back-reference read later gets the filled container.
      identityCollection$$4.put(id$$8, availablePackages$$6);
    }
    return availablePackages$$6;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.shortagenotification.AvailablePackages getParcel() {
    return availablePackages$$0;
  }

}
