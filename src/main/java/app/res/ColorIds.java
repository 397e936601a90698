package app.res;

/**
 * Non-final static ids set in the static initializer. Every read goes to the field at run time.
 */
public abstract class ColorIds {
    public static int color7f050032;
    public static int color7f050067;
    public static int color7f05006c;
    public static int color7f05006d;
    public static int color7f05006e;
    public static int color7f05006f;
    public static int color7f050070;
    public static int color7f05007a;
    /** Background color of matched query terms in search results. */
    public static int searchHighlight;

    static {
        ColorIds.color7f050032 = 2131034162;
        ColorIds.color7f050067 = 2131034215;
        ColorIds.color7f05006c = 2131034220;
        ColorIds.color7f05006d = 2131034221;
        ColorIds.color7f05006e = 2131034222;
        ColorIds.color7f05006f = 2131034223;
        ColorIds.color7f050070 = 2131034224;
        ColorIds.color7f05007a = 2131034234;
        // Read once per SearchResultItem in its constructor. A changed value only affects items
        // built afterwards.
        ColorIds.searchHighlight = 2131035074;
    }
}
