/*
 * A bookmark on a manufacturer that Realm stores and Parceler parcels, also holding an analytics
 * transaction id. Equality and hashing use the manufacturer id only, so two bookmarks for the same
 * manufacturer count as the same in sets and maps, whatever their transaction ids.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.fi_galrevel_pf_model_realm_ManufacturerBookmarkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class ManufacturerBookmark implements RealmModel,
    fi_galrevel_pf_model_realm_ManufacturerBookmarkRealmProxyInterface {
  int manufacturerId;

  String analyticsTransactionId;

  public ManufacturerBookmark() {
    // Lets a Realm proxy subclass set up its object context.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public ManufacturerBookmark(int manufacturerId) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$manufacturerId(manufacturerId);
  }

  /**
   * Reads through realmGet$ rather than the field, so any subclass override of that accessor is
   * used.
   */
  public int manufacturerId() {
    return realmGet$manufacturerId();
  }

  public String analyticsTransactionId() {
    return realmGet$analyticsTransactionId();
  }

  public void setAnalyticsTransactionId(String analyticsTransactionId) {
    realmSet$analyticsTransactionId(analyticsTransactionId);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // Comparing with getClass means instances of different classes, subclasses included, are never
    // equal, even when they share an id.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    ManufacturerBookmark bookmark = (ManufacturerBookmark) other;

    return realmGet$manufacturerId() == bookmark.realmGet$manufacturerId();
  }

  @Override
  public int hashCode() {
    // Matches equals: bookmarks for manufacturer 42 all hash to 42, whether or not their
    // transaction ids are the same.
    return realmGet$manufacturerId();
  }

  @Override
  public String realmGet$analyticsTransactionId() {
    return analyticsTransactionId;
  }

  @Override
  public int realmGet$manufacturerId() {
    return manufacturerId;
  }

  @Override
  public void realmSet$analyticsTransactionId(String analyticsTransactionId) {
    this.analyticsTransactionId = analyticsTransactionId;
  }

  @Override
  public void realmSet$manufacturerId(int manufacturerId) {
    this.manufacturerId = manufacturerId;
  }
}
