/*
 * Wraps an Item so it can travel in an Android Parcel and be rebuilt on the other side.
 * writeToParcel and CREATOR each start a new IdentityCollection and pass it to the static write
 * and read. Those pass the same context down to Image$$Parcelable, so an instance met twice in one
 * parcel is written once and restored as one shared object. The read must consume values in
 * exactly the order that write emits them.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.ListItemListParcelConverter;

public class Item$$Parcelable implements Parcelable, ParcelWrapper {

  public static final Creator<Item$$Parcelable> CREATOR = new Creator<Item$$Parcelable>() {
    @Override
    public Item$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection for each unparcel means instance sharing is tracked only within
      // this one parcel.
      return new Item$$Parcelable(Item$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Item$$Parcelable[] newArray(int i) {
      return new Item$$Parcelable[i];
    }
  };

  private Item item;

  public Item$$Parcelable(Item item) {
    this.item = item;
  }

  @Override
  public Item getParcel() {
    return item;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Item$$Parcelable.write(item, parcel, flags, new IdentityCollection());
  }

  public static Item read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    // A known key means this Item was already rebuilt earlier in the same parcel; a key that is
    // still only reserved means it is mid-construction, so a cycle was reached.
    if (context.containsKey(id)) {
      if (context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return context.get(id);
    }
    int reservedId = context.reserve();
    Item item;
    context.put(reservedId, item = new Item());
    item.realmSet$paragraph(parcel.readString());
    item.realmSet$listItems(new ListItemListParcelConverter().fromParcel(parcel));
    item.realmSet$image(Image$$Parcelable.read(parcel, context));
    item.realmSet$table(parcel.readString());
    item.realmSet$order(parcel.readInt());
    context.put(id, item);
    return item;
  }

  public static void write(Item item, Parcel parcel, int parcelFlags, IdentityCollection context) {
    int id = context.getKey(item);
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      // Registers the Item and writes its new key first; any later reference to the same instance
      // writes only that key.
      parcel.writeInt(context.put(item));
      parcel.writeString(item.realmGet$paragraph());
      new ListItemListParcelConverter().toParcel(item.realmGet$listItems(), parcel);
      Image$$Parcelable.write(item.realmGet$image(), parcel, parcelFlags, context);
      parcel.writeString(item.realmGet$table());
      parcel.writeInt(item.realmGet$order());
    }
  }
}
