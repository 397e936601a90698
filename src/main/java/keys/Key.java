package keys;

/** Identifies a {@link app.model.KeyedItem}. */
public interface Key {
}
