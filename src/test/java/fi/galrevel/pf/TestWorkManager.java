/*
 * Makes sure a WorkManager exists for the app exactly once per test sandbox. Its work runs
 * synchronously on the calling thread.
 */
package fi.galrevel.pf;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;

import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric starts no content providers, so the androidx.startup provider in the manifest that
 * sets WorkManager up on a device never runs. Screens that schedule the download call this first.
 */
public final class TestWorkManager {

    private TestWorkManager() {
    }

    public static void initialize() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // One WorkManager lives on for the whole sandbox once the first test has made it.
            WorkManager.getInstance(context);
        } catch (IllegalStateException notYet) {
            // SynchronousExecutor runs queued work at once on the calling thread, so tests need
            // not wait for work to finish.
            WorkManager.initialize(context,
                    new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        }
    }
}
