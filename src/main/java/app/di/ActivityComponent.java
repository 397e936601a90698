/*
 * Declares one members-injection method for each of eighteen activities and two dialog fragments.
 * ActivityComponentFactory.ActivityComponentImpl implements each one by forwarding to a private
 * helper. That helper builds the screen's view model or presenter and sets it on the given object,
 * usually along with an analytics tracker. A component comes from
 * ActivityComponentFactory.builder() once an ActivityModule and an AppComponent have been
 * supplied.
 */
package app.di;

import fi.galrevel.pf.ui.about.AboutActivity;
import fi.galrevel.pf.ui.barcode.BarcodeCaptureActivity;
import fi.galrevel.pf.ui.bookmarks.BookmarksActivity;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.downloadOptions.DownloadOptionsActivity;
import fi.galrevel.pf.ui.image.ImageActivity;
import fi.galrevel.pf.ui.manufacturer.ManufacturerActivity;
import fi.galrevel.pf.ui.nospc.NospcActivity;
import fi.galrevel.pf.ui.safetynotices.RiskManagementActivity;
import fi.galrevel.pf.ui.safetynotices.SafetyInformationActivity;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogFragment;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticesActivity;
import fi.galrevel.pf.ui.safetynotices.TargetAudienceSelectorDialogFragment;
import fi.galrevel.pf.ui.search.SearchActivity;
import fi.galrevel.pf.ui.settings.SettingsActivity;
import fi.galrevel.pf.ui.shortagenotifications.ShortageNotificationsActivity;
import fi.galrevel.pf.ui.splash.SplashActivity;
import fi.galrevel.pf.ui.storage.StorageActivity;
import fi.galrevel.pf.ui.storage.StorageTransferActivity;
import fi.galrevel.pf.ui.table.TableActivity;

/**
 * Members-injection entry points. The caller creates the activity or fragment and passes it in.
 * The implementation only sets fields on it and returns nothing.
 */
public interface ActivityComponent {
  /**
   * Sets a view model built over its own SafetyInformationLoader, then a tracker.
   */
  void injectRiskManagement(RiskManagementActivity instance);

  void injectDownloadOptions(DownloadOptionsActivity instance);

  /**
   * Dialog fragments are filled from this same component. It therefore has to be built with an
   * ActivityModule even when only a fragment is injected.
   */
  void injectTargetAudienceSelector(TargetAudienceSelectorDialogFragment instance);

  void injectSettings(SettingsActivity instance);

  void injectSearch(SearchActivity instance);

  void injectAbout(AboutActivity instance);

  void injectSafetyInformation(SafetyInformationActivity instance);

  void injectBarcodeCapture(BarcodeCaptureActivity instance);

  void injectStorage(StorageActivity instance);

  void injectSplash(SplashActivity instance);

  void injectBookmarks(BookmarksActivity instance);

  void injectTable(TableActivity instance);

  void injectManufacturer(ManufacturerActivity instance);

  void injectNospc(NospcActivity instance);

  /**
   * Like the target audience selector, only the view model is set on this fragment. No tracker
   * member is injected.
   */
  void injectSafetyNoticeDialog(SafetyNoticeDialogFragment instance);

  void injectSafetyNotices(SafetyNoticesActivity instance);

  void injectDocument(DocumentActivity instance);

  void injectShortageNotifications(ShortageNotificationsActivity instance);

  void injectImage(ImageActivity instance);

  void injectStorageTransfer(StorageTransferActivity instance);
}
