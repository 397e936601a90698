package app.res;

/**
 * Fields are not final, so they are not compile-time constants and can't be used as case labels or
 * annotation values.
 */
public abstract class IntegerIds {
    public static int integer7f030241;

    static {
        // Assigned when the class is first initialized.
        IntegerIds.integer7f030241 = 2130903617;
    }
}
