package fi.galrevel.pf.ui.safetynotices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import fi.galrevel.pf.R;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.document.DocumentData;
import fi.galrevel.pf.ui.shortagenotifications.ShortageNotificationsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ShortageNotificationsActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @After
    public void stopServer() {
        SafetyData.stop(server);
    }

    @Test
    public void opensFromTheDrawer() throws Exception {
        server = SafetyData.serve(folder.getRoot(), "", "");
        SafetyInformationActivity activity = Robolectric.buildActivity(SafetyInformationActivity.class).setup().get();
        NavigationView drawer = DocumentData.find(activity.getWindow().getDecorView(), NavigationView.class);

        activity.onNavigationItemSelected(drawer.getMenu().findItem(ViewIds.navShortageNotifications));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortageNotificationsActivity.class.getName(), next.getComponent().getClassName());
        ShortageNotificationsActivity shortages = Robolectric.buildActivity(ShortageNotificationsActivity.class, next).setup().get();
        assertEquals(shortages.getString(R.string.shortageInfoTitle),
                ((TextView) shortages.findViewById(R.id.infoTitle)).getText().toString());
    }
}
