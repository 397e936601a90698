package fi.galrevel.pf.ui.base;

import androidx.fragment.app.DialogFragment;

import app.di.ActivityComponent;
import app.di.ActivityComponentFactory;
import app.di.AppComponent;

import fi.galrevel.pf.App;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import modules.ActivityModule;

/**
 * DialogFragment base that mirrors the activity base. It lazily builds a DI component from the
 * host activity and holds Rx subscriptions, which are disposed in onDestroy before the superclass
 * runs.
 */
public abstract class BaseFragment extends DialogFragment {

    private ActivityComponent activityComponent;
    private final CompositeDisposable disposables = new CompositeDisposable();


    private AppComponent appComponent() {
        return App.getInstance().getAppComponent();
    }


    /**
     * getActivity() is read only on the first call, so that call must come while the fragment is
     * attached; otherwise the module gets null and the cached component keeps it.
     */
    protected ActivityComponent activityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.builder()
                .setAppComponent(appComponent())
                .setActivityModule(new ActivityModule(getActivity()))
                .build();
        }
        return activityComponent;
    }


    protected void add(Disposable disposable) {
        disposables.add(disposable);
    }


    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

}
