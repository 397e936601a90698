/*
 * Copies resource ids from the generated R.id class into static fields, all assigned once by the
 * static initializer when ViewIds is first used. Being non-final, the fields are not compile-time
 * constants: their values are read at run time, and they cannot be case labels in a switch. Each
 * field takes the R.id entry of the same name, except fastScroller.
 */
package app.res;

import fi.galrevel.pf.R;

/**
 * View ids looked up by name. Non-final static ids set in the static initializer, like the other
 * id classes here.
 */
public abstract class ViewIds {
    /**
     * The first group mirrors R.id entries of identical names, assigned below in the same order.
     */
    public static int header_arrow;
    public static int header_bookmark;
    public static int header_container;
    public static int header_divider;
    public static int header_info_icon;
    public static int header_notice_text;
    public static int header_notice_title;
    public static int header_title;
    public static int list_row_number;
    public static int list_row_text;
    public static int notice_container;
    public static int notice_subtitle;
    public static int notice_title;
    public static int sub_image;
    public static int sub_list_container;
    public static int sub_text;
    public static int webView;

    /**
     * cameraPreview is declared and assigned on its own, between the two groups.
     */
    public static int cameraPreview;

    /**
     * The second group follows the same rule and is assigned after the comment in the initializer.
     */
    public static int aboutText;
    public static int actionsTitle;
    public static int appBarLayout;
    public static int collapsingToolbarLayout;
    public static int contentFrame;
    public static int coordinatorLayout;
    public static int headerLayout;
    public static int header_warning_icon;
    public static int infoFooter;
    public static int infoSubtitle;
    public static int infoTitle;
    public static int itemBackground;
    public static int itemBadge;
    public static int itemIcon;
    public static int itemLabel;
    public static int itemSubLabel;
    public static int lastUpdatedText;
    public static int scrollView;
    public static int toolbar;
    public static int toolbarSubtitle;
    public static int toolbarTitle;
    public static int overlay;
    public static int recycler;
    public static int fastScroller;
    public static int button;
    public static int footer;
    public static int icon;
    public static int text;
    public static int title;
    public static int about_version;
    /**
     * appBar, collapsingToolbar and coordinator are ids distinct from appBarLayout,
     * collapsingToolbarLayout and coordinatorLayout above; each field points at its own R.id
     * entry.
     */
    public static int appBar;
    public static int collapsingToolbar;
    public static int coordinator;
    public static int emptyText;
    public static int footerContainer;
    public static int logo;
    public static int stepProgress;
    public static int subtitleText;
    public static int titleText;

    static {
        // Every field needs its line here; one left out keeps the int default 0, which no
        // generated R.id value takes, so lookups with it find nothing.
        ViewIds.header_arrow = R.id.header_arrow;
        ViewIds.header_bookmark = R.id.header_bookmark;
        ViewIds.header_container = R.id.header_container;
        ViewIds.header_divider = R.id.header_divider;
        ViewIds.header_info_icon = R.id.header_info_icon;
        ViewIds.header_notice_text = R.id.header_notice_text;
        ViewIds.header_notice_title = R.id.header_notice_title;
        ViewIds.header_title = R.id.header_title;
        ViewIds.list_row_number = R.id.list_row_number;
        ViewIds.list_row_text = R.id.list_row_text;
        ViewIds.notice_container = R.id.notice_container;
        ViewIds.notice_subtitle = R.id.notice_subtitle;
        ViewIds.notice_title = R.id.notice_title;
        ViewIds.sub_image = R.id.sub_image;
        ViewIds.sub_list_container = R.id.sub_list_container;
        ViewIds.sub_text = R.id.sub_text;
        ViewIds.webView = R.id.webView;
        ViewIds.cameraPreview = R.id.cameraPreview;
        // Drawer, screens and their items
        ViewIds.aboutText = R.id.aboutText;
        ViewIds.actionsTitle = R.id.actionsTitle;
        ViewIds.appBarLayout = R.id.appBarLayout;
        ViewIds.collapsingToolbarLayout = R.id.collapsingToolbarLayout;
        ViewIds.contentFrame = R.id.contentFrame;
        ViewIds.coordinatorLayout = R.id.coordinatorLayout;
        ViewIds.headerLayout = R.id.headerLayout;
        // header_warning_icon is named like the first group but is declared and assigned in the
        // second.
        ViewIds.header_warning_icon = R.id.header_warning_icon;
        ViewIds.infoFooter = R.id.infoFooter;
        ViewIds.infoSubtitle = R.id.infoSubtitle;
        ViewIds.infoTitle = R.id.infoTitle;
        ViewIds.itemBackground = R.id.itemBackground;
        ViewIds.itemBadge = R.id.itemBadge;
        ViewIds.itemIcon = R.id.itemIcon;
        ViewIds.itemLabel = R.id.itemLabel;
        ViewIds.itemSubLabel = R.id.itemSubLabel;
        ViewIds.lastUpdatedText = R.id.lastUpdatedText;
        ViewIds.scrollView = R.id.scrollView;
        ViewIds.toolbar = R.id.toolbar;
        ViewIds.toolbarSubtitle = R.id.toolbarSubtitle;
        ViewIds.toolbarTitle = R.id.toolbarTitle;
        ViewIds.overlay = R.id.overlay;
        ViewIds.recycler = R.id.recycler;
        // Camel-case field for the snake-case R.id.fast_scroller; renaming either side means
        // changing this line.
        ViewIds.fastScroller = R.id.fast_scroller;
        ViewIds.button = R.id.button;
        ViewIds.footer = R.id.footer;
        ViewIds.icon = R.id.icon;
        ViewIds.text = R.id.text;
        ViewIds.title = R.id.title;
        ViewIds.about_version = R.id.about_version;
        ViewIds.appBar = R.id.appBar;
        ViewIds.collapsingToolbar = R.id.collapsingToolbar;
        ViewIds.coordinator = R.id.coordinator;
        ViewIds.emptyText = R.id.emptyText;
        ViewIds.footerContainer = R.id.footerContainer;
        ViewIds.logo = R.id.logo;
        ViewIds.stepProgress = R.id.stepProgress;
        ViewIds.subtitleText = R.id.subtitleText;
        ViewIds.titleText = R.id.titleText;
    }
}
