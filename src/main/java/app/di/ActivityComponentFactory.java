/*
 * Assembles per-screen objects for the activities and dialog fragments declared in
 * ActivityComponent. A caller gets a builder, supplies an ActivityModule and an AppComponent, and
 * build() returns an ActivityComponentImpl that holds just those two. Each public inject method
 * forwards to a private helper. The helper calls create methods that combine AppComponent getters,
 * a context from ActivitySchedulerModule and, for many screens, a DocumentActions made from a new
 * DecoderFactory. It then hands the results to static injector methods that set fields on the
 * given instance. No state is kept between inject calls apart from the two inputs.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import about.AboutController;
import app.bookmarks.BookmarksPresenter;
import decoder.DecoderFactory;
import decoder.DecoderFactoryModule;
import documents.DocumentActions;
import app.items.DocumentViewModel;
import app.items.DocumentViewModelFactory;
import presenter.DownloadOptionsPresenter;
import imagemodel.ImagePresenter;

import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationLoader;
import fi.galrevel.pf.ui.about.AboutActivity;
import fi.galrevel.pf.ui.barcode.BarcodeCaptureActivity;
import fi.galrevel.pf.ui.bookmarks.BookmarksActivity;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.downloadOptions.DownloadOptionsActivity;
import fi.galrevel.pf.ui.image.ImageActivity;
import fi.galrevel.pf.ui.manufacturer.ManufacturerActivity;
import fi.galrevel.pf.ui.nospc.NospcActivity;
import fi.galrevel.pf.ui.safetynotices.RiskManagementActivity;
import fi.galrevel.pf.ui.safetynotices.RiskManagementActivity_MembersInjector;
import fi.galrevel.pf.ui.safetynotices.RiskManagementViewModel;
import fi.galrevel.pf.ui.safetynotices.SafetyInformationActivity;
import fi.galrevel.pf.ui.safetynotices.SafetyInformationActivity_MembersInjector;
import fi.galrevel.pf.ui.safetynotices.SafetyInformationViewModel;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogFragment;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogFragment_MembersInjector;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogViewModel;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticesActivity;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticesActivity_MembersInjector;
import fi.galrevel.pf.ui.safetynotices.SafetyNoticesViewModel;
import fi.galrevel.pf.ui.safetynotices.TargetAudienceSelectorDialogFragment;
import fi.galrevel.pf.ui.safetynotices.TargetAudienceSelectorDialogFragment_MembersInjector;
import fi.galrevel.pf.ui.safetynotices.TargetAudienceSelectorViewModel;
import fi.galrevel.pf.ui.search.SearchActivity;
import fi.galrevel.pf.ui.settings.SettingsActivity;
import fi.galrevel.pf.ui.shortagenotifications.ShortageNotificationsActivity;
import fi.galrevel.pf.ui.splash.SplashActivity;
import fi.galrevel.pf.ui.storage.StorageActivity;
import fi.galrevel.pf.ui.storage.StorageTransferActivity;
import fi.galrevel.pf.ui.table.TableActivity;

import manufacturermodel.ManufacturerPresenter;

import modules.ActivityDecoderModule;
import modules.ActivityModule;
import modules.ActivitySchedulerModule;
import modules.DocumentActionsModule;

import ui.document.DocumentDetailFactory;
import ui.document.DocumentDetailViewModel;

import app.search.SearchViewModel;

import actions.ActionHandler;

import shortages.InfoViewModel;

import viewmodel.ProgressViewModel;
import app.content.TextListViewModel;

import table.TablePresenter;

/**
 * Builds ActivityComponent instances. Every create method below makes a new object on each call
 * and nothing is cached at this level. Two consumers of the same type within one injection
 * therefore get separate instances.
 */
public abstract class ActivityComponentFactory {
  /**
   * The builder constructor is private, so this is the only way to obtain one. Each call starts
   * with both inputs unset.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Both setters must be called before build(); neither input has a default.
   */
  public static final class ActivityComponentBuilder {

    /**
     * Both fields stay null until their setters run. build() checks them instead of supplying
     * defaults.
     */
    private ActivityModule activityModule;
    private AppComponent appComponent;

