package fi.galrevel.pf.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.fi_galrevel_pf_model_realm_ListItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * A list item is a piece of text that itself may be a bullet point or an ordered item.
 * An item may hold one or more list items.
 */
@RealmClass
@Parcel
public class ListItem implements RealmModel, fi_galrevel_pf_model_realm_ListItemRealmProxyInterface {
  @Required
  public String text;
  /**
   * ordered tells an ordered item from a bullet point; it is separate from order.
   */
  public boolean ordered;
  public int order;

  /**
   * For Realm and Parceler. Sets text to empty string.
   */
  public ListItem() {
    // Lets a Realm proxy subclass set up its object context.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Text is @Required, so an empty string rather than null keeps a fresh list item storable
    // until real text is set.
    realmSet$text("");
  }

  @Override
  public int realmGet$order() {
    return order;
  }

  @Override
  public boolean realmGet$ordered() {
    return ordered;
  }

  @Override
  public String realmGet$text() {
    return text;
  }

  @Override
  public void realmSet$order(int order) {
    this.order = order;
  }

  @Override
  public void realmSet$ordered(boolean ordered) {
    this.ordered = ordered;
  }

  @Override
  public void realmSet$text(String text) {
    this.text = text;
  }
}
