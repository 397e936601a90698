/*
 * Data-binding observable base for view models, holding Rx subscriptions and two Realm references
 * set through setters. destroy() only disposes the subscriptions; the realms are referenced here
 * and never closed.
 */
package fi.galrevel.pf.ui.base;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.realm.Realm;

public abstract class BaseViewModel extends androidx.databinding.BaseObservable {

    private final CompositeDisposable disposables = new CompositeDisposable();
    protected Realm realm;
    protected Realm searchableRealm;


    protected void add(Disposable disposable) {
        disposables.add(disposable);
    }


    public void destroy() {
        disposables.dispose();
    }


    public void setRealm(Realm realm) {
        this.realm = realm;
    }


    public void setSearchableRealm(Realm searchableRealm) {
        this.searchableRealm = searchableRealm;
    }

}
