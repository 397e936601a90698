/*
 * Sets up the application process and owns the three Realm databases: bookmarks, searchable and
 * documents. onCreate runs a startup guard and, unless that aborts, installs the default font,
 * builds the dependency component, starts a startup task and creates the StorageLocator. The three
 * static configurations are built lazily by initRealmIfNeeded in the locator's storage directory,
 * so they need storageManager, which onCreate sets last. moveRealmsTo copies the three realm files
 * to a new directory. If any copy fails it removes the copies and rethrows; otherwise it records
 * the new path, deletes the old files and rebuilds the configurations.
 */
package fi.galrevel.pf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import guard.StartupGuard;

import fi.galrevel.pf.realm.BookmarksModule;
import fi.galrevel.pf.realm.DocumentsModule;
import fi.galrevel.pf.realm.SearchableModule;

import network.ConnectionPolicy;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import migration.BookmarksMigration;
import migration.DocumentsMigration;

import app.res.IntegerIds;

import setup.AppSetup;

import util.Utils;

import logging.Logger;

import app.di.AppComponent;
import app.di.AppComponentFactory;

import io.github.inflationx.viewpump.ViewPump;

import modules.AppModule;

import app.bookmark.StorageLocator;

public class App extends Application {

    /**
     * Shared by the whole process and null until initAllRealms runs; initRealmIfNeeded treats a
     * null bookmarksConfig as "not yet initialized".
     */
    public static RealmConfiguration bookmarksConfig;

    public static RealmConfiguration documentsConfig;

    public static RealmConfiguration searchableConfig;

    /**
     * Assigned at the very start of onCreate, before the startup guard, so getInstance returns
     * this object even when startup is aborted.
     */
    private static App instance;

    private AppComponent appComponent;

    /**
     * Created at the end of onCreate, and every init*Realm method reads its storage directory, so
     * realms cannot be initialized before onCreate has completed without aborting.
     */
    public StorageLocator storageManager;

    public static App getInstance() {
        return instance;
    }

    /**
     * True only when there is an active network that is connected or connecting and
     * ConnectionPolicy also allows it. For example, with no active network it returns false
     * without consulting the policy at all.
     */
    public static boolean isConnectedAndAllowed(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; the null test keeps
        // that case from throwing and counts it as not connected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // The && short-circuits, so ConnectionPolicy.isAllowed is only asked when a connection
        // exists.
        boolean isConnectedAndAllowed = isConnected
                && ConnectionPolicy.isAllowed(context);

        Logger.debug("Is connected? : %b \n Is connected and allowed? : %s",
                isConnected, isConnectedAndAllowed);

        return isConnectedAndAllowed;
    }

    /**
     * Never throws: it runs inside the catch of moveRealmsTo, and failures here are only logged
     * so the original exception is the one rethrown.
     */
    private void deleteMovedRealm(RealmConfiguration config, File realmDir) {
        try {
            // File.delete returns false instead of throwing when the file does not exist, for
            // instance when moveRealmTo skipped a realm that was never created, so a logged error
            // here can be harmless.
            boolean deleted = new File(realmDir,
                    config.getRealmFileName())
                    .delete();

            if (!deleted) {
                Logger.error("Failed to delete moved realm %s",
                        config.getRealmFileName());
            }
        } catch (Throwable innerT) {
            Logger.logException(innerT, "Deleting moved realm failed");
        }
    }

    /**
     * Realm.init has to run before any configuration is built or deleted. The documents realm is
     * built last and also becomes the default configuration. Each flag deletes that realm's file
     * right after its configuration is built.
     */
    private void initAllRealms(boolean documentsDelete,
                               boolean bookmarksDelete,
                               boolean searchableDelete) {
        Realm.init(this);

        initSearchableRealm(searchableDelete);
        initBookmarksRealm(bookmarksDelete);
        initDocumentsRealm(documentsDelete);
    }

    /**
     * injectApp hands this App to the freshly built component, so it runs after the component
     * exists.
     */
    private void initAppComponent() {
        appComponent = AppComponentFactory.builder()
                .setAppModule(new AppModule(this))
                .build();

        appComponent.injectApp(this);
    }

    /**
     * Stored as bookmarks.realm at schema version 1 with BookmarksMigration; unlike the other two
     * realms it is given no encryption key.
     */
    private void initBookmarksRealm(boolean delete) {
        bookmarksConfig = new RealmConfiguration
                .Builder()
                .directory(storageManager.getStorageDir())
                .modules(new BookmarksModule())
                .schemaVersion(1)
                .migration(new BookmarksMigration())
                .name("bookmarks.realm")
                .build();

        if (delete) {
            Realm.deleteRealm(bookmarksConfig);
        }
    }

