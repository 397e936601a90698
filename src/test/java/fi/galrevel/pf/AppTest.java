/*
 * Checks App.moveRealmsTo, which moves the bookmarks, searchable and documents realm files into
 * another directory. The move must refuse while any realm is open and must leave no partial copy
 * behind. Once the move succeeds, reinitializing the App must point the configurations at the new
 * directory.
 */
package fi.galrevel.pf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Metadata;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppTest {

    @Test
    public void realmsMoveToTheNewDirectoryOnlyWhenNoneIsOpen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Clearing the configuration makes initRealmIfNeeded build it again, as on a fresh start.
        App.bookmarksConfig = null;
        app.initRealmIfNeeded();
        try (Realm realm = Realm.getInstance(App.bookmarksConfig)) {
            // Writes one bookmark so that there is data to find after the move.
            realm.executeTransaction(r -> r.copyToRealm(new Bookmark(7, Bookmark.NO_SUBSECTION_ID)));
        }
        for (RealmConfiguration config : new RealmConfiguration[]{App.searchableConfig, App.documentsConfig}) {
            try (Realm realm = Realm.getInstance(config)) {
                // Writes an object into each realm so that every realm has a file on disk.
                realm.executeTransaction(r -> r.createObject(Metadata.class));
            }
        }
        File target = new File(app.getFilesDir(), "moved");
        target.mkdirs();

        // Keeping the default realm open makes the first move attempt fail.
        Realm open = Realm.getDefaultInstance();
        try {
            app.moveRealmsTo(target);
            fail();
        } catch (IllegalStateException expected) {
            // The documents realm is in use; the copied bookmarks are taken back
        }
        // The bookmarks realm, already copied when the failure was found, was removed again from
        // the target.
        assertFalse(new File(target, "bookmarks.realm").exists());
        open.close();

        app.moveRealmsTo(target);

        for (String name : new String[]{"bookmarks.realm", "searchable.realm", "default.realm"}) {
            assertTrue(new File(target, name).exists());
            // Each file now exists only in the target directory.
            assertFalse(new File(app.getFilesDir(), name).exists());
        }
        // Opened anew, the realms are read from where they were moved
        App.bookmarksConfig = null;
        // Run again after the configuration is cleared, initRealmIfNeeded must find the realms in
        // the moved directory.
        app.initRealmIfNeeded();
        assertEquals(target.getAbsolutePath(), App.bookmarksConfig.getRealmDirectory().getAbsolutePath());
        try (Realm realm = Realm.getInstance(App.bookmarksConfig)) {
            assertEquals(1, realm.where(Bookmark.class).findAll().size());
        }
    }
}
