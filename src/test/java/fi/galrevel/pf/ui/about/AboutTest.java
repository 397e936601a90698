/*
 * Opens the about screen, lets the main looper run for 100 ms so the screen finishes filling in,
 * and checks the version text. It then clicks the third child of the container that holds the
 * about text and expects a view intent aimed at the app's store page.
 */
package fi.galrevel.pf.ui.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import fi.galrevel.pf.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndItsButtonOpensTheStorePage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("1.9.9 (79)", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());

        ViewGroup content = (ViewGroup) activity.findViewById(R.id.aboutText).getParent();
        content.getChildAt(2).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=fi.galrevel.pf", intent.getDataString());
    }
}
