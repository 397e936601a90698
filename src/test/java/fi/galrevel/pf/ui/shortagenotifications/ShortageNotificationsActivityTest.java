/*
 * Opens the shortage notifications screen and checks that its info title shows the shortage info
 * title string.
 */
package fi.galrevel.pf.ui.shortagenotifications;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import fi.galrevel.pf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortageNotificationsActivityTest {

    /** The drawer's pick that opens this screen is DrawerActivityTest's. */
    @Test
    public void showsTheShortageInfo() {
        ShortageNotificationsActivity shortages = Robolectric.buildActivity(ShortageNotificationsActivity.class).setup().get();
        // Comparing against the string resource rather than a literal keeps the check valid in any
        // locale.
        assertEquals(shortages.getString(R.string.shortageInfoTitle),
                ((TextView) shortages.findViewById(R.id.infoTitle)).getText().toString());
    }
}
