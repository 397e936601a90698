/*
 * A Manufacturer record that Realm stores and Parceler parcels, holding its id, name strings and
 * three linked objects. The constructor runs the proxy context hook first and then gives the
 * required strings empty values, so a newly built instance starts with empty strings rather than
 * null.
 */
package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_ManufacturerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * A manufacturer, keyed by id, with its image, address and contact details.
 *
 * This needs to be public and explicitly non-final for Realm to function.
 */
@RealmClass
@Parcel
public class Manufacturer implements RealmModel, fi_galrevel_pf_model_realm_ManufacturerRealmProxyInterface {
  /**
   * This is the primary key, so each stored Manufacturer needs a distinct id, and a plain new
   * instance starts at 0.
   */
  @PrimaryKey
  public int id;
  @Required
  public String name;
  @Required
  public String wholesaler;
  @Required
  public String extra;
  /**
   * The three linked objects have no default and stay null until set; Manufacturer$$Parcelable
   * writes each through its own parcel helper.
   */
  public Image image;
  public Address address;
  public ContactInfo contactInfo;

  /**
   * For Realm and Parceler.
   */
  public Manufacturer() {
    // Lets a Realm proxy subclass set up its object context.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$name("");
    realmSet$wholesaler("");
    realmSet$extra("");
  }

  @Override
  public Address realmGet$address() {
    return address;
  }

  @Override
  public ContactInfo realmGet$contactInfo() {
    return contactInfo;
  }

  @Override
  public String realmGet$extra() {
    return extra;
  }

  @Override
  public int realmGet$id() {
    return id;
  }

  @Override
  public Image realmGet$image() {
    return image;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$wholesaler() {
    return wholesaler;
  }

  @Override
  public void realmSet$address(Address address) {
    this.address = address;
  }

  @Override
  public void realmSet$contactInfo(ContactInfo contactInfo) {
    this.contactInfo = contactInfo;
  }

  @Override
  public void realmSet$extra(String extra) {
    this.extra = extra;
  }

  @Override
  public void realmSet$id(int id) {
    this.id = id;
  }

  @Override
  public void realmSet$image(Image image) {
    this.image = image;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$wholesaler(String wholesaler) {
    this.wholesaler = wholesaler;
  }
}
