// Stand-in for io.realm.RealmList (Realm Java): a list of model objects, managed or not.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public boolean deleteAllFromRealm() {
        return RealmObject.deleteAll(this);
    }

    /** The elements sorted ascending by the field; the list itself is left as it is. */
    public RealmResults<E> sort(String fieldName) {
        // Realm sorts only managed lists and throws UnsupportedOperationException for unmanaged
        // ones; here any list sorts.
        return new RealmResults<>(null, () -> RealmResults.sorted(new ArrayList<>(this), fieldName));
    }
}
