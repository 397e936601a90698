/*
 * Turns a Manufacturer into Parcel data and back. It writes a key, then the image, address and
 * contact info through their own parcel helpers, then extra, name, id and wholesaler. Every nested
 * helper receives the same IdentityCollection, so an Image, Address or ContactInfo object that
 * appears more than once in one parcel is written once and read back as one shared instance. Read
 * and write must list the fields in the same order, since nothing in the stream marks which value
 * is which.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Manufacturer$$Parcelable implements Parcelable, ParcelWrapper {

  public static final Creator<Manufacturer$$Parcelable> CREATOR = new Creator<Manufacturer$$Parcelable>() {
    @Override
    public Manufacturer$$Parcelable createFromParcel(Parcel parcel) {
      return new Manufacturer$$Parcelable(Manufacturer$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Manufacturer$$Parcelable[] newArray(int i) {
      return new Manufacturer$$Parcelable[i];
    }
  };

  private Manufacturer manufacturer;

  public Manufacturer$$Parcelable(Manufacturer manufacturer) {
    this.manufacturer = manufacturer;
  }

  @Override
  public Manufacturer getParcel() {
    return manufacturer;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Manufacturer$$Parcelable.write(manufacturer, parcel, flags, new IdentityCollection());
  }

  public static Manufacturer read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    // A key already seen returns the earlier instance, unless that key is only reserved, which
    // means a nested read led back to a Manufacturer still being built.
    if (context.containsKey(id)) {
      if (context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return context.get(id);
    }
    int reservedId = context.reserve();
    Manufacturer manufacturer;
    // The instance is stored under a reserved key before the nested reads below, so those reads
    // can see that it is still in progress.
    context.put(reservedId, manufacturer = new Manufacturer());
    manufacturer.realmSet$image(Image$$Parcelable.read(parcel, context));
    manufacturer.realmSet$address(Address$$Parcelable.read(parcel, context));
    manufacturer.realmSet$contactInfo(ContactInfo$$Parcelable.read(parcel, context));
    manufacturer.realmSet$extra(parcel.readString());
    manufacturer.realmSet$name(parcel.readString());
    manufacturer.realmSet$id(parcel.readInt());
    manufacturer.realmSet$wholesaler(parcel.readString());
    context.put(id, manufacturer);
    return manufacturer;
  }

  public static void write(Manufacturer manufacturer, Parcel parcel, int parcelFlags, IdentityCollection context) {
    int id = context.getKey(manufacturer);
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(context.put(manufacturer));
      Image$$Parcelable.write(manufacturer.realmGet$image(), parcel, parcelFlags, context);
      Address$$Parcelable.write(manufacturer.realmGet$address(), parcel, parcelFlags, context);
      ContactInfo$$Parcelable.write(manufacturer.realmGet$contactInfo(), parcel, parcelFlags, context);
      parcel.writeString(manufacturer.realmGet$extra());
      parcel.writeString(manufacturer.realmGet$name());
      // The primary key id is written after the nested objects and two strings, and read expects
      // it in that same position.
      parcel.writeInt(manufacturer.realmGet$id());
      parcel.writeString(manufacturer.realmGet$wholesaler());
    }
  }
}
