/*
 * Serializes an Attachment into an Android Parcel and rebuilds it, through static write and read
 * methods that share an IdentityCollection. Each object is first written as an identity int, and a
 * repeat of an instance already written emits only that int; read then returns the instance
 * registered under it. writeToParcel and CREATOR each start a new IdentityCollection, so sharing
 * is tracked only within one write or read pass.
 */
package fi.galrevel.pf.model.safetynotice;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Attachment$$Parcelable
    implements Parcelable, ParcelWrapper<fi.galrevel.pf.model.safetynotice.Attachment> {

  /**
   * The wrapped Attachment, returned by getParcel exactly as the constructor received it.
   */
  private fi.galrevel.pf.model.safetynotice.Attachment attachment;

  public Attachment$$Parcelable(fi.galrevel.pf.model.safetynotice.Attachment attachment) {
    this.attachment = attachment;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(attachment, parcel, flags, new IdentityCollection());
  }

  /**
   * When getKey returns anything but -1, only that int is written and no fields follow. read relies on
   * this.
   */
  public static void write(fi.galrevel.pf.model.safetynotice.Attachment attachment, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(attachment);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key; writing that key first lets read
      // register the rebuilt copy under the same number.
      parcel.writeInt(identityMap.put(attachment));
      // Description then URL: read takes the strings in this same order, so changing either side
      // alone mixes up the fields.
      parcel.writeString(attachment.Description);
      parcel.writeString(attachment.URL);
    }
  }

  public static fi.galrevel.pf.model.safetynotice.Attachment read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // When containsKey(identity) holds, no fields are read, matching the write branch that emitted only the
    // int.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    } else {
      // The new instance is registered under a reserved key before its fields are read, and under
      // the parcel's identity once they are.
      int reservation = identityMap.reserve();
      fi.galrevel.pf.model.safetynotice.Attachment attachment = new fi.galrevel.pf.model.safetynotice.Attachment();
      identityMap.put(reservation, attachment);
      attachment.Description = parcel.readString();
      attachment.URL = parcel.readString();
      identityMap.put(identity, attachment);
      return attachment;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public fi.galrevel.pf.model.safetynotice.Attachment getParcel() {
    return attachment;
  }

  public static final Parcelable.Creator<Attachment$$Parcelable> CREATOR = new Parcelable.Creator<Attachment$$Parcelable>() {
    @Override
    public Attachment$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Attachment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Attachment$$Parcelable[] newArray(int size) {
      return new Attachment$$Parcelable[size];
    }
  };
}
