/*
 * Holds layout resource ids in public static int fields that a static initializer assigns on first
 * use of the class. The layout7f fields and itemSearchResult get fixed integer literals, and every
 * other field copies an R.layout value. Many of those are second names for one layout; recycler
 * and activity_manufacturer, for example, hold the same id. SearchViewModel reads itemSearchResult
 * to choose the row layout for each search result. No field is final, so any code can reassign an
 * id after initialization, and readers see whatever value is current.
 */
package app.res;

import fi.galrevel.pf.R;

/**
 * Abstract and holding only static members, so it works as an id holder and cannot be instantiated
 * directly.
 */
public abstract class LayoutIds {
    /**
     * Fixed literal ids; regenerating R does not change them, so each must still name an existing
     * layout for inflation to succeed.
     */
    public static int layout7f0b0046;
    public static int layout7f0b0047;
    public static int layout7f0b0048;
    public static int layout7f0b0049;
    public static int layout7f0b004a;
    public static int layout7f0b004b;
    public static int layout7f0b004c;
    public static int layout7f0b004d;
    public static int layout7f0b004e;
    public static int layout7f0b0087;
    public static int layout7f0b009b;
    public static int layout7f0b009c;
    public static int layout7f0b009e;
    public static int layout7f0b009f;
    public static int layout7f0b00a0;
    public static int layout7f0b00a1;
    public static int layout7f0b00a2;
    /** Item layout of one search result. */
    public static int itemSearchResult;
    public static int layout7f0b00a4;
    public static int layout7f0b00a5;
    public static int layout7f0b001c;
    public static int layout7f0b001d;
    public static int layout7f0b001e;
    public static int layout7f0b001f;
    public static int layout7f0b0020;
    public static int layout7f0b0021;
    public static int layout7f0b0022;
    public static int layout7f0b0023;
    public static int layout7f0b0024;
    public static int layout7f0b0025;
    public static int layout7f0b0026;
    public static int layout7f0b0027;
    public static int layout7f0b0028;
    public static int layout7f0b0029;
    public static int layout7f0b002a;
    public static int layout7f0b002b;
    public static int layout7f0b002c;
    public static int layout7f0b002d;
    public static int layout7f0b002e;
    public static int layout7f0b003f;
    public static int layout7f0b0040;
    public static int layout7f0b0041;
    public static int layout7f0b0042;
    public static int layout7f0b0043;
    public static int layout7f0b0044;
    public static int layout7f0b0045;

    /**
     * Filled from R.layout in the static block; the item_* fields keep their resource's name,
     * while the sub* fields use other names, so subHeader, for example, reads item_sub_header.
     */
    public static int item_expandable_header;
    public static int item_safety_notice_header;
    public static int item_sub_image;
    public static int item_sub_link;
    public static int item_sub_list;
    public static int item_sub_list_row;
    public static int item_sub_safety_notice;
    /**
     * shortageWebItem shares its id with document_expandable_section_shortage_notification, which
     * is assigned again below under its own name.
     */
    public static int shortageWebItem;
    public static int subButtonItem;
    public static int subHeader;
    public static int subHeaderHighlighted;
    public static int subInfoItem;
    public static int subSeparator;
    public static int subSeparatorEmphasized;
    public static int subTextItem;
    /**
     * fastScrollList, webFrame and recycler alias activity_document, activity_image and
     * activity_manufacturer, so each pair holds the same id.
     */
    public static int fastScrollList;
    public static int webFrame;
    public static int recycler;

    public static int activity_barcode_capture;
    /**
     * cameraPreview is set to the same layout as activity_barcode_capture.
     */
    public static int cameraPreview;
    /**
     * noticeDetail reads activity_nospc and substanceItem reads view_search_result_item, so both
     * equal the fields of those names declared further down.
     */
    public static int noticeDetail;
    public static int substanceItem;

    public static int activity_drawer;
    /**
     * drawerActivity and navFooter duplicate activity_drawer and nav_footer.
     */
    public static int drawerActivity;
    public static int navFooter;
    public static int nav_footer;
    public static int activity_search;
    public static int view_search_result_item;

    public static int activity_risk_management;
    public static int activity_safety_information;
    public static int activity_safety_notice;
    public static int activity_shortage_notifications;
    public static int dialog_fragment_safety_notice;
    public static int fragment_target_audience_selector;
    public static int view_safety_item;
    public static int view_target_audience_item;
    /**
     * Each field from here to threeText repeats another field's layout: view_safety_item,
     * dialog_fragment_safety_notice, fragment_target_audience_selector, view_target_audience_item
     * and activity_shortage_notifications, in that order.
     */
    public static int itemSafetyInformation;
    public static int safetyNoticeDialog;
    public static int targetAudienceSelector;
    public static int target_audience_item;
    public static int threeText;
    // Settings, download options, storage location, about
    public static int activity_about;
    public static int activity_download_options;
    public static int activity_settings;
    public static int activity_storage;
    public static int activity_storage_transfer;
    public static int activity_splash;
    public static int view_download_options;
    public static int view_storage_location;
    /**
     * relativeText and textList equal activity_settings and activity_storage.
     */
    public static int relativeText;
    public static int textList;

