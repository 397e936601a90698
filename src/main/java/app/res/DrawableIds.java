/*
 * Holds drawable resource ids in public static int fields that a static initializer assigns when
 * the class is first touched. The drawable7f fields get fixed integer literals, and the named
 * fields copy values from the generated R.drawable class. Several named fields are second names
 * for the same R entry, so pointing one at another drawable means updating each name that shares
 * it.
 */
package app.res;

import fi.galrevel.pf.R;

/**
 * Abstract and holding only static members, so it serves as a holder of ids and cannot be
 * instantiated directly.
 */
public abstract class DrawableIds {
    /**
     * The literal-valued fields are declared here and assigned in the same order in the static
     * block, so adding or removing one means editing both places.
     */
    public static int drawable7f08013e;
    public static int drawable7f08013f;
    public static int drawable7f08015d;
    public static int drawable7f08017f;
    public static int drawable7f080181;
    public static int drawable7f080182;
    public static int drawable7f080183;
    public static int drawable7f080184;
    public static int drawable7f0801bf;
    public static int drawable7f0801c5;
    public static int drawable7f0801cc;
    public static int drawable7f0801da;
    public static int drawable7f0801df;
    public static int drawable7f0801e6;
    public static int drawable7f0801f3;
    public static int drawable7f0801f4;
    public static int drawable7f0801f5;
    public static int drawable7f0801f6;
    public static int drawable7f0801fc;
    public static int drawable7f0801ff;
    public static int drawable7f080200;
    public static int drawable7f080201;
    public static int drawable7f080203;
    public static int drawable7f080226;
    public static int drawable7f080250;
    public static int drawable7f080252;
    public static int drawable7f080058;
    public static int drawable7f080255;
    public static int drawable7f08006f;
    public static int drawable7f080257;
    public static int drawable7f080075;
    public static int drawable7f080258;
    public static int drawable7f08008f;
    public static int drawable7f080259;
    public static int drawable7f080090;
    public static int drawable7f080270;
    public static int drawable7f080091;
    public static int drawable7f080271;
    public static int drawable7f08009c;
    public static int drawable7f08027e;
    public static int drawable7f0800ab;
    public static int drawable7f0800b2;
    public static int drawable7f0800c0;
    public static int drawable7f0800c1;
    public static int drawable7f0800c2;
    public static int drawable7f0800c3;
    public static int drawable7f0800c4;
    public static int drawable7f0800c5;
    public static int drawable7f0800c6;
    public static int drawable7f0800e6;
    public static int drawable7f0800ea;
    public static int drawable7f08011a;
    public static int drawable7f08011b;
    public static int drawable7f080120;
    public static int drawable7f080126;
    public static int drawable7f08012b;
    public static int drawable7f080135;
    public static int drawable7f08013b;
    public static int drawable7f08013d;

    /**
     * ic_bookmark and bookmarkOff end up with the same id, as do ic_bookmarked and bookmarkOn, so
     * code reading either name gets the same image.
     */
    public static int ic_bookmark;
    public static int ic_bookmarked;

    public static int bookmarkOff;
    public static int bookmarkOn;
    /**
     * The field names differ from the resource names: notificationIcon, pdfIcon and videoIcon read
     * ic_notification, ic_pdf and ic_video.
     */
    public static int notificationIcon;
    public static int pdfIcon;
    public static int videoIcon;

