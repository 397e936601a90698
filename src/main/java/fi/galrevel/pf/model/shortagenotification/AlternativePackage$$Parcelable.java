/*
 * Moves an AlternativePackage in and out of an Android Parcel. The Creator and writeToParcel each
 * open a fresh IdentityCollection and call the static read and write. The list wrapper in this
 * package also calls read and write, passing a collection it shares, so one instance seen twice in
 * a parcel is written once and read back as the same object. Each record is an int key followed,
 * on first sight only, by id and type as strings.
 */
package fi.galrevel.pf.model.shortagenotification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlternativePackage$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private fi.galrevel.pf.model.shortagenotification.AlternativePackage alternativePackage$$0;

  public static final Parcelable.Creator<AlternativePackage$$Parcelable> CREATOR
      = new Creator<AlternativePackage$$Parcelable>() {

    @Override
    public AlternativePackage$$Parcelable createFromParcel(Parcel parcel) {
      return new AlternativePackage$$Parcelable(read(parcel, new IdentityCollection()));
    }


    @Override
    public AlternativePackage$$Parcelable[] newArray(int size) {
      return new AlternativePackage$$Parcelable[size];
    }

  };

  public AlternativePackage$$Parcelable(fi.galrevel.pf.model.shortagenotification.AlternativePackage alternativePackage$$2) {
    alternativePackage$$0 = alternativePackage$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(alternativePackage$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(fi.galrevel.pf.model.shortagenotification.AlternativePackage alternativePackage$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$2) {
    // getKey yields -1 for an instance not yet written through this collection. For any other key,
    // only that earlier key is written and no fields follow.
    int key$$4 = identityCollection$$2.getKey(alternativePackage$$2);
    if (key$$4 != -1) {
      parcel$$2.writeInt(key$$4);
    } else {
      // put assigns the key written here. The fields go out in the order read expects them, id
      // then type, so changing one side alone misreads the parcel.
      parcel$$2.writeInt(identityCollection$$2.put(alternativePackage$$2));
      parcel$$2.writeString(alternativePackage$$2.id);
      parcel$$2.writeString(alternativePackage$$2.type);
    }
  }

  public static fi.galrevel.pf.model.shortagenotification.AlternativePackage read(Parcel parcel$$4, IdentityCollection identityCollection$$4) {
    fi.galrevel.pf.model.shortagenotification.AlternativePackage alternativePackage$$6;
    int id$$8 = parcel$$4.readInt();
    if (identityCollection$$4.containsKey(id$$8)) {
      // A known key still marked reserved aborts with ParcelerRuntimeException rather than handing back
      // a half-built instance.
      if (identityCollection$$4.isReserved(id$$8)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      alternativePackage$$6 = identityCollection$$4.get(id$$8);
    } else {
      // The empty instance is registered under a reserved key before its fields are read. Once
      // filled, it is also stored under the key from the parcel, and later references to that key
      // in the same parcel resolve to it.
      int key$$6 = identityCollection$$4.reserve();
      alternativePackage$$6 = new fi.galrevel.pf.model.shortagenotification.AlternativePackage();
      identityCollection$$4.put(key$$6, alternativePackage$$6);
      alternativePackage$$6.id = parcel$$4.readString();
      alternativePackage$$6.type = parcel$$4.readString();
      identityCollection$$4.put(id$$8, alternativePackage$$6);
    }
    return alternativePackage$$6;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.shortagenotification.AlternativePackage getParcel() {
    return alternativePackage$$0;
  }

}