    public static int activity_document;
    public static int activity_image;
    public static int activity_manufacturer;
    public static int activity_nospc;
    public static int activity_table;
    public static int document_expandable_section_shortage_notification;
    public static int view_safety_notice_item;

    public static int activity_bookmarks;
    /**
     * recyclerList equals activity_bookmarks.
     */
    public static int recyclerList;
    public static int view_bookmark_item;
    public static int view_manufacturer_bookmark_item;

    static {
        // The literal assignments come first, but order inside the block does not matter, because
        // no assignment reads another field of this class.
        LayoutIds.layout7f0b0046 = 2131427398;
        LayoutIds.layout7f0b0047 = 2131427399;
        LayoutIds.layout7f0b0048 = 2131427400;
        LayoutIds.layout7f0b0049 = 2131427401;
        LayoutIds.layout7f0b004a = 2131427402;
        LayoutIds.layout7f0b004b = 2131427403;
        LayoutIds.layout7f0b004c = 2131427404;
        LayoutIds.layout7f0b004d = 2131427405;
        LayoutIds.layout7f0b004e = 2131427406;
        LayoutIds.layout7f0b0087 = 2131427463;
        LayoutIds.layout7f0b009b = 2131427483;
        LayoutIds.layout7f0b009c = 2131427484;
        LayoutIds.layout7f0b009e = 2131427486;
        LayoutIds.layout7f0b009f = 2131427487;
        LayoutIds.layout7f0b00a0 = 2131427488;
        LayoutIds.layout7f0b00a1 = 2131427489;
        LayoutIds.layout7f0b00a2 = 2131427490;
        // Its value is one greater than layout7f0b00a2's and one less than layout7f0b00a4's.
        LayoutIds.itemSearchResult = 2131427491;
        LayoutIds.layout7f0b00a4 = 2131427492;
        LayoutIds.layout7f0b00a5 = 2131427493;
        LayoutIds.layout7f0b001c = 2131427356;
        LayoutIds.layout7f0b001d = 2131427357;
        LayoutIds.layout7f0b001e = 2131427358;
        LayoutIds.layout7f0b001f = 2131427359;
        LayoutIds.layout7f0b0020 = 2131427360;
        LayoutIds.layout7f0b0021 = 2131427361;
        LayoutIds.layout7f0b0022 = 2131427362;
        LayoutIds.layout7f0b0023 = 2131427363;
        LayoutIds.layout7f0b0024 = 2131427364;
        LayoutIds.layout7f0b0025 = 2131427365;
        LayoutIds.layout7f0b0026 = 2131427366;
        LayoutIds.layout7f0b0027 = 2131427367;
        LayoutIds.layout7f0b0028 = 2131427368;
        LayoutIds.layout7f0b0029 = 2131427369;
        LayoutIds.layout7f0b002a = 2131427370;
        LayoutIds.layout7f0b002b = 2131427371;
        LayoutIds.layout7f0b002c = 2131427372;
        LayoutIds.layout7f0b002d = 2131427373;
        LayoutIds.layout7f0b002e = 2131427374;
        LayoutIds.layout7f0b003f = 2131427391;
        LayoutIds.layout7f0b0040 = 2131427392;
        LayoutIds.layout7f0b0041 = 2131427393;
        LayoutIds.layout7f0b0042 = 2131427394;
        LayoutIds.layout7f0b0043 = 2131427395;
        LayoutIds.layout7f0b0044 = 2131427396;
        LayoutIds.layout7f0b0045 = 2131427397;
        // Document screens
        LayoutIds.noticeDetail = R.layout.activity_nospc;
        // Related substances are shown as search result rows.
        LayoutIds.substanceItem = R.layout.view_search_result_item;
        // These three alias activity layouts that are assigned again under their own names in the
        // data-binding group below; after the block runs, both names hold the same id.
        LayoutIds.fastScrollList = R.layout.activity_document;
        LayoutIds.webFrame = R.layout.activity_image;
        LayoutIds.recycler = R.layout.activity_manufacturer;
        LayoutIds.item_expandable_header = R.layout.item_expandable_header;
        LayoutIds.item_safety_notice_header = R.layout.item_safety_notice_header;
        LayoutIds.item_sub_image = R.layout.item_sub_image;
        LayoutIds.item_sub_link = R.layout.item_sub_link;
        LayoutIds.item_sub_list = R.layout.item_sub_list;
        LayoutIds.item_sub_list_row = R.layout.item_sub_list_row;
        LayoutIds.item_sub_safety_notice = R.layout.item_sub_safety_notice;
        // The sub* fields read the matching item_sub_* layouts, and shortageWebItem reads the
        // shortage section layout.
        LayoutIds.shortageWebItem = R.layout.document_expandable_section_shortage_notification;
        LayoutIds.subButtonItem = R.layout.item_sub_button;
        LayoutIds.subHeader = R.layout.item_sub_header;
        LayoutIds.subHeaderHighlighted = R.layout.item_sub_header_highlighted;
        LayoutIds.subInfoItem = R.layout.item_sub_info;
        LayoutIds.subSeparator = R.layout.item_sub_separator;
        LayoutIds.subSeparatorEmphasized = R.layout.item_sub_separator_emphasized;
        LayoutIds.subTextItem = R.layout.item_sub_text;
        // Barcode scan screen
        LayoutIds.activity_barcode_capture = R.layout.activity_barcode_capture;
        // Second name for the barcode capture layout.
        LayoutIds.cameraPreview = R.layout.activity_barcode_capture;
        // Drawer, screens and their items
        LayoutIds.activity_drawer = R.layout.activity_drawer;
        // drawerActivity and activity_drawer hold identical ids, as do navFooter and nav_footer.
        LayoutIds.drawerActivity = R.layout.activity_drawer;
        LayoutIds.navFooter = R.layout.nav_footer;
        LayoutIds.nav_footer = R.layout.nav_footer;
        // Search screen. public.xml pins view_search_result_item to itemSearchResult's number.
        LayoutIds.activity_search = R.layout.activity_search;
        // substanceItem above was set from the same R entry, so it equals this field.
        LayoutIds.view_search_result_item = R.layout.view_search_result_item;
        // Safety information, risk management and shortage screens
        LayoutIds.activity_risk_management = R.layout.activity_risk_management;
        LayoutIds.activity_safety_information = R.layout.activity_safety_information;
        LayoutIds.activity_safety_notice = R.layout.activity_safety_notice;
        LayoutIds.activity_shortage_notifications = R.layout.activity_shortage_notifications;
        LayoutIds.dialog_fragment_safety_notice = R.layout.dialog_fragment_safety_notice;
        LayoutIds.fragment_target_audience_selector = R.layout.fragment_target_audience_selector;
        LayoutIds.view_safety_item = R.layout.view_safety_item;
        LayoutIds.view_target_audience_item = R.layout.view_target_audience_item;
        // The rest of this group alias the fields just assigned; changing the R reference on one
        // line without its twin would make the two names point at different layouts.
        LayoutIds.itemSafetyInformation = R.layout.view_safety_item;
        LayoutIds.safetyNoticeDialog = R.layout.dialog_fragment_safety_notice;
        LayoutIds.targetAudienceSelector = R.layout.fragment_target_audience_selector;
        LayoutIds.target_audience_item = R.layout.view_target_audience_item;
        LayoutIds.threeText = R.layout.activity_shortage_notifications;
        // Settings, download options, storage location, about
        LayoutIds.activity_about = R.layout.activity_about;
        LayoutIds.activity_download_options = R.layout.activity_download_options;
        LayoutIds.activity_settings = R.layout.activity_settings;
        LayoutIds.activity_storage = R.layout.activity_storage;
        LayoutIds.activity_storage_transfer = R.layout.activity_storage_transfer;
        LayoutIds.activity_splash = R.layout.activity_splash;
        LayoutIds.view_download_options = R.layout.view_download_options;
        LayoutIds.view_storage_location = R.layout.view_storage_location;
        // relativeText and textList alias the settings and storage screens.
        LayoutIds.relativeText = R.layout.activity_settings;
        LayoutIds.textList = R.layout.activity_storage;
        // Layout names the data-binding mapper reads
        LayoutIds.activity_document = R.layout.activity_document;
        LayoutIds.activity_image = R.layout.activity_image;
        LayoutIds.activity_manufacturer = R.layout.activity_manufacturer;
        LayoutIds.activity_nospc = R.layout.activity_nospc;
        LayoutIds.activity_table = R.layout.activity_table;
        LayoutIds.document_expandable_section_shortage_notification = R.layout.document_expandable_section_shortage_notification;
        LayoutIds.view_safety_notice_item = R.layout.view_safety_notice_item;
        // Bookmarks screen and its rows
        LayoutIds.activity_bookmarks = R.layout.activity_bookmarks;
        // recyclerList repeats activity_bookmarks.
        LayoutIds.recyclerList = R.layout.activity_bookmarks;
        LayoutIds.view_bookmark_item = R.layout.view_bookmark_item;
        LayoutIds.view_manufacturer_bookmark_item = R.layout.view_manufacturer_bookmark_item;
    }
}
