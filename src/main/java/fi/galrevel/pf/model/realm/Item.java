package fi.galrevel.pf.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.fi_galrevel_pf_model_realm_ItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * An item is a single paragraph of text, with an optional table.
 * An item may also contain a single image and a list of list items.
 *
 * This needs to be public and explicitly non-final for Realm to function.
 */
@SuppressWarnings("unused")
@RealmClass
@Parcel
public class Item implements RealmModel, fi_galrevel_pf_model_realm_ItemRealmProxyInterface {
  public String paragraph;
  public RealmList<ListItem> listItems;
  public Image image;
  public String table;
  public int order;

  /**
   * For Realm and Parceler.
   */
  public Item() {
    // Lets a Realm proxy subclass set up its object context.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Deletes the item's list items and image from the Realm, but not the item itself. Call it
   * before deleting the item, since both links are read through it. A null list or image is
   * skipped.
   */
  public void cascadeDelete() {
    if (realmGet$listItems() != null) {
      realmGet$listItems().deleteAllFromRealm();
    }
    if (realmGet$image() != null) {
      RealmObject.deleteFromRealm(realmGet$image());
    }
  }

  /**
   * On a managed object, Realm's proxy subclass overrides these accessors. Code that may hold a
   * managed item should use them rather than the fields.
   */
  @Override
  public Image realmGet$image() {
    return image;
  }

  @Override
  public RealmList realmGet$listItems() {
    return listItems;
  }

  @Override
  public int realmGet$order() {
    return order;
  }

  @Override
  public String realmGet$paragraph() {
    return paragraph;
  }

  @Override
  public String realmGet$table() {
    return table;
  }

  @Override
  public void realmSet$image(Image image) {
    this.image = image;
  }

  @Override
  public void realmSet$listItems(RealmList listItems) {
    this.listItems = listItems;
  }

  @Override
  public void realmSet$order(int order) {
    this.order = order;
  }

  @Override
  public void realmSet$paragraph(String paragraph) {
    this.paragraph = paragraph;
  }

  @Override
  public void realmSet$table(String table) {
    this.table = table;
  }
}
