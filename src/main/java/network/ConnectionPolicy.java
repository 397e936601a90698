/*
 * Reads and writes one boolean in private SharedPreferences. isAllowed combines that flag with
 * ConnectivityManager's metered check: with the flag off every network passes, and with it on only
 * an active network that is not metered passes.
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

/**
 * The networks the data updates may use, as chosen on the download options screen: any network,
 * or unmetered ones (Wi-Fi) only. Kept under "unmetered_only" in the "download_options"
 * preferences; any network until the user chooses otherwise.
 */
public final class ConnectionPolicy {

    private static final String STORE_NAME = "download_options";
    private static final String KEY_UNMETERED_ONLY = "unmetered_only";

    private ConnectionPolicy() {
    }

    private static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the preference file readable only by this app.
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isUnmeteredOnly(Context context) {
        // Returns false until setUnmeteredOnly first writes the key.
        return getPrefs(context).getBoolean(KEY_UNMETERED_ONLY, false);
    }

    /**
     * apply() writes asynchronously; reads in this process see the new value at once. The worker
     * takes it up only when DownloadWorker.schedule runs again.
     */
    public static void setUnmeteredOnly(Context context, boolean unmeteredOnly) {
        getPrefs(context).edit()
                .putBoolean(KEY_UNMETERED_ONLY, unmeteredOnly)
                .apply();
    }

    /**
     * Whether the active network may be used for a download. Callers check first that a network
     * is present; with unmetered only chosen, a metered one (mobile data) is refused.
     */
    public static boolean isAllowed(Context context) {
        // The flag is checked first, so the connectivity service is consulted only when unmetered
        // only is chosen.
        if (!isUnmeteredOnly(context)) {
            return true;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return !connectivityManager.isActiveNetworkMetered();
    }
}
