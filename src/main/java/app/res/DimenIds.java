/*
 * Holds five dimension resource ids as fixed integer literals, assigned by a static initializer on
 * first use of the class.
 */
package app.res;

public abstract class DimenIds {
    public static int dimen7f0700ac;
    public static int dimen7f0700d6;
    public static int dimen7f0700d7;
    public static int dimen7f0700d8;
    public static int dimen7f07012c;

    static {
        DimenIds.dimen7f0700ac = 2131165356;
        DimenIds.dimen7f0700d6 = 2131165398;
        DimenIds.dimen7f0700d7 = 2131165399;
        DimenIds.dimen7f0700d8 = 2131165400;
        DimenIds.dimen7f07012c = 2131165484;
    }
}
