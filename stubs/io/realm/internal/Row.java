// Stand-in for io.realm.internal.Row (Realm Java): the stand-in keeps rows as the proxies themselves.
package io.realm.internal;

/**
 * Realm's Row declares the getters and setters for a native row's columns, while this stub
 * declares none.
 */
public interface Row {
}