    /**
     * ViewPump.init installs the interceptor process-wide, so views inflated afterwards get
     * OpenSans by default. The font attribute id lets individual views choose another font.
     */
    private void initCalligraphy() {
        CalligraphyConfig defaultConfig = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(IntegerIds.fontAttr)
                .build();

        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(defaultConfig))
                        .build());

    }

    /**
     * No name() is set, so the documents realm uses Realm's default file name. It is encrypted, at
     * schema version 1 with DocumentsMigration.
     */
    private void initDocumentsRealm(boolean delete) {
        documentsConfig = new RealmConfiguration
                .Builder()
                .directory(storageManager.getStorageDir())
                .modules(new DocumentsModule())
                .schemaVersion(1)
                .migration(new DocumentsMigration())
                .encryptionKey(Utils.getEncryptionKey())
                .build();

        if (delete) {
            Realm.deleteRealm(documentsConfig);
        }

        // Realm.getDefaultInstance() opens the documents realm from here on.
        Realm.setDefaultConfiguration(documentsConfig);
    }

    private void initPlaceholder() {
    }

    /**
     * Schema version 0 with no migration, stored as searchable.realm and encrypted with the same
     * key as documents.
     */
    private void initSearchableRealm(boolean delete) {
        searchableConfig = new RealmConfiguration
                .Builder()
                .directory(storageManager.getStorageDir())
                .modules(new SearchableModule())
                .schemaVersion(0)
                .name("searchable.realm")
                .encryptionKey(Utils.getEncryptionKey())
                .build();

        if (delete) {
            Realm.deleteRealm(searchableConfig);
        }
    }

    /**
     * Copies the realm file of the given configuration into the target directory.
     */
    private void moveRealmTo(RealmConfiguration from, File targetDirectory)
            throws IOException {
        Logger.debug("moveRealmTo() realm %s to %s",
                from.getPath(),
                targetDirectory.getAbsolutePath());

        // A same-directory target would make the existing-target delete below remove the source
        // file itself, so the copy is refused instead.
        if (from
                .getRealmDirectory()
                .getAbsolutePath()
                .equals(targetDirectory.getAbsolutePath())) {

            throw new IllegalArgumentException(String.format(
                    "Realm %s cannot be moved to where they already are! Destination: %s",
                    from.getRealmFileName(),
                    targetDirectory.getAbsolutePath()));
        }

        // The copy reads the file on disk, so any open instance of this configuration on any
        // thread makes the move throw.
        int instanceCount = Realm.getGlobalInstanceCount(from);

        Logger.debug("instance count: %d", instanceCount);

        if (instanceCount != 0) {
            throw new IllegalStateException(String.format("Realm %s is in use. Instances: %d",
                    from.getRealmFileName(),
                    instanceCount));
        }

        File fromFile = new File(from.getRealmDirectory(), from.getRealmFileName());

        // A realm file only exists once it has been opened. A missing source is skipped without
        // error, and moveRealmsTo carries on with the others.
        if (!fromFile.exists()) {
            Logger.debug("Realm hasn't been created yet, skipping");

            return;
        }

        File targetFile = new File(targetDirectory, from.getRealmFileName());

        // A stale file at the target is removed before copying; the result of delete is not
        // checked.
        if (targetFile.exists()) {
            Logger.warn("Target file %s exists, deleting", targetFile.getAbsolutePath());

            targetFile.delete();
        }

        // try-with-resources closes the input stream even when the copy throws.
        try (FileInputStream input = new FileInputStream(fromFile)) {
            Utils.copyStreamToFile(input, targetFile);
        }

        Logger.debug("Realm moved successfully!!");
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void initRealmIfNeeded() {
        Logger.debug("initRealm");

        if (bookmarksConfig != null) {
            Logger.debug("already initialized. Not doing anything");

            return;
        }

        initAllRealms(false, false, false);
    }

    /**
     * Copies bookmarks, searchable and documents in that order. The old files are deleted only
     * after all three copies succeed and the new path is stored.
     */
    public void moveRealmsTo(File newCurrent) throws IOException {
        Logger.debug("moveRealmsTo(): %s", newCurrent.getAbsolutePath());

        // Catching Throwable also covers the IllegalArgumentException and IllegalStateException
        // from moveRealmTo. Java's precise rethrow still lets the method declare only IOException.
        try {
            moveRealmTo(bookmarksConfig, newCurrent);
            moveRealmTo(searchableConfig, newCurrent);
            moveRealmTo(documentsConfig, newCurrent);
        } catch (Throwable t) {
            Logger.logException(t, "Failed to move all realms. Reverting...");

            // All three copies are removed whichever one failed; copies that were never made only
            // produce a logged delete failure.
            deleteMovedRealm(bookmarksConfig, newCurrent);
            deleteMovedRealm(searchableConfig, newCurrent);
            deleteMovedRealm(documentsConfig, newCurrent);

            // After rethrowing, the stored path and the original realm files are unchanged.
            throw t;
        }

        // The new path is stored before the old files are removed and the configurations are
        // rebuilt.
        storageManager.setCurrentPath(newCurrent.getAbsolutePath());

        Logger.debug("Deleting old realms");

        // These calls still use the old configurations, which point at the old directory. They
        // must run before initAllRealms replaces the static fields.
        Realm.deleteRealm(bookmarksConfig);
        Realm.deleteRealm(searchableConfig);
        Realm.deleteRealm(documentsConfig);

        // Rebuilt on the new path, so realms opened from now on are the moved ones.
        initAllRealms(false, false, false);

        Logger.debug("Realms moved");
    }

    /**
     * A download may run before any activity has opened the realms, e.g. in the background
     * worker, so their configurations are set up first.
     */
    public void prepareUpdate() {
        initRealmIfNeeded();
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate and before the guard, so the instance is available even on an
        // aborted start.
        instance = this;

        super.onCreate();

        // On abort, everything below is skipped: there is no font setup, getAppComponent returns
        // null and storageManager stays null.
        if (StartupGuard.shouldAbortStartup(this)) {
            return;
        }

        AppSetup.init(this);

        initPlaceholder();
        initCalligraphy();
        initAppComponent();

        new Utils.StartupTask().execute(this);

        storageManager = new StorageLocator(this);

        Logger.info("Example Pharma app version %s started.",
                "1.9.9");
    }

}
