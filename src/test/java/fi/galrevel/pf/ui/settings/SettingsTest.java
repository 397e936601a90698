/*
 * Clicks the buttons that share a parent with the actions title and checks which screen each one
 * starts. The fifth child must restart the launch screen in a fresh task, with a flag asking for
 * new data.
 */
package fi.galrevel.pf.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import fi.galrevel.pf.R;
import fi.galrevel.pf.ui.about.AboutActivity;
import fi.galrevel.pf.ui.downloadOptions.DownloadOptionsActivity;
import fi.galrevel.pf.ui.storage.StorageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Each call takes one intent off the shadow's started-activity queue, so the calls pair with
     * the clicks in order. A click that starts nothing would make getComponent fail on null.
     */
    private static String clickAndGetStarted(ViewGroup buttons, int index, ShadowActivity shadow) {
        buttons.getChildAt(index).performClick();
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling for 100 ms lets posted work run before the buttons are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Buttons are addressed by their index within the title's parent, so reordering that
        // layout changes which screen each index is expected to open.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.actionsTitle).getParent();
        ShadowActivity shadow = shadowOf(activity);

        assertEquals(StorageActivity.class.getName(), clickAndGetStarted(buttons, 1, shadow));
        assertEquals(DownloadOptionsActivity.class.getName(), clickAndGetStarted(buttons, 2, shadow));
        assertEquals(AboutActivity.class.getName(), clickAndGetStarted(buttons, 3, shadow));

        // Update now: the launch screen in a new task, told that the data is to be downloaded.
        buttons.getChildAt(4).performClick();
        Intent update = shadow.getNextStartedActivity();
        assertEquals("fi.galrevel.pf.ui.splash.SplashActivity", update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra("STALE_DATA", false));
        // The mask ignores any other flags, so the check needs only that NEW_TASK and CLEAR_TASK
        // are both set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                update.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
