// Stand-in for io.realm.Case (Realm Java): whether a string condition minds case; the app asks only
// for case-sensitive ones.
package io.realm;

public enum Case {
    /**
     * Realm's Case also has INSENSITIVE; this stub has only SENSITIVE.
     */
    SENSITIVE
}
