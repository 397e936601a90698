/*
 * Parcels a ListItem as a key followed by its ordered flag, text and order, and rebuilds it from
 * the same sequence. The static read and write share an IdentityCollection with the caller, so an
 * instance repeated in one parcel is stored once and restored as the same object.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListItem$$Parcelable implements Parcelable, ParcelWrapper {

  public static final Creator<ListItem$$Parcelable> CREATOR = new Creator<ListItem$$Parcelable>() {
    @Override
    public ListItem$$Parcelable createFromParcel(Parcel parcel) {
      return new ListItem$$Parcelable(ListItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ListItem$$Parcelable[] newArray(int i) {
      return new ListItem$$Parcelable[i];
    }
  };

  private ListItem listItem;

  public ListItem$$Parcelable(ListItem listItem) {
    this.listItem = listItem;
  }

  @Override
  public ListItem getParcel() {
    return listItem;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ListItem$$Parcelable.write(listItem, parcel, flags, new IdentityCollection());
  }

  public static ListItem read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    if (context.containsKey(id)) {
      if (context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return context.get(id);
    }
    int reservedId = context.reserve();
    ListItem listItem;
    context.put(reservedId, listItem = new ListItem());
    // The boolean travels as an int: write emits 1 for true and 0 for false, and read treats only
    // 1 as true, so a stray 2 would read back as false.
    listItem.realmSet$ordered(parcel.readInt() == 1);
    listItem.realmSet$text(parcel.readString());
    listItem.realmSet$order(parcel.readInt());
    context.put(id, listItem);
    return listItem;
  }

  public static void write(ListItem listItem, Parcel parcel, int parcelFlags, IdentityCollection context) {
    int id = context.getKey(listItem);
    // A key other than -1 means this ListItem was already written in this parcel, so only its key
    // is emitted, and read resolves it through context.get.
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(context.put(listItem));
      parcel.writeInt(listItem.realmGet$ordered() ? 1 : 0);
      parcel.writeString(listItem.realmGet$text());
      parcel.writeInt(listItem.realmGet$order());
    }
  }
}
