// Stand-in for io.realm.Case (Realm Java): whether a string condition minds case.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