    /**
     * Null is rejected here with a NullPointerException rather than at build(). setAppComponent
     * behaves the same way.
     */
    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule =
              checkNotNull(activityModule);
      // Returning the builder allows chaining, as in
      // builder().setActivityModule(m).setAppComponent(c).build().
      return this;
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was skipped. Each call
     * returns a new component over the same module and AppComponent.
     */
    public ActivityComponent build() {
      // The module is checked first, so if both setters were skipped the exception names
      // ActivityModule.
      checkBuilderRequirement(activityModule, ActivityModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      // The builder is not reset after building, so a later setter call affects only components
      // built after it.
      return new ActivityComponentImpl(activityModule, appComponent);
    }

    private ActivityComponentBuilder() {
    }
  }

  /**
   * Holds only its two inputs. Dependencies are assembled on demand inside each inject call, so an
   * object built for one screen is never handed to another.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Under AppComponentImpl, getAnalytics returns a fresh object on every call. A tracker set
     * directly on a screen is therefore never the one that screen's view model or DocumentActions
     * received.
     */
    private final AppComponent appComponent;

    /**
     * Read again each time a dependency is assembled, through ActivitySchedulerModule.context or
     * ActivityDecoderModule.activity.
     */
    private final ActivityModule activityModule;

    private final ActivityComponentImpl self = this;

    /**
     * Nothing is resolved here. A null from AppComponent surfaces when an inject method runs, not
     * when the component is built.
     */
    ActivityComponentImpl(ActivityModule activityModule, AppComponent appComponent) {
      this.appComponent = appComponent;

      this.activityModule = activityModule;


    }

    /**
     * Built fresh on every call, each time from a new DecoderFactory. Several screens ask for one
     * more than once. For example, SearchActivity's view model and its documentActions member each
     * get their own instance.
     */
    DocumentActions createDocumentActions() {
      // Two DocumentActions built in one injection share the ActivityModule but never the decoder
      // factory.
      return DocumentActionsModule.documentActions(activityModule, createDecoderFactory());
    }

    /**
     * Sets only the view model. No tracker member is injected into SplashActivity.
     */
    private SplashActivity injectSplashMembers(SplashActivity instance) {
      fi.galrevel.pf.ui.splash.SplashActivityInjector
              .setViewModel(instance, createSplashViewModel());
      return instance;
    }

    /**
     * The two loaders are rebuilt for this call, so the splash view model shares neither of them
     * with any other screen.
     */
    fi.galrevel.pf.ui.splash.SplashViewModel createSplashViewModel() {
      // The API service comes from a DoubleCheck provider in AppComponentImpl, so unlike the two
      // loaders it is shared across screens. The constructor takes DocumentActions, API service,
      // the two loaders, then the context.
      return new fi.galrevel.pf.ui.splash.SplashViewModel(createDocumentActions(),
              checkNotNullFromComponent(appComponent.getApiService()),
              createSafetyInformationLoader(),
              createShortageNotificationLoader(),
              ActivitySchedulerModule.context(activityModule));
    }

    /**
     * checkNotNullFromComponent throws NullPointerException if AppComponent returns null for any
     * argument. A missing app-level object then fails during injection instead of later inside the
     * loader.
     */
    ShortageNotificationLoader createShortageNotificationLoader() {
      // getContext is read from the module on each call, while the store and service come from
      // cached providers. A new loader therefore still wraps shared objects.
      return new ShortageNotificationLoader(
              checkNotNullFromComponent(appComponent.getContext()),
              checkNotNullFromComponent(appComponent.getShortageNotificationStore()),
              checkNotNullFromComponent(appComponent.getSharedService()));
    }

