/*
 * Base activity that wraps its context with ViewPump, counts resumed activities in a static
 * counter, lazily builds a per-activity DI component and collects Rx subscriptions, all disposed
 * in onDestroy. In onCreate it creates a storage broadcast receiver and subscribes to its events.
 * It registers the receiver in onStart and unregisters it in onStop, so events arrive only while
 * the activity is started. When an event arrives and the current storage is no longer available,
 * the user sees a centered toast and the process exits five seconds later.
 */
package fi.galrevel.pf.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.di.ActivityComponent;
import app.di.ActivityComponentFactory;
import app.di.AppComponent;

import fi.galrevel.pf.App;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import modules.ActivityModule;

import timber.log.Timber;

import receiver.StorageBroadcastReceiver;

import app.res.StringIds;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared by every subclass: it goes up in onResume and down in onPause. For example, A resumes
     * (1), then B opens: A pauses (0) and B resumes (1).
     */
    private static int RUNNING_COUNT = 0;
    private ActivityComponent activityComponent;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private StorageBroadcastReceiver storageBroadcastReceiver;


    /**
     * Returns true if some activity of the app is currently resumed.
     */
    public static boolean IsSomeActivityRunning() {
        return RUNNING_COUNT > 0;
    }


    private AppComponent appComponent() {
        return App.getInstance().getAppComponent();
    }


    private void registerStorageReceiver() {
        // Matches three media-loss actions. The "file" data scheme is needed because media
        // broadcasts carry a data URI, and a filter with no scheme only matches intents without
        // data.
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addDataScheme("file");
        registerReceiver(storageBroadcastReceiver, filter);
    }


    private void unregisterStorageReceiver() {
        unregisterReceiver(storageBroadcastReceiver);
    }


    /**
     * Runs for every receiver event; if the current storage is still available, the event is only
     * logged.
     */
    private void warnUserAndCloseApp(String message) {
        Timber.d("warnUserAndCloseApp: %s", message);
        if (!App.getInstance().storageManager.isCurrentAvailable()) {
            Timber.w("We lost the storage!!");
            Toast toast = Toast.makeText(this, StringIds.storageLostMessage, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Stops further storage events reaching this activity, so no more toasts or exit
            // timers are started.
            unregisterStorageReceiver();
            // The timer goes into the activity's disposables, so destroying the activity within
            // the five seconds cancels the exit; when it fires, Runtime.exit(0) ends the whole
            // process.
            disposables.add(
                Observable.timer(5, TimeUnit.SECONDS)
                    .subscribe(o -> Runtime.getRuntime().exit(0), Timber::e)
            );
        }
    }


    /**
     * Built on the first call and cached for the activity's lifetime; the ActivityModule receives
     * this activity.
     */
    protected ActivityComponent activityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.builder()
                .setAppComponent(appComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
        }
        return activityComponent;
    }


    /**
     * Subscriptions added here are disposed in onDestroy. Once the composite is disposed, RxJava
     * disposes any later addition immediately.
     */
    protected void add(Disposable disposable) {
        disposables.add(disposable);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // ViewPump's inflation interceptors then apply to views inflated through this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onStart, which registers it; the event subscription logs errors instead
        // of crashing.
        storageBroadcastReceiver = new StorageBroadcastReceiver();
        disposables.add(storageBroadcastReceiver
            .events
            .subscribe(this::warnUserAndCloseApp, Timber::e));
    }


    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        RUNNING_COUNT--;
        super.onPause();
    }


    @Override
    protected void onResume() {
        RUNNING_COUNT++;
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();
        registerStorageReceiver();
    }


    @Override
    protected void onStop() {
        super.onStop();
        unregisterStorageReceiver();
    }

}
