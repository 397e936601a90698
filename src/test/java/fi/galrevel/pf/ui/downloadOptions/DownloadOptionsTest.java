package fi.galrevel.pf.ui.downloadOptions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import network.ConnectionPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import presenter.DownloadOptionsPresenter;
import viewmodel.NoticeViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadOptionsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void connect(int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static NoticeViewModel option(DownloadOptionsPresenter presenter, int index) {
        return (NoticeViewModel) presenter.items.get(index);
    }

    @Test
    public void theChosenOptionIsWhatConnectionPolicyAnswers() {
        DownloadOptionsPresenter presenter = new DownloadOptionsPresenter(context);
        connect(ConnectivityManager.TYPE_MOBILE);

        // Any network until the user chooses otherwise.
        assertTrue(option(presenter, 0).enabled.get());
        assertTrue(ConnectionPolicy.isAllowed(context));

        option(presenter, 1).onClick();

        assertTrue(ConnectionPolicy.isUnmeteredOnly(context));
        assertFalse(ConnectionPolicy.isAllowed(context));
        connect(ConnectivityManager.TYPE_WIFI);
        assertTrue(ConnectionPolicy.isAllowed(context));

        // The check moved, and the screen opened again shows the saved choice.
        assertFalse(option(presenter, 0).enabled.get());
        assertTrue(option(new DownloadOptionsPresenter(context), 1).enabled.get());

        option(presenter, 0).onClick();
        connect(ConnectivityManager.TYPE_MOBILE);
        assertFalse(ConnectionPolicy.isUnmeteredOnly(context));
        assertTrue(ConnectionPolicy.isAllowed(context));
    }
}
