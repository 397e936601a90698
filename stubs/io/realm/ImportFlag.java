// Stand-in for io.realm.ImportFlag (Realm Java): copy options; the stand-in always writes every field.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
