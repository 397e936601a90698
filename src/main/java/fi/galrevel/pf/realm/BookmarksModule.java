/*
 * Realm module grouping the two bookmark model classes into one schema for a Realm configuration.
 */
package fi.galrevel.pf.realm;

import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.ManufacturerBookmark;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        Bookmark.class,
        ManufacturerBookmark.class
})
public class BookmarksModule {

}
