/*
 * Opens the default realm and a searchable realm in onCreate, after making sure Realm is
 * initialised, and closes both in onDestroy.
 */
package fi.galrevel.pf.ui.base;

import android.os.Bundle;

import fi.galrevel.pf.App;

import io.realm.Realm;

public abstract class RealmActivity extends BaseActivity {

    protected Realm realm;
    protected Realm searchableRealm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().initRealmIfNeeded();
        realm = Realm.getDefaultInstance();
        searchableRealm = Realm.getInstance(App.searchableConfig);
    }


    @Override
    protected void onDestroy() {
        // The superclass chain runs first, so subclass listeners are removed before the realms
        // close.
        super.onDestroy();
        realm.close();
        searchableRealm.close();
    }

}
