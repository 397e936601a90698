/*
 * Holds three xml resource ids as fixed literals, set by a static initializer on first use.
 */
package app.res;

public abstract class XmlIds {
    public static int xml7f0d0000;
    public static int xml7f0d0002;
    public static int xml7f0d0003;

    static {
        XmlIds.xml7f0d0000 = 2131558400;
        XmlIds.xml7f0d0002 = 2131558402;
        XmlIds.xml7f0d0003 = 2131558403;
    }
}
