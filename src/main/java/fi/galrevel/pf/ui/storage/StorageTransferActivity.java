/*
 * Moves the data once per launch of this screen. onCreate reads the target path from the intent
 * and calls transfer, which shows progress and runs App.moveRealmsTo on an io thread. showResult
 * then shows done or failed and schedules restartApp three seconds later; each subscription is
 * handed to add, and onDestroy releases the view model.
 */
package fi.galrevel.pf.ui.storage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProgressBinding;
import app.headers.Tracker;
import app.res.LayoutIds;
import app.res.StringIds;

import fi.galrevel.pf.App;
import fi.galrevel.pf.ui.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import viewmodel.ProgressViewModel;

/**
 * Moves the three realms to the chosen storage location and shows how it went, then starts the
 * app again. It holds no realm itself, so it is no drawer screen.
 */
public class StorageTransferActivity extends BaseActivity {

    /**
     * The one key createIntent and onCreate share for the target path.
     */
    private static final String EXTRA_PATH = "storage_path";

    ProgressViewModel viewModel;
    Tracker tracker;

    ProgressBinding binding;

    /**
     * Starts in a new task: the screens of the old one close and, with them, the realms they
     * hold, which App.moveRealmsTo needs closed.
     */
    public static Intent createIntent(Context context, String path) {
        // CLEAR_TASK only takes effect together with NEW_TASK, which is why both flags are set.
        Intent intent = new Intent(context, StorageTransferActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_PATH, path);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model is bound below.
        activityComponent().injectStorageTransfer(this);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_storage_transfer);
        binding.setViewModel(viewModel);

        // A missing extra gives a null path, and new File(null) throws, so this screen has to be
        // opened through createIntent.
        transfer(new File(getIntent().getStringExtra(EXTRA_PATH)));
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }

    /**
     * The copy runs off the main thread. On failure App.moveRealmsTo has left the current
     * location as it was.
     */
    private void transfer(File target) {
        // Progress shows before the move is subscribed, so it is on screen from the first frame.
        viewModel.showProgress(StringIds.storageTransferRunning);

        add(Completable.fromAction(() -> App.getInstance().moveRealmsTo(target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> showResult(StringIds.storageTransferDone), t -> {
                    // Both outcomes lead to showResult and so to a restart; only the message
                    // differs.
                    Logger.logException(t, "Storage transfer failed");
                    showResult(StringIds.storageTransferFailed);
                }));
    }

    /**
     * The result stays on screen for a few seconds before the restart. Destroying this screen
     * first cancels the restart.
     */
    private void showResult(int messageId) {
        viewModel.showResult(messageId);

        // The timer fires on the main thread, so restartApp starts the activity from there.
        add(Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::restartApp, Logger::logError));
    }

    /**
     * The bookmark store, whose realm was closed for the move, lives as long as the process, so
     * the app starts again in a new one: the launch screen in a new task, then this process exits.
     */
    private void restartApp() {
        // The package's launch intent, with flags that clear any existing task, so the launcher
        // screen opens fresh.
        Intent intent = getPackageManager()
                .getLaunchIntentForPackage(getPackageName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Ending the process means nothing opened against the old location survives into the new
        // launch.
        Runtime.getRuntime().exit(0);
    }
}
