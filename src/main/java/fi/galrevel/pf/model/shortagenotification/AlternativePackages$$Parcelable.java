/*
 * Moves an AlternativePackages container and its list in and out of a Parcel. Each element goes
 * through AlternativePackage$$Parcelable's static write and read with the container's
 * IdentityCollection, so identity is tracked across the whole parcel, not per list. After the
 * container's key, the record holds a count and then one element record per entry.
 * ShortageNotification$$Parcelable calls these same static methods for its field.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlternativePackages$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private fi.galrevel.pf.model.shortagenotification.AlternativePackages alternativePackages$$0;

  public static final Parcelable.Creator<AlternativePackages$$Parcelable> CREATOR
      = new Creator<AlternativePackages$$Parcelable>() {

    @Override
    public AlternativePackages$$Parcelable createFromParcel(Parcel parcel) {
      return new AlternativePackages$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public AlternativePackages$$Parcelable[] newArray(int size) {
      return new AlternativePackages$$Parcelable[size];
    }

  };

  public AlternativePackages$$Parcelable(fi.galrevel.pf.model.shortagenotification.AlternativePackages alternativePackages$$2) {
    alternativePackages$$0 = alternativePackages$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(alternativePackages$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(fi.galrevel.pf.model.shortagenotification.AlternativePackages alternativePackages$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
    int key$$4 = identityCollection$$2.getKey(alternativePackages$$2);
    if (key$$4 != -1) {
      parcel$$2.writeInt(key$$4);
    } else {
      parcel$$2.writeInt(identityCollection$$2.put(alternativePackages$$2));
      // A null list is written as count -1 and read back as null. An empty list writes 0 and comes
      // back as an empty ArrayList.
      if (alternativePackages$$2.AlternativePackage == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(alternativePackages$$2.AlternativePackage.size());
        // A repeated element costs only its key. For [a, b, a] the parcel gets 3, a's key and
        // fields, b's key and fields, then a's key alone. Read returns a list whose first and
        // third entries are the same object.
        for (fi.galrevel.pf.model.shortagenotification.AlternativePackage alternativePackage$$5: alternativePackages$$2.AlternativePackage) {
          AlternativePackage$$Parcelable.write(alternativePackage$$5, parcel$$2, flags, identityCollection$$2);
        }
      }
    }
  }

  public static fi.galrevel.pf.model.shortagenotification.AlternativePackages read(Parcel parcel$$5, IdentityCollection identityCollection$$4) {
    fi.galrevel.pf.model.shortagenotification.AlternativePackages alternativePackages$$6;
    int id$$8 = parcel$$5.readInt();
    // A key seen earlier in this parcel returns that instance without reading anything further. A
    // key still reserved throws ParcelerRuntimeException.
    if (identityCollection$$4.containsKey(id$$8)) {
      if (identityCollection$$4.isReserved(id$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      alternativePackages$$6 = identityCollection$$4.get(id$$8);
    } else {
      int key$$6 = identityCollection$$4.reserve();
      alternativePackages$$6 = new fi.galrevel.pf.model.shortagenotification.AlternativePackages();
      identityCollection$$4.put(key$$6, alternativePackages$$6);
      // The count must match the number of element records that follow. The loop consumes exactly
      // that many, and everything read after it in the parcel depends on that position.
      int count$$4 = parcel$$5.readInt();
      java.util.ArrayList<fi.galrevel.pf.model.shortagenotification.AlternativePackage> alternativePackage$$5;
      if (count$$4 < 0) {
        alternativePackage$$5 = null;
      } else {
        alternativePackage$$5 = new java.util.ArrayList<fi.galrevel.pf.model.shortagenotification.AlternativePackage>(count$$4);
        for (int index$$8 = 0; index$$8 < count$$4; index$$8++) {
          fi.galrevel.pf.model.shortagenotification.AlternativePackage alternativePackage$$7;
          alternativePackage$$7 = AlternativePackage$$Parcelable.read(parcel$$5, identityCollection$$4);
          alternativePackage$$5.add(alternativePackage$$7);
        }
      }
      // Any existing list is replaced, with null for a count below zero. The container is then
      // stored under the key read from the parcel.
      alternativePackages$$6.AlternativePackage = alternativePackage$$5;
      identityCollection$$4.put(id$$8, alternativePackages$$6);
    }
    return alternativePackages$$6;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.shortagenotification.AlternativePackages getParcel() {
    return alternativePackages$$0;
  }

}
