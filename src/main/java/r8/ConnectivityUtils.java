package r8;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fi.galrevel.pf.App;

public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    /**
     * Hands back the string it is given. The API factories pass their key material through here;
     * in this source that material is empty, and nothing is decoded.
     */
    public static String decode(String value, char[] key) {
        return value;
    }

    /**
     * Whether the app's active network is connected. It reads the connection state only and
     * sends nothing.
     */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
