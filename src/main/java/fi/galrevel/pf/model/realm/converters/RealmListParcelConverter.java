/*
 * Base for the element converters here: Parceler's collection converter walks the list, and this
 * class makes reading rebuild a RealmList.
 */
package fi.galrevel.pf.model.realm.converters;

import org.parceler.converter.CollectionParcelConverter;

import io.realm.RealmList;
import io.realm.RealmModel;

public abstract class RealmListParcelConverter<T extends RealmModel> extends CollectionParcelConverter<T, RealmList<T>> {
    @Override
    public RealmList<T> createCollection() {
        // Supplies the empty list that reading fills with items from itemFromParcel.
        return new RealmList<>();
    }
}
