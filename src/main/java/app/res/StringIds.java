package app.res;

import fi.galrevel.pf.R;

/**
 * Non-final static ids set in the static initializer. Every read goes to the field at run time, so
 * they can't serve as case labels or annotation values.
 */
public abstract class StringIds {
    public static int string7f1100e4;
    public static int string7f1100e5;
    public static int string7f1100ec;
    public static int string7f1100ed;
    public static int string7f1100ee;
    public static int string7f1100ef;
    public static int string7f1100f0;
    public static int string7f1100f4;
    public static int string7f1100f6;
    public static int string7f1100f7;
    public static int string7f1100f8;
    public static int string7f1100f9;
    public static int string7f1100fd;
    public static int string7f110102;
    public static int string7f110103;
    public static int string7f110107;
    public static int string7f110108;
    public static int string7f11010d;
    public static int string7f11010e;
    public static int string7f11010f;
    public static int string7f110110;
    public static int string7f110111;
    public static int string7f110112;
    public static int string7f110114;
    public static int string7f110115;
    public static int string7f110117;
    public static int string7f11001b;
    public static int string7f110118;
    public static int string7f11001c;
    public static int string7f110119;
    public static int string7f110021;
    public static int string7f11011a;
    public static int string7f110022;
    public static int string7f11011c;
    public static int string7f110027;
    public static int string7f11011d;
    public static int string7f110028;
    public static int string7f11011e;
    public static int string7f110029;
    public static int string7f11011f;
    public static int string7f11002a;
    public static int string7f110120;
    public static int string7f11002b;
    public static int string7f110121;
    public static int string7f11002c;
    public static int string7f110122;
    public static int string7f11002f;
    public static int string7f110123;
    public static int string7f110035;
    public static int string7f110124;
    public static int string7f110056;
    public static int string7f110125;
    public static int string7f11005a;
    public static int string7f110126;
    public static int string7f11005b;
    public static int string7f110127;
    public static int string7f11005d;
    public static int string7f110128;
    public static int string7f11005e;
    public static int string7f110129;
    public static int string7f110060;
    public static int string7f11012a;
    public static int string7f110061;
    public static int string7f11012e;
    public static int string7f110062;
    public static int string7f110071;
    public static int string7f110083;
    public static int string7f1100de;
    public static int string7f1100df;
    public static int string7f1100e0;
    public static int string7f1100e2;

    public static int list_bullet;
    public static int safetyInformationTitle;
    public static int safetyNoticesTitle;
    public static int shortageNotificationsTitle;
    public static int substancesTitle;
    public static int supportMaterialsTitle;

    public static int low_storage_error;
    public static int no_results;
    public static int title_scan;

    static {
        // Assignments follow declaration order, which is not numeric order. Find an entry by its
        // field name, not by position.
        StringIds.string7f1100e4 = 2131820772;
        StringIds.string7f1100e5 = 2131820773;
        StringIds.string7f1100ec = 2131820780;
        StringIds.string7f1100ed = 2131820781;
        StringIds.string7f1100ee = 2131820782;
        StringIds.string7f1100ef = 2131820783;
        StringIds.string7f1100f0 = 2131820784;
        StringIds.string7f1100f4 = 2131820788;
        StringIds.string7f1100f6 = 2131820790;
        StringIds.string7f1100f7 = 2131820791;
        StringIds.string7f1100f8 = 2131820792;
        StringIds.string7f1100f9 = 2131820793;
        StringIds.string7f1100fd = 2131820797;
        StringIds.string7f110102 = 2131820802;
        StringIds.string7f110103 = 2131820803;
        StringIds.string7f110107 = 2131820807;
        StringIds.string7f110108 = 2131820808;
        StringIds.string7f11010d = 2131820813;
        StringIds.string7f11010e = 2131820814;
        StringIds.string7f11010f = 2131820815;
        StringIds.string7f110110 = 2131820816;
        StringIds.string7f110111 = 2131820817;
        StringIds.string7f110112 = 2131820818;
        StringIds.string7f110114 = 2131820820;
        StringIds.string7f110115 = 2131820821;
        StringIds.string7f110117 = 2131820823;
        StringIds.string7f11001b = 2131820571;
        StringIds.string7f110118 = 2131820824;
        StringIds.string7f11001c = 2131820572;
        StringIds.string7f110119 = 2131820825;
        StringIds.string7f110021 = 2131820577;
        StringIds.string7f11011a = 2131820826;
        StringIds.string7f110022 = 2131820578;
        StringIds.string7f11011c = 2131820828;
        StringIds.string7f110027 = 2131820583;
        StringIds.string7f11011d = 2131820829;
        StringIds.string7f110028 = 2131820584;
        StringIds.string7f11011e = 2131820830;
        StringIds.string7f110029 = 2131820585;
        StringIds.string7f11011f = 2131820831;
        StringIds.string7f11002a = 2131820586;
        StringIds.string7f110120 = 2131820832;
        StringIds.string7f11002b = 2131820587;
        StringIds.string7f110121 = 2131820833;
        StringIds.string7f11002c = 2131820588;
        StringIds.string7f110122 = 2131820834;
        StringIds.string7f11002f = 2131820591;
        StringIds.string7f110123 = 2131820835;
        StringIds.string7f110035 = 2131820597;
        StringIds.string7f110124 = 2131820836;
        StringIds.string7f110056 = 2131820630;
        StringIds.string7f110125 = 2131820837;
        StringIds.string7f11005a = 2131820634;
        StringIds.string7f110126 = 2131820838;
        StringIds.string7f11005b = 2131820635;
        StringIds.string7f110127 = 2131820839;
        StringIds.string7f11005d = 2131820637;
        StringIds.string7f110128 = 2131820840;
        StringIds.string7f11005e = 2131820638;
        StringIds.string7f110129 = 2131820841;
        StringIds.string7f110060 = 2131820640;
        StringIds.string7f11012a = 2131820842;
        StringIds.string7f110061 = 2131820641;
        StringIds.string7f11012e = 2131820846;
        StringIds.string7f110062 = 2131820642;
        StringIds.string7f110071 = 2131820657;
        StringIds.string7f110083 = 2131820675;
        StringIds.string7f1100de = 2131820766;
        StringIds.string7f1100df = 2131820767;
        StringIds.string7f1100e0 = 2131820768;
        StringIds.string7f1100e2 = 2131820770;
        // Document screens
        StringIds.list_bullet = R.string.list_bullet;
        StringIds.safetyInformationTitle = R.string.safetyInformationTitle;
        StringIds.safetyNoticesTitle = R.string.safetyNoticesTitle;
        StringIds.shortageNotificationsTitle = R.string.shortageNotificationsTitle;
        StringIds.substancesTitle = R.string.substancesTitle;
        StringIds.supportMaterialsTitle = R.string.supportMaterialsTitle;
        // Barcode scan screen
        StringIds.low_storage_error = R.string.low_storage_error;
        StringIds.no_results = R.string.no_results;
        StringIds.title_scan = R.string.title_scan;
    }
}