    static {
        // These literals are not tied to R, so regenerating R does not change them; each must
        // still match a drawable in the resource table for a lookup to succeed.
        DrawableIds.drawable7f08013e = 2131231038;
        DrawableIds.drawable7f08013f = 2131231039;
        DrawableIds.drawable7f08015d = 2131231069;
        DrawableIds.drawable7f08017f = 2131231103;
        DrawableIds.drawable7f080181 = 2131231105;
        DrawableIds.drawable7f080182 = 2131231106;
        DrawableIds.drawable7f080183 = 2131231107;
        DrawableIds.drawable7f080184 = 2131231108;
        DrawableIds.drawable7f0801bf = 2131231167;
        DrawableIds.drawable7f0801c5 = 2131231173;
        DrawableIds.drawable7f0801cc = 2131231180;
        DrawableIds.drawable7f0801da = 2131231194;
        DrawableIds.drawable7f0801df = 2131231199;
        DrawableIds.drawable7f0801e6 = 2131231206;
        DrawableIds.drawable7f0801f3 = 2131231219;
        DrawableIds.drawable7f0801f4 = 2131231220;
        DrawableIds.drawable7f0801f5 = 2131231221;
        DrawableIds.drawable7f0801f6 = 2131231222;
        DrawableIds.drawable7f0801fc = 2131231228;
        DrawableIds.drawable7f0801ff = 2131231231;
        DrawableIds.drawable7f080200 = 2131231232;
        DrawableIds.drawable7f080201 = 2131231233;
        DrawableIds.drawable7f080203 = 2131231235;
        DrawableIds.drawable7f080226 = 2131231270;
        DrawableIds.drawable7f080250 = 2131231312;
        DrawableIds.drawable7f080252 = 2131231314;
        DrawableIds.drawable7f080058 = 2131230808;
        DrawableIds.drawable7f080255 = 2131231317;
        DrawableIds.drawable7f08006f = 2131230831;
        DrawableIds.drawable7f080257 = 2131231319;
        DrawableIds.drawable7f080075 = 2131230837;
        DrawableIds.drawable7f080258 = 2131231320;
        DrawableIds.drawable7f08008f = 2131230863;
        DrawableIds.drawable7f080259 = 2131231321;
        DrawableIds.drawable7f080090 = 2131230864;
        DrawableIds.drawable7f080270 = 2131231344;
        DrawableIds.drawable7f080091 = 2131230865;
        DrawableIds.drawable7f080271 = 2131231345;
        DrawableIds.drawable7f08009c = 2131230876;
        DrawableIds.drawable7f08027e = 2131231358;
        DrawableIds.drawable7f0800ab = 2131230891;
        DrawableIds.drawable7f0800b2 = 2131230898;
        DrawableIds.drawable7f0800c0 = 2131230912;
        DrawableIds.drawable7f0800c1 = 2131230913;
        DrawableIds.drawable7f0800c2 = 2131230914;
        DrawableIds.drawable7f0800c3 = 2131230915;
        DrawableIds.drawable7f0800c4 = 2131230916;
        DrawableIds.drawable7f0800c5 = 2131230917;
        DrawableIds.drawable7f0800c6 = 2131230918;
        DrawableIds.drawable7f0800e6 = 2131230950;
        DrawableIds.drawable7f0800ea = 2131230954;
        DrawableIds.drawable7f08011a = 2131231002;
        DrawableIds.drawable7f08011b = 2131231003;
        DrawableIds.drawable7f080120 = 2131231008;
        DrawableIds.drawable7f080126 = 2131231014;
        DrawableIds.drawable7f08012b = 2131231019;
        DrawableIds.drawable7f080135 = 2131231029;
        DrawableIds.drawable7f08013b = 2131231035;
        DrawableIds.drawable7f08013d = 2131231037;
        // Document screens
        DrawableIds.ic_bookmark = R.drawable.ic_bookmark;
        DrawableIds.ic_bookmarked = R.drawable.ic_bookmarked;
        // Drawer, screens and their items
        DrawableIds.bookmarkOff = R.drawable.ic_bookmark;
        // Same pairing as the line before, with ic_bookmarked.
        DrawableIds.bookmarkOn = R.drawable.ic_bookmarked;
        DrawableIds.notificationIcon = R.drawable.ic_notification;
        DrawableIds.pdfIcon = R.drawable.ic_pdf;
        DrawableIds.videoIcon = R.drawable.ic_video;
    }
}
