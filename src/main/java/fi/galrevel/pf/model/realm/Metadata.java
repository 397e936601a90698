package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_MetadataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Metadata contains a field of the storage base URL and another for the time
 * of the last data update.
 *
 * This needs to be public and explicitly non-final for Realm to function.
 */
@RealmClass
@Parcel
public class Metadata implements RealmModel, fi_galrevel_pf_model_realm_MetadataRealmProxyInterface {
  @Required
  public String storageBaseUrl;
  @Required
  public Date lastUpdateTime;

  /**
   * For Realm and Parceler. Sets base url to empty string.
   */
  public Metadata() {
    // Lets a Realm proxy subclass set up its object context.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // storageBaseUrl is @Required, so it starts as an empty string rather than null.
    realmSet$storageBaseUrl("");
  }

  /**
   * On a managed object, Realm's proxy subclass overrides these accessors; the field reads serve
   * unmanaged instances.
   */
  @Override
  public Date realmGet$lastUpdateTime() {
    return lastUpdateTime;
  }

  @Override
  public String realmGet$storageBaseUrl() {
    return storageBaseUrl;
  }

  @Override
  public void realmSet$lastUpdateTime(Date lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  @Override
  public void realmSet$storageBaseUrl(String storageBaseUrl) {
    this.storageBaseUrl = storageBaseUrl;
  }
}
