package app.res;

/**
 * Fields are not final, so they are not compile-time constants and can't be used as case labels or
 * annotation values.
 */
public abstract class IntegerIds {
    public static int integer7f030241;

    public static int fontAttr;

    static {
        // Assigned when the class is first initialized.
        IntegerIds.integer7f030241 = 2130903617;
        // The attr id Calligraphy reads the font path from (attr fontPath, pinned in public.xml).
        IntegerIds.fontAttr = IntegerIds.integer7f030241;
    }
}
