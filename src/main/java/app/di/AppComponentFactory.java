/*
 * Builds and holds the object graph behind AppComponent. A caller gets a builder, must supply an
 * AppModule, and calls build, which fills in default ResultStoreModule and AnalyticsModule
 * instances and constructs the implementation. The implementation's constructor wires all
 * providers once. Stores, API clients and the bookmark store are then cached per component on
 * first get, while the tracker, result store and search source are created anew on each call.
 * Several providers share one context-derived client provider, so the wiring order in initialize
 * matters.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.headers.AnalyticsModule;
import app.headers.AnalyticsModule_ProvideTrackerFactory;
import app.headers.FirebaseTracker_Factory;
import app.headers.Tracker;

import app.api.RealmApi;
import app.api.ShortageJsonApi;
import app.api.StaticJsonApi;

import app.bookmark.BookmarkStore;
import app.bookmark.BookmarkStoreFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.SkipDate;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import modules.AppContextModule;
import modules.ApiServiceFactory;
import modules.AppModule;
import modules.SafetyNoticeStoreFactory;
import modules.ShortageJsonApiFactory;
import modules.ShortageNotificationStoreFactory;
import modules.SkipDateFactory;
import modules.StaticJsonApiFactory;
import modules.SupportMaterialStoreFactory;

import results.NoticeRemoteSource;
import results.ResultStore;
import results.ResultStoreDependencies;
import results.ResultStoreFactory;
import results.ResultStoreModule;
import results.SearchDataSource;
import results.SearchDataSourceFactory;

public abstract class AppComponentFactory {

  /**
   * Each call yields an independent builder with no modules set.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {

    private AppModule appModule;
    private ResultStoreModule storeModule;
    private AnalyticsModule analyticsModule;

    /**
     * Rejects null immediately through checkNotNull, so a null module fails here rather than at
     * build; returns the builder for chaining.
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule =
              checkNotNull(appModule);
      return this;
    }

    /**
     * Fails if setAppModule was never called. The other two modules have no setters, so they are
     * always created here with their no-argument constructors.
     */
    public AppComponent build() {
      checkBuilderRequirement(appModule, AppModule.class);
      if (storeModule == null) {
        this.storeModule = new ResultStoreModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new AppComponentImpl(appModule, storeModule, analyticsModule);
    }

    /**
     * Private so instances come only from builder().
     */
    private AppComponentBuilder() {
    }

  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * The providers are raw types, so every get returns Object and each accessor below casts it to
     * the expected type.
     */
    Provider safetyNoticeStoreProvider;

    Provider supportMaterialStoreProvider;

    Provider shortageNotificationStoreProvider;

    Provider clientProvider;

    Provider serviceProvider;

    Provider trackerProvider;

    Provider repositoryProvider;

    Provider apiProvider;

    Provider helperProvider;

    Provider sharedServiceProvider;

    Provider skipDateProvider;

    private final AppComponentImpl self = this;

    private final AppModule appModule;

    private final ResultStoreModule storeModule;

    private final AnalyticsModule analyticsModule;

    AppComponentImpl(AppModule appModule, ResultStoreModule storeModule,
                     AnalyticsModule analyticsModule) {
      this.appModule = appModule;
      this.storeModule = storeModule;
      this.analyticsModule = analyticsModule;
      initialize(appModule, storeModule, analyticsModule);

    }

    // Cached providers for the app-wide singletons.
    private void initialize(AppModule appModule, final ResultStoreModule storeModule,
                            final AnalyticsModule analyticsModule) {
      // DoubleCheck.provider wraps each factory so its first get creates the instance and later
      // gets return that same object for the life of this component.
      this.safetyNoticeStoreProvider =
          DoubleCheck.provider(SafetyNoticeStoreFactory.create(appModule));
      this.supportMaterialStoreProvider =
          DoubleCheck.provider(SupportMaterialStoreFactory.create(appModule));
      this.shortageNotificationStoreProvider =
          DoubleCheck.provider(ShortageNotificationStoreFactory.create(appModule));
      // The nested assignments build a chain: clientProvider comes from the context module and
      // feeds the Firebase-backed serviceProvider, which feeds trackerProvider, which the bookmark
      // store receives. Only the outer bookmark provider is cached; the tracker and service
      // providers are not wrapped. clientProvider must be assigned here, before the three API
      // providers below read it, or they would receive null.
      this.repositoryProvider =
          DoubleCheck.provider(BookmarkStoreFactory.of(
              trackerProvider = AnalyticsModule_ProvideTrackerFactory
                  .create(analyticsModule, serviceProvider = FirebaseTracker_Factory.create(
                      clientProvider =
                          AppContextModule.provide(appModule)))));
      this.apiProvider =
          DoubleCheck.provider(ApiServiceFactory.create(appModule, clientProvider));
      this.helperProvider =
          DoubleCheck.provider(StaticJsonApiFactory.create(appModule, clientProvider));
      this.sharedServiceProvider =
          DoubleCheck.provider(ShortageJsonApiFactory.create(appModule, clientProvider));
      this.skipDateProvider =
          DoubleCheck.provider(SkipDateFactory.create(appModule));
    }

    @Override
    public void injectApp(App app) {}

    @Override
    public Context getContext() {
      return AppContextModule
          .context(appModule);
    }

    @Override
    public BookmarkStore getRepository() {
      return (BookmarkStore) repositoryProvider.get();
    }

    @Override
    public SupportMaterialStore getSupportMaterialStore() {
      return (SupportMaterialStore) supportMaterialStoreProvider.get();
    }

    @Override
    public ShortageJsonApi getSharedService() {
      return (ShortageJsonApi) sharedServiceProvider.get();
    }

    @Override
    public ResultStore getDataSource() {
      // Builds a new ResultStore on every call from storeModule and the monitoring dependencies;
      // nothing here caches it.
      return ResultStoreFactory.provideResultStore(storeModule, ResultStoreDependencies.monitoring());
    }

    @Override
    public ShortageNotificationStore getShortageNotificationStore() {
      return (ShortageNotificationStore) shortageNotificationStoreProvider.get();
    }

    @Override
    public SkipDate getSkipDate() {
      return (SkipDate) skipDateProvider.get();
    }

    @Override
    public Tracker getAnalytics() {
      // Creates a fresh tracker around a new client on each call, separate from the
      // trackerProvider instance held by the bookmark store.
      return AnalyticsModule_ProvideTrackerFactory.provideTracker(analyticsModule, createClient());
    }

    @Override
    public RealmApi getApiService() {
      return (RealmApi) apiProvider.get();
    }

    @Override
    public SafetyNoticeStore getSafetyNoticeStore() {
      return (SafetyNoticeStore) safetyNoticeStoreProvider.get();
    }

    @Override
    public SearchDataSource getRemoteSource() {
      // Returns a new search source per call, but the notice remote source underneath reuses the
      // three cached stores, so all callers see the same store instances.
      return SearchDataSourceFactory.provideSearchDataSource(storeModule, createNoticeRemoteSource());
    }

    @Override
    public StaticJsonApi getHelper() {
      return (StaticJsonApi) helperProvider.get();
    }

    NoticeRemoteSource createNoticeRemoteSource() {
      // Reads from the cached store providers, so this constructor shares its instances with
      // getSafetyNoticeStore and the other store getters.
      return new NoticeRemoteSource(
          (SafetyNoticeStore) safetyNoticeStoreProvider.get(),
          (SupportMaterialStore) supportMaterialStoreProvider.get(),
          (ShortageNotificationStore) shortageNotificationStoreProvider.get());
    }

    Object createClient() {
      // Builds a new instance from the module's context on every call; getAnalytics is its only
      // caller here.
      return FirebaseTracker_Factory
          .newInstance(AppContextModule.context(appModule));
    }
  }
}
