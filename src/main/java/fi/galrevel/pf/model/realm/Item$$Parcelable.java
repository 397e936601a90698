package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

import fi.galrevel.pf.model.realm.converters.ListItemListParcelConverter;

import io.realm.RealmList;

public class Item$$Parcelable implements Parcelable, d_2 {

  public static final Creator<Item$$Parcelable> CREATOR = new Creator<Item$$Parcelable>() {
    @Override
    public Item$$Parcelable createFromParcel(Parcel parcel) {
      return new Item$$Parcelable(Item$$Parcelable.read(parcel, new a_2()));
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
    Item$$Parcelable.write(item, parcel, flags, new a_2());
  }

  /**
   * Reads fields in exactly the order write puts them: paragraph, list items, image, table, order.
   * Changing one side without the other shifts every later value.
   */
  public static Item read(Parcel parcel, a_2 context) {
    int id = parcel.readInt();
    if (context.a(id)) {
      if (context.d(id)) {
        throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Item) context.b(id);
    }
    int reservedId = context.g();
    Item item;
    // The new item is registered under the reserved id before the nested image read runs, and
    // under the parcel's id only once all fields are set.
    context.f(reservedId, item = new Item());
    item.realmSet$paragraph(parcel.readString());
    item.realmSet$listItems((RealmList<ListItem>) new ListItemListParcelConverter().fromParcel(parcel));
    item.realmSet$image(Image$$Parcelable.read(parcel, context));
    item.realmSet$table(parcel.readString());
    item.realmSet$order(parcel.readInt());
    context.f(id, item);
    return item;
  }

  public static void write(Item item, Parcel parcel, int parcelFlags, a_2 context) {
    int id = context.c(item);
    // An item already written in this context goes out as its id alone, with no fields after it.
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(context.e(item));
      parcel.writeString(item.realmGet$paragraph());
      new ListItemListParcelConverter().toParcel(item.realmGet$listItems(), parcel);
      Image$$Parcelable.write(item.realmGet$image(), parcel, parcelFlags, context);
      parcel.writeString(item.realmGet$table());
      parcel.writeInt(item.realmGet$order());
    }
  }
}
