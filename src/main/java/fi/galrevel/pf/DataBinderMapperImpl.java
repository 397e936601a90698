/*
 * Maps layout resource ids to data binding classes for this app's layouts. A static table turns
 * each resource id into a local constant from 1 to 31. getDataBinder looks that constant up,
 * requires the root view to carry a tag, and picks the binding class by matching that tag exactly;
 * an unmatched tag throws. collectDependencies lists the mappers of three libraries, and
 * convertBrIdToString resolves binding variable ids through a small nested table.
 */
package fi.galrevel.pf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 31 and are all positive, because SparseIntArray.get returns
   * 0 for a missing key and 0 is read as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBARCODECAPTURE = 2;

  private static final int LAYOUT_ACTIVITYBOOKMARKS = 3;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 4;

  private static final int LAYOUT_ACTIVITYDOWNLOADOPTIONS = 5;

  private static final int LAYOUT_ACTIVITYDRAWER = 6;

  private static final int LAYOUT_ACTIVITYIMAGE = 7;

  private static final int LAYOUT_ACTIVITYMANUFACTURER = 8;

  private static final int LAYOUT_ACTIVITYNOSPC = 9;

  private static final int LAYOUT_ACTIVITYRISKMANAGEMENT = 10;

  private static final int LAYOUT_ACTIVITYSAFETYINFORMATION = 11;

  private static final int LAYOUT_ACTIVITYSAFETYNOTICE = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSETTINGS = 14;

  private static final int LAYOUT_ACTIVITYSHORTAGENOTIFICATIONS = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYSTORAGE = 17;

  private static final int LAYOUT_ACTIVITYSTORAGETRANSFER = 18;

  private static final int LAYOUT_ACTIVITYTABLE = 19;

  private static final int LAYOUT_DIALOGFRAGMENTSAFETYNOTICE = 20;

  private static final int LAYOUT_DOCUMENTEXPANDABLESECTIONSHORTAGENOTIFICATION = 21;

  private static final int LAYOUT_FRAGMENTTARGETAUDIENCESELECTOR = 22;

  private static final int LAYOUT_NAVFOOTER = 23;

  private static final int LAYOUT_VIEWBOOKMARKITEM = 24;

  private static final int LAYOUT_VIEWDOWNLOADOPTIONS = 25;

  private static final int LAYOUT_VIEWMANUFACTURERBOOKMARKITEM = 26;

  private static final int LAYOUT_VIEWSAFETYITEM = 27;

  private static final int LAYOUT_VIEWSAFETYNOTICEITEM = 28;

  private static final int LAYOUT_VIEWSEARCHRESULTITEM = 29;

  private static final int LAYOUT_VIEWSTORAGELOCATION = 30;

  private static final int LAYOUT_VIEWTARGETAUDIENCEITEM = 31;

  /**
   * Capacity 31 matches the 31 entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Keys are app resource ids and values are local constants; if two resource ids were equal,
    // the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_barcode_capture, LAYOUT_ACTIVITYBARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_bookmarks, LAYOUT_ACTIVITYBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_download_options, LAYOUT_ACTIVITYDOWNLOADOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_manufacturer, LAYOUT_ACTIVITYMANUFACTURER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_nospc, LAYOUT_ACTIVITYNOSPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_risk_management, LAYOUT_ACTIVITYRISKMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_safety_information, LAYOUT_ACTIVITYSAFETYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_safety_notice, LAYOUT_ACTIVITYSAFETYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_shortage_notifications, LAYOUT_ACTIVITYSHORTAGENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_storage, LAYOUT_ACTIVITYSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_storage_transfer, LAYOUT_ACTIVITYSTORAGETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.activity_table, LAYOUT_ACTIVITYTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.dialog_fragment_safety_notice, LAYOUT_DIALOGFRAGMENTSAFETYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.document_expandable_section_shortage_notification, LAYOUT_DOCUMENTEXPANDABLESECTIONSHORTAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.fragment_target_audience_selector, LAYOUT_FRAGMENTTARGETAUDIENCESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.nav_footer, LAYOUT_NAVFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_bookmark_item, LAYOUT_VIEWBOOKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_download_options, LAYOUT_VIEWDOWNLOADOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_manufacturer_bookmark_item, LAYOUT_VIEWMANUFACTURERBOOKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_safety_item, LAYOUT_VIEWSAFETYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_safety_notice_item, LAYOUT_VIEWSAFETYNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_search_result_item, LAYOUT_VIEWSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_storage_location, LAYOUT_VIEWSTORAGELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res.LayoutIds.view_target_audience_item, LAYOUT_VIEWTARGETAUDIENCEITEM);
  }

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 or 1 yields
    // null here.
    return (String) VariableNames.variableNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id missing from the table gives 0, which skips the switch and returns null. The
    // data binding framework can then try the dependency mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string written below. Any other tag throws
      // IllegalArgumentException naming the layout and the received tag, so a layout whose tag
      // does not match fails at binding time.
      switch(localizedLayoutId) {
        // Example: activity_about with tag "layout/activity_about_0" returns a
        // SingleButtonBinding, while the same id with any other tag throws.
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new app.databinding.SingleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARCODECAPTURE: {
          if("layout/activity_barcode_capture_0".equals(tag)) {
            return new app.databinding.CameraPreviewLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKMARKS: {
          if("layout/activity_bookmarks_0".equals(tag)) {
            return new app.databinding.DetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENT: {
          if("layout/activity_document_0".equals(tag)) {
            return new app.databinding.FastScrollListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADOPTIONS: {
          if("layout/activity_download_options_0".equals(tag)) {
            return new app.databinding.ListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_options is invalid. Received: " + tag);
        }
        // The only layout with two accepted tags. The tag records which resource folder variant
        // was inflated, so one resource id can yield two binding classes:
        // "layout-h640dp/activity_drawer_0" gives MainActivityBindingImpl and
        // "layout/activity_drawer_0" gives NavigationDrawerBinding.
        case  LAYOUT_ACTIVITYDRAWER: {
          if("layout-h640dp/activity_drawer_0".equals(tag)) {
            return new app.databinding.MainActivityBindingImpl(bindingComponent, view);
          }
          if("layout/activity_drawer_0".equals(tag)) {
            return new app.databinding.NavigationDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if("layout/activity_image_0".equals(tag)) {
            return new app.databinding.WebFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUFACTURER: {
          if("layout/activity_manufacturer_0".equals(tag)) {
            return new app.databinding.RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manufacturer is invalid. Received: " + tag);
        }
        // The binding class is fixed by the case and not derived from the layout name:
        // activity_nospc returns ActivityNospcBinding, while activity_settings further down
        // returns MultiButtonBinding.
        case  LAYOUT_ACTIVITYNOSPC: {
          if("layout/activity_nospc_0".equals(tag)) {
            return new app.databinding.ActivityNospcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nospc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISKMANAGEMENT: {
          if("layout/activity_risk_management_0".equals(tag)) {
            return new app.databinding.ActivityRiskManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_risk_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFETYINFORMATION: {
          if("layout/activity_safety_information_0".equals(tag)) {
            return new app.databinding.ActivitySafetyInformationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safety_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFETYNOTICE: {
          if("layout/activity_safety_notice_0".equals(tag)) {
            return new app.databinding.ActivitySafetyNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safety_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new app.databinding.ActivitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new app.databinding.MultiButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTAGENOTIFICATIONS: {
          if("layout/activity_shortage_notifications_0".equals(tag)) {
            return new app.databinding.ThreeTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shortage_notifications is invalid. Received: " + tag);
        }
        // activity_splash binds through ScanStepBindingImpl; the tag check works the same as in
        // every other single-tag case.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new app.databinding.ScanStepBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGE: {
          if("layout/activity_storage_0".equals(tag)) {
            return new app.databinding.ContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGETRANSFER: {
          if("layout/activity_storage_transfer_0".equals(tag)) {
            return new app.databinding.ProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLE: {
          if("layout/activity_table_0".equals(tag)) {
            return new app.databinding.WebViewFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_table is invalid. Received: " + tag);
        }
        // Dialog, fragment and item layouts go through the same lookup as activities; only the tag
        // prefix "layout/" plus the layout name and "_0" has to match.
        case  LAYOUT_DIALOGFRAGMENTSAFETYNOTICE: {
          if("layout/dialog_fragment_safety_notice_0".equals(tag)) {
            return new app.databinding.SafetyNoticeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_safety_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTEXPANDABLESECTIONSHORTAGENOTIFICATION: {
          if("layout/document_expandable_section_shortage_notification_0".equals(tag)) {
            return new app.databinding.WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for document_expandable_section_shortage_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTARGETAUDIENCESELECTOR: {
          if("layout/fragment_target_audience_selector_0".equals(tag)) {
            return new app.databinding.FragmentTargetAudienceSelectorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_target_audience_selector is invalid. Received: " + tag);
        }
        // nav_footer is tagged on its own root, so it gets its own binding, NavFooterBindingImpl,
        // separate from the drawer layout.
        case  LAYOUT_NAVFOOTER: {
          if("layout/nav_footer_0".equals(tag)) {
            return new app.databinding.NavFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOOKMARKITEM: {
          if("layout/view_bookmark_item_0".equals(tag)) {
            return new app.databinding.ViewBookmarkItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_bookmark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDOWNLOADOPTIONS: {
          if("layout/view_download_options_0".equals(tag)) {
            return new app.databinding.ViewDownloadOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_download_options is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMANUFACTURERBOOKMARKITEM: {
          if("layout/view_manufacturer_bookmark_item_0".equals(tag)) {
            return new app.databinding.ViewManufacturerBookmarkItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_manufacturer_bookmark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSAFETYITEM: {
          if("layout/view_safety_item_0".equals(tag)) {
            return new app.databinding.SafetyNoticeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safety_item is invalid. Received: " + tag);
        }
        // view_safety_notice_item returns ConstraintBadgeBinding, and view_safety_item above
        // returns SafetyNoticeItemBinding.
        case  LAYOUT_VIEWSAFETYNOTICEITEM: {
          if("layout/view_safety_notice_item_0".equals(tag)) {
            return new app.databinding.ConstraintBadgeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_safety_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHRESULTITEM: {
          if("layout/view_search_result_item_0".equals(tag)) {
            return new app.databinding.ResultItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_search_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTORAGELOCATION: {
          if("layout/view_storage_location_0".equals(tag)) {
            return new app.databinding.NoticeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_storage_location is invalid. Received: " + tag);
        }
        // The last entry, constant 31, which is also the table's capacity.
        case  LAYOUT_VIEWTARGETAUDIENCEITEM: {
          if("layout/view_target_audience_item_0".equals(tag)) {
            return new app.databinding.TargetAudienceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_target_audience_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every matched case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a known layout still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached for ids missing from the table and, since the switch above has no cases, also for
    // known layouts once the first view has a tag.
    return null;
  }

  /**
   * As a nested holder class, the table is filled on first use by convertBrIdToString, following
   * Java's lazy class initialization.
   */
  private static class VariableNames {
    /**
     * Capacity 2 matches the two entries; id 0 maps to "_all" and id 1 to "vm".
     */
    static final SparseArray variableNames = new SparseArray(2);
    static {
      variableNames.put(0, "_all");
      variableNames.put(1, "vm");
    }
  }
}
