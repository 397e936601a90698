// Stand-in for io.realm.RealmObject (Realm Java): its static helpers on managed objects.
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.util.List;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmStore store = ((RealmObjectProxy) object).realm$realm().store;
        store.checkWrite();
        store.remove(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    /** An unmanaged object is always valid; a managed one while it is stored and its file open. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        RealmStore store = ((RealmObjectProxy) object).realm$realm().store;
        return store.isOpen() && store.indexOf(object) >= 0;
    }

    /** Deletes every element from its realm and empties the list; false when it was empty. */
    static boolean deleteAll(List<?> list) {
        boolean any = !list.isEmpty();
        for (Object element : list) {
            deleteFromRealm((RealmModel) element);
        }
        list.clear();
        return any;
    }
}
