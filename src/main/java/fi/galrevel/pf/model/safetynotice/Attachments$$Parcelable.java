/*
 * Parcels an Attachments object, whose only field is a list of Attachment, with the same identity
 * scheme as Attachment$$Parcelable, passing one IdentityCollection down to every element. The list
 * goes out as a length followed by each element and is read back into an ArrayList.
 */
package fi.galrevel.pf.model.safetynotice;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Attachments$$Parcelable
    implements Parcelable, ParcelWrapper<fi.galrevel.pf.model.safetynotice.Attachments> {

  private fi.galrevel.pf.model.safetynotice.Attachments attachments;

  public Attachments$$Parcelable(fi.galrevel.pf.model.safetynotice.Attachments attachments) {
    this.attachments = attachments;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(attachments, parcel, flags, new IdentityCollection());
  }

  public static void write(fi.galrevel.pf.model.safetynotice.Attachments attachments, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(attachments);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(attachments));
      // A null list is encoded as length -1; an empty list writes 0, so the two stay distinct
      // after reading.
      if (attachments.Attachment == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(attachments.Attachment.size());
        // Every element shares identityMap: if one Attachment appears twice and put gives it, say,
        // key 3, the first slot writes 3 plus both strings and the second writes only 3; reading
        // turns that second 3 back into the same object, not a copy.
        for (fi.galrevel.pf.model.safetynotice.Attachment attachment : attachments.Attachment) {
          Attachment$$Parcelable.write(attachment, parcel, flags, identityMap);
        }
      }
    }
  }

  public static fi.galrevel.pf.model.safetynotice.Attachments read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      fi.galrevel.pf.model.safetynotice.Attachments attachments = new fi.galrevel.pf.model.safetynotice.Attachments();
      identityMap.put(reservation, attachments);
      java.util.ArrayList<fi.galrevel.pf.model.safetynotice.Attachment> list;
      int length = parcel.readInt();
      // Any negative length, not only -1, yields a null list.
      if (length < 0) {
        list = null;
      } else {
        // Always an ArrayList, whatever List type the field held before writing.
        list = new java.util.ArrayList<fi.galrevel.pf.model.safetynotice.Attachment>(length);
        int i = 0;
        while (i < length) {
          list.add(Attachment$$Parcelable.read(parcel, identityMap));
          i = i + 1;
        }
      }
      attachments.Attachment = list;
      // Recording the instance under the parcel's identity lets later back-references to this key
      // return it.
      identityMap.put(identity, attachments);
      return attachments;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.safetynotice.Attachments getParcel() {
    return attachments;
  }

  public static final Parcelable.Creator<Attachments$$Parcelable> CREATOR = new Parcelable.Creator<Attachments$$Parcelable>() {
    @Override
    public Attachments$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Attachments$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Attachments$$Parcelable[] newArray(int size) {
      return new Attachments$$Parcelable[size];
    }
  };
}
