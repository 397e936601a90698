/*
 * Runs a once-a-day background download of updated data through WorkManager and shows a foreground
 * notification with progress and a cancel action while it runs. schedule enqueues one unique
 * periodic job under UNIQUE_JOB_NAME, and cancelDownload and isDownloadRunning look up the same
 * name. doWork checks network, the app instance, open activities and storage before it posts a 0%
 * notification and calls performDownload, which blocks on an RxJava stream. The notice API client
 * reports progress to onProgress, and onStopped emits on stopSignal so the blocking stream ends
 * early.
 */
package fi.galrevel.pf.data;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import fi.galrevel.pf.App;
import fi.galrevel.pf.ui.base.BaseActivity;

import network.ConnectionPolicy;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.res.DrawableIds;
import app.res.StringIds;

import logging.ErrorReporter;

import connectivity.ConnectivityUtils;

import logging.Logger;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.api.ApiClientFactory;
import app.api.NoticeApi;
import app.api.ProgressListener;
import app.api.RealmApi;

/**
 * A worker that downloads updated data in the background.
 */
public class DownloadWorker extends Worker {

    /**
     * Unique work name shared by schedule, cancelDownload and isDownloadRunning, so at most one
     * periodic job exists under it.
     */
    private static final String UNIQUE_JOB_NAME = "PF Download";
    /**
     * Handed to the notice API client so that download progress reaches onProgress.
     */
    private final ProgressListener progressListener;
    /**
     * Last whole percent shown; -1 means nothing shown yet, so the first callback, even at 0%,
     * updates the notification.
     */
    private long lastProgress = -1;

    /**
     * Emits when the work is stopped; takeUntil in performDownload completes the download stream
     * on its first item.
     */
    private final PublishSubject stopSignal = PublishSubject.create();
    private final NotificationManager notificationManager;

    public DownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
        progressListener = this::onProgress;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Integer division truncates, e.g. read 512 of total 2048 gives 51200 / 2048 = 25. The
     * notification is rebuilt only when the whole percent changes, so a download makes at most
     * about 101 updates however many chunks arrive. The done flag is ignored.
     */
    private void onProgress(long read, long total, boolean done) {
        long percent = (read * 100) / total;
        if (percent != lastProgress) {
            lastProgress = percent;
            Logger.debug("Progress %d%%", percent);
            setForegroundAsync(createProgressNotification((int) percent));
        }
    }


    /**
     * CANCEL_AND_REENQUEUE replaces any job already queued under the same name, so each call
     * restarts the 5-minute initial delay and the daily period with fresh constraints.
     */
    public static void schedule(Context context) {
        Logger.debug("Scheduling download");


        // Uses UNMETERED when the connection policy allows only unmetered networks, and any
        // connected network otherwise.
        NetworkType networkType = ConnectionPolicy.isUnmeteredOnly(context)
                ? NetworkType.UNMETERED
                : NetworkType.CONNECTED;

        Constraints constraints = new Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(networkType)
                .setRequiresStorageNotLow(true)
                .build();

        // A period of one day, with the first run no sooner than 5 minutes after enqueueing.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(DownloadWorker.class,
                1,
                TimeUnit.DAYS)
                .setInitialDelay(5, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(UNIQUE_JOB_NAME,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest);
    }

