// Stand-in for io.realm.RealmChangeListener (Realm Java): told after each commit to the realm's file.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
