/*
 * Parcels an Image and rebuilds it with the identity-key scheme shared by the other wrappers.
 * Besides the text and uri strings, width and height are nullable Integers. Each is written as a
 * presence marker followed by its value when present, and read consumes the marker before deciding
 * whether a second int follows. The body order is width, text, uri, height in both write and read.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Image$$Parcelable implements Parcelable, ParcelWrapper {

private fi.galrevel.pf.model.realm.Image image$$0;

public Image$$Parcelable(fi.galrevel.pf.model.realm.Image image$$2) {
  image$$0 = image$$2;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
  write(image$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(fi.galrevel.pf.model.realm.Image image$$1, Parcel parcel$$1, int flags, IdentityCollection identity) {
  int identity$$0 = identity.getKey(image$$1);
  if (identity$$0 != -1) {
    parcel$$1.writeInt(identity$$0);
  } else {
    parcel$$1.writeInt(identity.put(image$$1));
    // A null width is written as the single marker -1; otherwise the marker 1 is written followed
    // by the value, so 640 becomes 1, 640.
    if (image$$1.realmGet$width() == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(image$$1.realmGet$width());
    }
    parcel$$1.writeString(image$$1.realmGet$text());
    parcel$$1.writeString(image$$1.realmGet$uri());
    // Height uses the same marker scheme as width.
    if (image$$1.realmGet$height() == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(image$$1.realmGet$height());
    }
  }
}

@Override
public fi.galrevel.pf.model.realm.Image getParcel() {
  return image$$0;
}

public static final Parcelable.Creator<Image$$Parcelable> CREATOR = new Parcelable.Creator<Image$$Parcelable>() {
    @Override
    public Image$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Image$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Image$$Parcelable[] newArray(int size) {
      return new Image$$Parcelable[size];
    }
  };

public static fi.galrevel.pf.model.realm.Image read(Parcel parcel$$4, IdentityCollection identity) {
  fi.galrevel.pf.model.realm.Image image$$3;
  int identity$$1 = parcel$$4.readInt();
  if (identity.containsKey(identity$$1)) {
    if (identity.isReserved(identity$$1)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    image$$3 = identity.get(identity$$1);
  } else {
    int id$$0 = identity.reserve();
    image$$3 = new fi.galrevel.pf.model.realm.Image();
    identity.put(id$$0, image$$3);
    // The first readInt is the marker, and the value is read only when the marker is not negative.
    // A null width therefore consumes one int and 640 consumes two (1, 640), so a stored value is
    // never mistaken for the marker.
    image$$3.realmSet$width(parcel$$4.readInt() < 0 ? null : parcel$$4.readInt());
    image$$3.realmSet$text(parcel$$4.readString());
    image$$3.realmSet$uri(parcel$$4.readString());
    // Height is read with the same two-step scheme, at its position after uri.
    image$$3.realmSet$height(parcel$$4.readInt() < 0 ? null : parcel$$4.readInt());
    identity.put(identity$$1, image$$3);
  }
  return image$$3;
}

}
