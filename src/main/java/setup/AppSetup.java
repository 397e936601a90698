/*
 * Configures logging once per process, based on the application's debuggable flag.
 */
package setup;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import timber.log.Timber;

/**
 * The first step of App.onCreate: plants Timber's tree, so the Logger facade's messages go
 * somewhere. Debuggable builds log everything to logcat; release builds plant no tree and stay
 * silent.
 */
public final class AppSetup {

    private AppSetup() {
    }

    public static void init(Application application) {
        // FLAG_DEBUGGABLE reflects the manifest's debuggable setting, so the check follows the
        // build. The bitwise AND isolates that one bit from the other flags.
        boolean debuggable =
                (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Planted once per process; onCreate runs once, but a second tree would double every line.
        if (debuggable && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
