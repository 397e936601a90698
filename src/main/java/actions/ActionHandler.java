/*
 * Turns the settings screen's four button presses into screen starts, all through the one context
 * held from construction. The first three open the storage, download-options and about screens.
 * The fourth relaunches the app from its launch screen in a fresh task, flagged to fetch the data
 * again.
 */
package actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import documents.DocumentActions;

import fi.galrevel.pf.ui.about.AboutActivity;
import fi.galrevel.pf.ui.base.BaseViewModel;
import fi.galrevel.pf.ui.downloadOptions.DownloadOptionsActivity;
import fi.galrevel.pf.ui.storage.StorageActivity;

/**
 * The settings screen's four buttons: storage location, download options, about, and updating
 * the data now. The context is the settings activity, which starts the screens without
 * FLAG_ACTIVITY_NEW_TASK.
 */
public class ActionHandler extends BaseViewModel {

    private final Context context;

    public ActionHandler(DocumentActions documentActions, Context context) {
        this.context = context;
    }

    public void onFirstButtonClicked() {
        context.startActivity(StorageActivity.createIntent(context));
    }

    public void onSecondButtonClicked() {
        // The context must be an Activity here and in the next handler, since it is cast to one;
        // any other kind of context fails with ClassCastException.
        context.startActivity(DownloadOptionsActivity.createIntent((Activity) context));
    }

    public void onThirdButtonClicked() {
        context.startActivity(AboutActivity.newIntent((Activity) context));
    }

    /**
     * Restarts at the app's launch screen in a new task, with the STALE_DATA extra that the
     * search screen's "update now" also sets, so the data is downloaded again there.
     */
    public void onFourthButtonClicked() {
        // CLEAR_TASK together with NEW_TASK empties the current task before the launch screen
        // starts, so back does not return to settings or any screen under it.
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("STALE_DATA", true);
        context.startActivity(intent);
    }
}