    /**
     * Combines the activity from this component's ActivityModule with an app-level tracker. With
     * AppComponentImpl every call gets its own Tracker, because getAnalytics() is not cached
     * there.
     */
    DecoderFactory createDecoderFactory() {
      return DecoderFactoryModule.factory(
              ActivityDecoderModule.activity(activityModule),
              checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    SafetyInformationLoader createSafetyInformationLoader() {
      // Under AppComponentImpl, every loader built from one AppComponent shares the cached safety
      // notice store, support material store and StaticJsonApi helper.
      return new SafetyInformationLoader(
              checkNotNullFromComponent(appComponent.getContext()),
              checkNotNullFromComponent(appComponent.getSafetyNoticeStore()),
              checkNotNullFromComponent(appComponent.getSupportMaterialStore()),
              checkNotNullFromComponent(appComponent.getHelper()));
    }

    /**
     * With AppComponentImpl, the tracker inside the DocumentActions and the one set as the
     * analyticsTracker member are different objects. Each getAnalytics() call builds a new one.
     */
    private BarcodeCaptureActivity injectBarcodeCaptureMembers(BarcodeCaptureActivity instance) {
      // Members are set one after another, as in every helper here. If a later getter returns
      // null, the resulting NullPointerException leaves the earlier members already set.
      fi.galrevel.pf.ui.barcode.BarcodeCaptureActivityInjector
              .injectResultRouter(instance, createDocumentActions());
      fi.galrevel.pf.ui.barcode.BarcodeCaptureActivityInjector
              .injectAnalyticsTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    private SettingsActivity injectSettingsMembers(SettingsActivity instance) {
      fi.galrevel.pf.ui.settings.SettingsActivityInjector
              .setViewModel(instance, createSettingsViewModel());
      fi.galrevel.pf.ui.settings.SettingsActivityInjector
              .setAnalytics(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    ActionHandler createSettingsViewModel() {
      // Takes only a DocumentActions and the context. No loaders or stores reach this handler.
      return new ActionHandler(createDocumentActions(),
              ActivitySchedulerModule.context(activityModule));
    }

    private ShortageNotificationsActivity injectShortageNotificationsMembers(
            ShortageNotificationsActivity instance) {
      fi.galrevel.pf.ui.shortagenotifications.ShortageNotificationsActivityInjector
              .setViewModel(instance, createShortageNotificationsViewModel());
      fi.galrevel.pf.ui.shortagenotifications.ShortageNotificationsActivityInjector
              .setTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * Unlike most view models here, this one takes no context, only the DocumentActions.
     */
    InfoViewModel createShortageNotificationsViewModel() {
      return new InfoViewModel(createDocumentActions());
    }

    /**
     * ImagePresenter has no constructor dependencies, so it is created inline rather than through
     * a create method. TablePresenter below is handled the same way.
     */
    private ImageActivity injectImageMembers(ImageActivity instance) {
      fi.galrevel.pf.ui.image.ImageActivityMembersInjector
              .injectPresenter(instance, new ImagePresenter());
      fi.galrevel.pf.ui.image.ImageActivityMembersInjector
              .injectAnalyticsTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * With AppComponentImpl, the BookmarkStore set here is the same cached instance that
     * createNospcLoader passes to the view model. The activity and its view model therefore work
     * on one store.
     */
    private NospcActivity injectNospcMembers(NospcActivity instance) {
      // Worked count under AppComponentImpl: getRepository is called twice and returns the one
      // cached BookmarkStore both times. getAnalytics is called three times: once for the decoder
      // factory inside DocumentActions, once for the view model and once for this activity.
      fi.galrevel.pf.ui.nospc.NospcActivityInjector
              .injectViewModel(instance, createNospcLoader());
      fi.galrevel.pf.ui.nospc.NospcActivityInjector
              .injectRepository(
                      instance,
                      checkNotNullFromComponent(appComponent.getRepository()));
      fi.galrevel.pf.ui.nospc.NospcActivityInjector
              .injectAnalytics(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * Four members are set. The documentActions member is a separate DocumentActions from the one
     * inside the view model.
     */
    private SearchActivity injectSearchMembers(SearchActivity instance) {
      // Worked count under AppComponentImpl: one SearchActivity injection builds two
      // DocumentActions, one in the view model and one for the member below. Each has its own
      // DecoderFactory. getAnalytics runs three times, once per factory and once for setAnalytics,
      // each time with a fresh client.
      fi.galrevel.pf.ui.search.SearchActivityInjector
              .setViewModel(instance, createSearchLoader());
      fi.galrevel.pf.ui.search.SearchActivityInjector
              .setAnalytics(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      fi.galrevel.pf.ui.search.SearchActivityInjector
              .setDocumentActions(instance, createDocumentActions());
      // The SkipDate comes from a DoubleCheck provider, so every screen built from one
      // AppComponent sees the same instance.
      fi.galrevel.pf.ui.search.SearchActivityInjector
              .setSkipDate(
                      instance,
                      checkNotNullFromComponent(appComponent.getSkipDate()));
      return instance;
    }

    /**
     * Takes both the remote search source and the result store. AppComponentImpl caches neither,
     * so each search screen gets new ones.
     */
    SearchViewModel createSearchLoader() {
      return new SearchViewModel(
              checkNotNullFromComponent(appComponent.getRemoteSource()),
              createDocumentActions(),
              checkNotNullFromComponent(appComponent.getDataSource()),
              createSafetyInformationLoader(),
              createShortageNotificationLoader(),
              ActivitySchedulerModule.context(activityModule));
    }

    /**
     * Takes the context only and calls no AppComponent getter, so building it cannot fail on a
     * null from AppComponent.
     */
    ProgressViewModel createStorageTransferViewModel() {
      return new ProgressViewModel(
              ActivitySchedulerModule.context(activityModule));
    }

    private BookmarksActivity injectBookmarksMembers(BookmarksActivity instance) {
      fi.galrevel.pf.ui.bookmarks.BookmarksActivityMembersInjector
              .injectPresenter(instance, createBookmarksViewModel());
      fi.galrevel.pf.ui.bookmarks.BookmarksActivityMembersInjector
              .injectAnalyticsTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * The repository is the cached BookmarkStore. This presenter works on the same instance as the
     * Nospc, Document, Manufacturer and Storage screens.
     */
    BookmarksPresenter createBookmarksViewModel() {
      return new BookmarksPresenter(
              createDocumentActions(),
              checkNotNullFromComponent(appComponent.getRepository()),
              ActivitySchedulerModule.context(activityModule));
    }

    /**
     * Sets only the view model. No tracker is set on this fragment.
     */
    private TargetAudienceSelectorDialogFragment injectTargetAudienceSelectorMembers(
            TargetAudienceSelectorDialogFragment instance) {
      TargetAudienceSelectorDialogFragment_MembersInjector
              .injectVm(instance, createTargetAudienceSelectorViewModel());
      return instance;
    }

    /**
     * Built from the context alone, like the about, download options and storage transfer view
     * models.
     */
    TargetAudienceSelectorViewModel createTargetAudienceSelectorViewModel() {
      return new TargetAudienceSelectorViewModel(
              ActivitySchedulerModule.context(activityModule));
    }

    private TableActivity injectTableMembers(TableActivity instance) {
      fi.galrevel.pf.ui.table.TableActivityInjector.setPresenter(instance, new TablePresenter());
      fi.galrevel.pf.ui.table.TableActivityInjector
              .setTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    private ManufacturerActivity injectManufacturerMembers(ManufacturerActivity instance) {
      fi.galrevel.pf.ui.manufacturer.ManufacturerActivityMembersInjector
              .injectPresenter(instance, createManufacturerLoader());
      fi.galrevel.pf.ui.manufacturer.ManufacturerActivityMembersInjector
              .injectAnalyticsTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * Combines the cached BookmarkStore with a SearchDataSource that AppComponentImpl builds anew
     * on each call.
     */
    ManufacturerPresenter createManufacturerLoader() {
      return new ManufacturerPresenter(
              checkNotNullFromComponent(appComponent.getRepository()),
              checkNotNullFromComponent(appComponent.getRemoteSource()),
              createDocumentActions(),
              ActivitySchedulerModule.context(activityModule));
    }

    private SafetyNoticesActivity injectSafetyNoticesMembers(SafetyNoticesActivity instance) {
      SafetyNoticesActivity_MembersInjector
              .injectViewModel(instance, createSafetyNoticesViewModel());
      SafetyNoticesActivity_MembersInjector
              .injectAnalytics(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * The three safety view models take the same arguments in the same order. Each one still
     * builds its own SafetyInformationLoader.
     */
    SafetyNoticesViewModel createSafetyNoticesViewModel() {
      return new SafetyNoticesViewModel(createSafetyInformationLoader(),
              checkNotNullFromComponent(appComponent.getAnalytics()),
              ActivitySchedulerModule.context(activityModule));
    }

    private AboutActivity injectAboutMembers(AboutActivity instance) {
      fi.galrevel.pf.ui.about.AboutActivityInjector
              .injectController(instance, createAboutViewModel());
      fi.galrevel.pf.ui.about.AboutActivityInjector
              .injectAnalyticsTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    AboutController createAboutViewModel() {
      return new AboutController(
              ActivitySchedulerModule.context(activityModule));
    }

    private RiskManagementActivity injectRiskManagementMembers(RiskManagementActivity instance) {
      fi.galrevel.pf.ui.safetynotices.RiskManagementActivity_MembersInjector
              .injectViewModel(instance, createRiskManagementViewModel());
      fi.galrevel.pf.ui.safetynotices.RiskManagementActivity_MembersInjector
              .injectAnalytics(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * Same shape as createSafetyNoticesViewModel. Its tracker is separate from the one
     * injectRiskManagementMembers sets on the activity.
     */
    RiskManagementViewModel createRiskManagementViewModel() {
      return new RiskManagementViewModel(createSafetyInformationLoader(),
              checkNotNullFromComponent(appComponent.getAnalytics()),
              ActivitySchedulerModule.context(activityModule));
    }

    private SafetyInformationActivity injectSafetyInformationMembers(
            SafetyInformationActivity instance) {
      SafetyInformationActivity_MembersInjector
              .injectViewModel(instance, createSafetyInformationViewModel());
      SafetyInformationActivity_MembersInjector
              .injectAnalytics(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    SafetyInformationViewModel createSafetyInformationViewModel() {
      return new SafetyInformationViewModel(createSafetyInformationLoader(),
              checkNotNullFromComponent(appComponent.getAnalytics()),
              ActivitySchedulerModule.context(activityModule));
    }

    private SafetyNoticeDialogFragment injectSafetyNoticeDialogMembers(
            SafetyNoticeDialogFragment instance) {
      fi.galrevel.pf.ui.safetynotices.SafetyNoticeDialogFragment_MembersInjector
              .injectVm(instance, createSafetyNoticeDialogViewModel());
      return instance;
    }

    /**
     * The context comes before the tracker here, which is the reverse of the other safety view
     * models. Keep this order when either constructor changes.
     */
    SafetyNoticeDialogViewModel createSafetyNoticeDialogViewModel() {
      return new SafetyNoticeDialogViewModel(
              ActivitySchedulerModule.context(activityModule),
              checkNotNullFromComponent(appComponent.getAnalytics()));
    }

    /**
     * For this screen, and also for about, storage transfer, image and table, getAnalytics is the
     * only AppComponent getter the injection reaches. Only a null tracker can make these
     * injections fail on an AppComponent value.
     */
    private DownloadOptionsActivity injectDownloadOptionsMembers(DownloadOptionsActivity instance) {
      fi.galrevel.pf.ui.downloadOptions.DownloadOptionsActivityMembersInjector
              .injectPresenter(instance, createDownloadOptionsViewModel());
      fi.galrevel.pf.ui.downloadOptions.DownloadOptionsActivityMembersInjector
              .injectAnalyticsTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    DownloadOptionsPresenter createDownloadOptionsViewModel() {
      return new DownloadOptionsPresenter(
              ActivitySchedulerModule.context(activityModule));
    }

    /**
     * Goes through DocumentDetailFactory rather than a constructor. It takes the remote source in
     * addition to everything createDocumentLoader passes.
     */
    DocumentDetailViewModel createNospcLoader() {
      // Under AppComponentImpl, every getter here except getRemoteSource and getAnalytics returns
      // a DoubleCheck-cached object.
      return DocumentDetailFactory.create(
              checkNotNullFromComponent(appComponent.getRemoteSource()),
              checkNotNullFromComponent(appComponent.getRepository()),
              createDocumentActions(),
              checkNotNullFromComponent(appComponent.getAnalytics()),
              checkNotNullFromComponent(appComponent.getSafetyNoticeStore()),
              checkNotNullFromComponent(appComponent.getSupportMaterialStore()),
              checkNotNullFromComponent(appComponent.getShortageNotificationStore()),
              ActivitySchedulerModule.context(activityModule));
    }

    private StorageTransferActivity injectStorageTransferMembers(
            StorageTransferActivity instance) {
      fi.galrevel.pf.ui.storage.StorageTransferActivityInjector
              .setViewModel(instance, createStorageTransferViewModel());
      fi.galrevel.pf.ui.storage.StorageTransferActivityInjector
              .setTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * The repository member and the presenter's repository are the same cached BookmarkStore, as
     * on the Nospc screen. The three trackers involved are all distinct.
     */
    private DocumentActivity injectDocumentMembers(DocumentActivity instance) {
      fi.galrevel.pf.ui.document.DocumentActivityMembersInjector
              .injectPresenter(instance, createDocumentLoader());
      fi.galrevel.pf.ui.document.DocumentActivityMembersInjector
              .injectRepository(
                      instance,
                      checkNotNullFromComponent(appComponent.getRepository()));
      fi.galrevel.pf.ui.document.DocumentActivityMembersInjector
              .injectAnalyticsTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * Same inputs as createNospcLoader, without the remote source.
     */
    DocumentViewModel createDocumentLoader() {
      return DocumentViewModelFactory.create(
              checkNotNullFromComponent(appComponent.getRepository()),
              createDocumentActions(),
              checkNotNullFromComponent(appComponent.getAnalytics()),
              checkNotNullFromComponent(appComponent.getSafetyNoticeStore()),
              checkNotNullFromComponent(appComponent.getSupportMaterialStore()),
              checkNotNullFromComponent(appComponent.getShortageNotificationStore()),
              ActivitySchedulerModule.context(activityModule));
    }

    private StorageActivity injectStorageMembers(StorageActivity instance) {
      // This injection calls getAnalytics twice, once inside the view model and once here, and
      // getRepository once.
      fi.galrevel.pf.ui.storage.StorageActivityInjector
              .setViewModel(instance, createStorageViewModel());
      fi.galrevel.pf.ui.storage.StorageActivityInjector
              .setTracker(
                      instance,
                      checkNotNullFromComponent(appComponent.getAnalytics()));
      return instance;
    }

    /**
     * The context comes first, then the tracker and the cached repository. Keep this order in step
     * with the TextListViewModel constructor.
     */
    TextListViewModel createStorageViewModel() {
      return new TextListViewModel(
              ActivitySchedulerModule.context(activityModule),
              checkNotNullFromComponent(appComponent.getAnalytics()),
              checkNotNullFromComponent(appComponent.getRepository()));
    }

    /**
     * Each public inject method only forwards to its private helper. The helpers return the
     * instance, but the interface is void, so that value is dropped.
     */
    @Override
    public void injectSettings(SettingsActivity activity) {
      // The argument is passed on without a null check. Any failure on a null activity comes from
      // the injector methods.
      injectSettingsMembers(activity);
    }

    @Override
    public void injectSplash(SplashActivity activity) {
      injectSplashMembers(activity);
    }

    @Override
    public void injectSearch(SearchActivity activity) {
      injectSearchMembers(activity);
    }

    @Override
    public void injectBookmarks(BookmarksActivity activity) {
      injectBookmarksMembers(activity);
    }

    @Override
    public void injectTargetAudienceSelector(TargetAudienceSelectorDialogFragment fragment) {
      injectTargetAudienceSelectorMembers(fragment);
    }

    @Override
    public void injectTable(TableActivity activity) {
      injectTableMembers(activity);
    }

    @Override
    public void injectManufacturer(ManufacturerActivity activity) {
      injectManufacturerMembers(activity);
    }

    @Override
    public void injectNospc(NospcActivity activity) {
      injectNospcMembers(activity);
    }

    @Override
    public void injectSafetyNoticeDialog(SafetyNoticeDialogFragment fragment) {
      injectSafetyNoticeDialogMembers(fragment);
    }

    @Override
    public void injectSafetyNotices(SafetyNoticesActivity activity) {
      injectSafetyNoticesMembers(activity);
    }

    @Override
    public void injectDocument(DocumentActivity activity) {
      injectDocumentMembers(activity);
    }

    @Override
    public void injectShortageNotifications(ShortageNotificationsActivity activity) {
      injectShortageNotificationsMembers(activity);
    }

    @Override
    public void injectImage(ImageActivity activity) {
      injectImageMembers(activity);
    }

    @Override
    public void injectStorageTransfer(StorageTransferActivity activity) {
      injectStorageTransferMembers(activity);
    }

    @Override
    public void injectStorage(StorageActivity activity) {
      injectStorageMembers(activity);
    }

    @Override
    public void injectAbout(AboutActivity activity) {
      injectAboutMembers(activity);
    }

    @Override
    public void injectDownloadOptions(DownloadOptionsActivity activity) {
      injectDownloadOptionsMembers(activity);
    }

    @Override
    public void injectBarcodeCapture(BarcodeCaptureActivity activity) {
      injectBarcodeCaptureMembers(activity);
    }

    @Override
    public void injectSafetyInformation(SafetyInformationActivity activity) {
      injectSafetyInformationMembers(activity);
    }

    /**
     * Adding a screen takes a declaration in ActivityComponent, a private helper above and a
     * forwarder like this one.
     */
    @Override
    public void injectRiskManagement(RiskManagementActivity activity) {
      injectRiskManagementMembers(activity);
    }
  }
}
