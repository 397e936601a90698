/*
 * Flattens a Document into an Android Parcel and rebuilds it, wrapping the Document so it can be
 * passed wherever a Parcelable is expected. writeToParcel and the CREATOR each start a new
 * IdentityCollection and pass it to the static write and read, which also accept a collection
 * supplied by other callers. write emits an identity key and then, for a Document not yet seen in
 * that collection, its lists through the per-type list converters and its scalar fields. read
 * consumes the same stream in the same order, so any change to the field sequence in one method
 * must be made in the other as well.
 */
package fi.galrevel.pf.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import fi.galrevel.pf.model.realm.converters.AdministrationRouteListParcelConverter;
import fi.galrevel.pf.model.realm.converters.IndicationListParcelConverter;
import fi.galrevel.pf.model.realm.converters.SectionListParcelConverter;
import fi.galrevel.pf.model.realm.converters.SubstanceListParcelConverter;
import fi.galrevel.pf.model.realm.converters.TradeNameListParcelConverter;
import fi.galrevel.pf.model.realm.converters.VnrListParcelConverter;

public class Document$$Parcelable implements Parcelable, ParcelWrapper {

/**
 * The wrapped Document, set once by the constructor and handed back by getParcel.
 */
private fi.galrevel.pf.model.realm.Document document$$0;

public Document$$Parcelable(fi.galrevel.pf.model.realm.Document document$$2) {
  document$$0 = document$$2;
}

@Override
public int describeContents() {
  // No file descriptors are written, so no special content flags are reported.
  return 0;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
  // A fresh IdentityCollection is used for each top-level write, so no state carries over between separate
  // writeToParcel calls.
  write(document$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(fi.galrevel.pf.model.realm.Document document$$1, Parcel parcel$$1, int flags, IdentityCollection identity) {
  // getKey returns -1 when this Document has not yet been written through this collection.
  int identity$$0 = identity.getKey(document$$1);
  if (identity$$0 != -1) {
    // The Document was already written, so only its key goes into the parcel; a Document
    // referenced twice is serialized once and read back as the same instance.
    parcel$$1.writeInt(identity$$0);
  } else {
    // put registers the Document and returns its new key. The key is written before the body so
    // that read can map it to the object it builds.
    parcel$$1.writeInt(identity.put(document$$1));
    // Field order here is the wire format: tradeNames, indications, spcTopLevelSubstances, sign,
    // manufacturerId, documentId, administrationRoutes, type, title, vnrs, sections. read must
    // follow it exactly, because a Parcel is consumed sequentially.
    new TradeNameListParcelConverter().toParcel(document$$1.realmGet$tradeNames(), parcel$$1);
    new IndicationListParcelConverter().toParcel(document$$1.realmGet$indications(), parcel$$1);
    new SubstanceListParcelConverter().toParcel(document$$1.realmGet$spcTopLevelSubstances(), parcel$$1);
    parcel$$1.writeString(document$$1.realmGet$sign());
    parcel$$1.writeInt(document$$1.realmGet$manufacturerId());
    parcel$$1.writeInt(document$$1.realmGet$documentId());
    new AdministrationRouteListParcelConverter().toParcel(document$$1.realmGet$administrationRoutes(), parcel$$1);
    parcel$$1.writeString(document$$1.realmGet$type());
    parcel$$1.writeString(document$$1.realmGet$title());
    new VnrListParcelConverter().toParcel(document$$1.realmGet$vnrs(), parcel$$1);
    new SectionListParcelConverter().toParcel(document$$1.realmGet$sections(), parcel$$1);
  }
}

@Override
public fi.galrevel.pf.model.realm.Document getParcel() {
  return document$$0;
}

public static final Parcelable.Creator<Document$$Parcelable> CREATOR = new Parcelable.Creator<Document$$Parcelable>() {
    @Override
    public Document$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Document$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Document$$Parcelable[] newArray(int size) {
      return new Document$$Parcelable[size];
    }
  };

public static fi.galrevel.pf.model.realm.Document read(Parcel parcel$$4, IdentityCollection identity) {
  fi.galrevel.pf.model.realm.Document document$$3;
  // Reads the key that write put first.
  int identity$$1 = parcel$$4.readInt();
  if (identity.containsKey(identity$$1)) {
    if (identity.isReserved(identity$$1)) {
      // The key is known but only reserved, so it belongs to an object still under construction,
      // which field-by-field reading cannot resolve.
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    // The key was seen earlier in this parcel, so the instance already built is reused and no body
    // is read.
    document$$3 = identity.get(identity$$1);
  } else {
    // Registers the new, still empty Document in the collection before its nested lists are read
    // through that same collection.
    int id$$0 = identity.reserve();
    document$$3 = new fi.galrevel.pf.model.realm.Document();
    identity.put(id$$0, document$$3);
    document$$3.realmSet$tradeNames(new TradeNameListParcelConverter().fromParcel(parcel$$4));
    document$$3.realmSet$indications(new IndicationListParcelConverter().fromParcel(parcel$$4));
    document$$3.realmSet$spcTopLevelSubstances(new SubstanceListParcelConverter().fromParcel(parcel$$4));
    document$$3.realmSet$sign(parcel$$4.readString());
    document$$3.realmSet$manufacturerId(parcel$$4.readInt());
    document$$3.realmSet$documentId(parcel$$4.readInt());
    document$$3.realmSet$administrationRoutes(new AdministrationRouteListParcelConverter().fromParcel(parcel$$4));
    document$$3.realmSet$type(parcel$$4.readString());
    document$$3.realmSet$title(parcel$$4.readString());
    document$$3.realmSet$vnrs(new VnrListParcelConverter().fromParcel(parcel$$4));
    document$$3.realmSet$sections(new SectionListParcelConverter().fromParcel(parcel$$4));
    // Registers the finished Document under the key read from the parcel, so later occurrences of
    // that key return this instance.
    identity.put(identity$$1, document$$3);
  }
  return document$$3;
}

}
