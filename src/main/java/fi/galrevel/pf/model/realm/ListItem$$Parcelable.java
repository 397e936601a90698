package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import ed.a_2;
import ed.d_2;
import ed.e_2;

public class ListItem$$Parcelable implements Parcelable, d_2 {

  public static final Creator<ListItem$$Parcelable> CREATOR = new Creator<ListItem$$Parcelable>() {
    @Override
    public ListItem$$Parcelable createFromParcel(Parcel parcel) {
      return new ListItem$$Parcelable(ListItem$$Parcelable.read(parcel, new a_2()));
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
    ListItem$$Parcelable.write(listItem, parcel, flags, new a_2());
  }

  /**
   * Reads in the write order: ordered, text, order. The constructor's empty text is overwritten by
   * whatever string the parcel holds.
   */
  public static ListItem read(Parcel parcel, a_2 context) {
    int id = parcel.readInt();
    if (context.a(id)) {
      if (context.d(id)) {
        throw new e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ListItem) context.b(id);
    }
    int reservedId = context.g();
    ListItem listItem;
    context.f(reservedId, listItem = new ListItem());
    listItem.realmSet$ordered(parcel.readInt() == 1);
    listItem.realmSet$text(parcel.readString());
    listItem.realmSet$order(parcel.readInt());
    context.f(id, listItem);
    return listItem;
  }

  public static void write(ListItem listItem, Parcel parcel, int parcelFlags, a_2 context) {
    int id = context.c(listItem);
    // An instance already written in this context goes out as its id alone.
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(context.e(listItem));
      // The boolean goes out as 1 or 0. Read treats only 1 as true, so any other value comes back
      // false.
      parcel.writeInt(listItem.realmGet$ordered() ? 1 : 0);
      parcel.writeString(listItem.realmGet$text());
      parcel.writeInt(listItem.realmGet$order());
    }
  }
}
