/*
 * Adapter items whose equality and hash code depend only on the identifier string, so two items of
 * any subclass with the same id count as equal.
 */
package app.items;

import app.list.FlexibleItem;

/**
 *  Base class for adapter items that can be uniquely identified.
 */
public abstract class IdentifiableItem extends FlexibleItem {
  private String identifier;

  public IdentifiableItem(String identifier) {
    this.identifier = identifier;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IdentifiableItem) {
      IdentifiableItem impl = (IdentifiableItem) obj;
      // The identifier must be non-null, or equals and hashCode throw.
      return identifier.equals(impl.identifier);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return identifier.hashCode();
  }

  @Override
  public String toString() {
    return "id=" + identifier;
  }

  public String getIdentifier() {
    return this.identifier;
  }
}
