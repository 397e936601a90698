/*
 * Takes the splash screen through getting the data ready. start chooses between a download and
 * going straight to the notices; download feeds step numbers from
 * ConnectivityUtils.downloadUpdates into showStep and on completion calls loadNotices, which
 * merges both notice loaders and sets finished once they end. The public observable fields are
 * read by the layout and by SplashActivity, and every subscription is handed to add from
 * BaseViewModel.
 */
package fi.galrevel.pf.ui.splash;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.api.ApiClientFactory;
import app.api.RealmApi;
import app.res.StringIds;

import documents.DocumentActions;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationLoader;
import fi.galrevel.pf.ui.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import logging.Logger;

import connectivity.ConnectivityUtils;

/**
 * The launcher's steps: the medicine database downloaded (or updated), saved and indexed, then the
 * safety information and shortage notifications loaded. step is the step under way, message its
 * text, title the download's percentage. A failed download hides the progress and shows the retry
 * button (enabled) with the failure in title, the line under it; finished turns true when the
 * search screen may open.
 */
public class SplashViewModel extends BaseViewModel {

    /**
     * The download's three steps, then the notices.
     */
    public static final int STEP_NOTICES = ConnectivityUtils.STEP_INDEX + 1;

    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    public final ObservableInt step = new ObservableInt(0);
    public final ObservableBoolean finished = new ObservableBoolean(false);

    private final RealmApi realmApi;
    private final SafetyInformationLoader safetyInformationLoader;
    private final ShortageNotificationLoader shortageNotificationLoader;
    private final Context context;

    public SplashViewModel(DocumentActions documentActions, RealmApi realmApi,
                           SafetyInformationLoader safetyInformationLoader,
                           ShortageNotificationLoader shortageNotificationLoader, Context context) {
        this.realmApi = realmApi;
        this.safetyInformationLoader = safetyInformationLoader;
        this.shortageNotificationLoader = shortageNotificationLoader;
        this.context = context;
    }

    /**
     * Downloads when there is no data yet or when staleData asks for an update; otherwise only
     * the notices are loaded.
     */
    public void start(boolean staleData) {
        App.getInstance().prepareUpdate();
        // Example: start(false) with a Metadata row present goes straight to loadNotices, while
        // start(true) downloads even when data exists.
        if (staleData || !hasData()) {
            download();
        } else {
            loadNotices();
        }
    }

    public void retryUpdate() {
        // Disabled first, so the retry button cannot start a second download while this one runs.
        enabled.set(false);
        download();
    }

    private static boolean hasData() {
        // A stored Metadata row is taken as proof that the database is present; try-with-resources
        // closes the Realm instance before the result is returned.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Metadata.class).findFirst() != null;
        }
    }

    private void download() {
        // Restores the progress and clears the failure text a previous attempt may have left, so a
        // retry looks like a first try.
        visible.set(true);
        // The progress listener later fills title with read * 100 / total, e.g. 512 of 2048 read
        // gives 25.
        title.set(null);
        // Step numbers emitted by downloadUpdates go to showStep, an error goes to
        // onDownloadFailed, and completion continues to loadNotices.
        showStep(ConnectivityUtils.STEP_DOWNLOAD);
        // The listener is called on the download's thread; the fields pass the change to the
        // binding, which rebinds on the main thread.
        add(ConnectivityUtils.downloadUpdates(context, realmApi, ApiClientFactory.createNoticeApi(context,
                        (read, total, done) -> title.set(context.getString(StringIds.splashProgress, (int) (read * 100 / total)))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStep, this::onDownloadFailed, this::loadNotices));
    }

    private void onDownloadFailed(Throwable error) {
        Logger.logException(error, "Downloading the database failed");
        // Nothing retries on its own; the user has to press the enabled button, which calls
        // retryUpdate.
        visible.set(false);
        title.set(context.getString(StringIds.splashFailed));
        enabled.set(true);
    }

    /**
     * The notices are not needed to search, and the search screen loads them again on resume, so
     * a failure here is logged and the search screen opens all the same.
     */
    private void loadNotices() {
        // title may still hold the last download percentage, so it is cleared here.
        showStep(STEP_NOTICES);
        title.set(null);
        // ignoreElements keeps only completion, so the loaders' values are not used here. An error
        // from either loader ends the merge early and disposes the other, and onErrorComplete
        // returning true turns it into completion, so finished is set in either case.
        add(Observable.merge(safetyInformationLoader.loadIfNecessary(), shortageNotificationLoader.loadIfNecessary())
                .ignoreElements()
                .onErrorComplete(error -> {
                    Logger.logException(error, "Loading the notices failed");
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finished.set(true)));
    }

    private void showStep(int current) {
        // Any step that is not one of the three download steps shows the notices text,
        // STEP_NOTICES included.
        step.set(current);
        message.set(context.getString(current == ConnectivityUtils.STEP_DOWNLOAD ? StringIds.splashStepDownload
                : current == ConnectivityUtils.STEP_SAVE ? StringIds.splashStepSave
                : current == ConnectivityUtils.STEP_INDEX ? StringIds.splashStepIndex
                : StringIds.splashStepNotices));
    }
}
