/*
 * Compares the name of the running process with the process name declared in the application info.
 * The running name is found by matching this pid among the ActivityManager's running app
 * processes. When either name is unknown, shouldAbortStartup returns false, so startup goes ahead.
 */
package guard;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Tells App.onCreate whether to skip the app's initialisation in this process. The app runs its
 * startup only in its main process; a secondary process of the same package (one that a service or
 * a library runs in) gets no realms, components or fonts.
 */
public final class StartupGuard {

    private StartupGuard() {
    }

    /**
     * True when this process is not the application's main process. A process whose name cannot
     * be found is taken as the main one.
     */
    public static boolean shouldAbortStartup(Application application) {
        String mainProcess = application.getApplicationInfo().processName;
        String current = currentProcessName(application);
        // Both names must be known before startup is aborted; for example, current "app:worker"
        // against main "app" gives true.
        return current != null && mainProcess != null && !current.equals(mainProcess);
    }

    /**
     * Returns null when the service or its process list is unavailable, or when no entry carries
     * this pid.
     */
    private static String currentProcessName(Application application) {
        ActivityManager manager =
                (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =
                manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
