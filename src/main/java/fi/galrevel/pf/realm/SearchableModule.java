package fi.galrevel.pf.realm;

import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.realm.Searchable;

import io.realm.annotations.RealmModule;

/** Realm module holding the models of the searchable database. */
@RealmModule(
        classes = {
                Searchable.class, Metadata.class
        }
)
public class SearchableModule {}