    @SuppressWarnings("WeakerAccess")
    public static void cancelDownload(Context context) {
        Logger.debug("cancel");
        WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_JOB_NAME);
    }

    /**
     * On API 26 and above a notification needs a channel. Calling createNotificationChannel again
     * with the same id does not add a second channel, so this can run on every update.
     */
    private void ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)  {
            // This channel id must match the one passed to the builder in
            // createProgressNotification.
            NotificationChannel c = new NotificationChannel("PF download",
                    getApplicationContext().getString(StringIds.notificationChannelName),
                    NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(c);
        }
    }

    /**
     * A value of 100 counts as finished: the title switches to the completion text, the progress
     * bar is marked indeterminate and the cancel action is left out. Ongoing means the user cannot
     * swipe the notification away.
     */
    private ForegroundInfo createProgressNotification(int percent) {
        boolean finished = percent == 100;
        Context context = getApplicationContext();
        String title = context.getString(finished ? StringIds.downloadComplete : StringIds.downloadInProgress);
        String cancel = context.getString(StringIds.cancel);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ensureNotificationChannel();

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "PF download")
                .setContentTitle(title)
                .setTicker(title)
                .setSmallIcon(DrawableIds.notificationIcon)
                .setOngoing(true)
                .setProgress(100, percent, finished);

        if (!finished) {
            // WorkManager's cancel intent for this work id; tapping it stops the worker, which
            // leads to onStopped.
            PendingIntent intent = WorkManager.getInstance(context).createCancelPendingIntent(getId());
            notification.addAction(android.R.drawable.ic_delete, cancel, intent);
        }

        // Notification id 1 is fixed, so each update replaces the same notification.
        return new ForegroundInfo(1, notification.build());
    }

    /**
     * prepareUpdate runs before the API clients are fetched. The call blocks the worker thread
     * until the stream completes, fails or stopSignal fires. Stream errors become Result.failure
     * instead of throwing, and the result is only logged, not returned.
     */
    private void performDownload(App app) {
        Logger.debug("Starting download");
        Context context = getApplicationContext();
        app.prepareUpdate();

        RealmApi realmApi = app.getAppComponent().getApiService();
        NoticeApi noticeApi = ApiClientFactory.createNoticeApi(context, progressListener);
        // Reset so the first progress callback of this run always updates the notification.
        lastProgress = -1;
        // Emitted items are discarded; a normal end or a stop yields success, and any error yields
        // failure.
        Result result = ConnectivityUtils.downloadUpdates(context, realmApi, noticeApi)
                .subscribeOn(Schedulers.io())
                .takeUntil(stopSignal)
                .ignoreElements()
                .toSingleDefault(Result.success())
                .onErrorReturnItem(Result.failure())
                .blockingGet();
        Logger.debug("Update completed");
        Logger.debug("Result: %s", result);
    }

    /**
     * Blocks on the WorkInfo future and looks only at the first entry. It returns false when there
     * is no job, or after reporting the exception when the lookup fails or is interrupted.
     */
    public static boolean isDownloadRunning(Context context) {
        try {
            List<WorkInfo> workInfos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(UNIQUE_JOB_NAME).get();
            return !workInfos.isEmpty() && workInfos.get(0).getState() == WorkInfo.State.RUNNING;
        } catch (ExecutionException | InterruptedException e) {
            ErrorReporter.logException(e);
            return false;
        }
    }

    @Override
    public void onStopped() {
        Logger.debug("onStopped");
        stopSignal.onNext(true);
    }

    @Override
    public Result doWork() {
        Logger.debug("doWork");
        if (!App.isConnectedAndAllowed(getApplicationContext())) {
            Logger.debug("No network connection. Not updating");
            return Result.retry();
        }

        App app = App.getInstance();
        if (app == null) {
            ErrorReporter.logException(new RuntimeException("App isn't running even though DownloadWorker is!"));
            return Result.retry();
        }

        if (BaseActivity.IsSomeActivityRunning()) {
            Logger.debug("Activity running. Not updating");
            return Result.success();
        }

        if (!app.storageManager.isCurrentAvailable()) {
            Logger.warning("Storage device is not available. Won't update");
            return Result.retry();
        }

        // Promotes the work to the foreground with a 0% notification before the blocking download
        // starts.
        setForegroundAsync(createProgressNotification(0));

        try {
            performDownload(app);
            return Result.success();
        } catch (Exception e) {
            ErrorReporter.logError(e, "Updating failed");
            return Result.failure();
        }
    }
}
