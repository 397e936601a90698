/*
 * Checks that the download options screen and ConnectionPolicy agree. Choosing the second option
 * restricts downloads to unmetered networks. App.isConnectedAndAllowed then answers by the active
 * network type, which the ConnectivityManager shadow sets. The choice survives reopening the
 * screen.
 */
package fi.galrevel.pf.ui.downloadOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;

import java.time.Duration;

import network.ConnectionPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadOptionsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Replaces the active network with a connected one of the given type; isConnectedAndAllowed
     * reads it at the time of each call.
     */
    private void connect(int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static RecyclerView openOptions() {
        DownloadOptionsActivity activity = Robolectric.buildActivity(DownloadOptionsActivity.class).setup().get();
        // Idles 100 ms so the option rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.binding.recyclerView;
    }

    private static boolean isChecked(RecyclerView options, int index) {
        // An option counts as chosen when its check view is visible; index is a child index, not
        // an adapter position.
        return options.getChildAt(index).findViewById(R.id.optionCheck).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theChosenOptionIsWhatConnectionPolicyAnswers() {
        RecyclerView options = openOptions();
        connect(ConnectivityManager.TYPE_MOBILE);

        // Any network until the user chooses otherwise.
        assertEquals(2, options.getChildCount());
        assertTrue(isChecked(options, 0));
        assertTrue(App.isConnectedAndAllowed(context));

        // The second row is the unmetered-only option.
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(ConnectionPolicy.isUnmeteredOnly(context));
        assertFalse(App.isConnectedAndAllowed(context));
        connect(ConnectivityManager.TYPE_WIFI);
        assertTrue(App.isConnectedAndAllowed(context));

        // The check moved, and the screen opened again shows the saved choice.
        assertFalse(isChecked(options, 0));
        // A new activity instance must read the saved choice back.
        assertTrue(isChecked(openOptions(), 1));

        // Choosing the first option again lifts the restriction, so a mobile network is allowed
        // once more.
        options.getChildAt(0).performClick();
        connect(ConnectivityManager.TYPE_MOBILE);
        assertFalse(ConnectionPolicy.isUnmeteredOnly(context));
        assertTrue(App.isConnectedAndAllowed(context));
    }
}
