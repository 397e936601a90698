/*
 * Checks that SkipDate keeps its date outside the instance: a fresh SkipDate reads zero
 * milliseconds before anything is stored, and a date set through one instance is read back by
 * another given the same context.
 */
package fi.galrevel.pf.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkipDateTest {

    @Test
    public void storedDateSurvivesANewInstanceAndDefaultsToEpoch() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(0L, new SkipDate().getDate(context).getTime());

        new SkipDate().setDate(context, new Date(123456789L));

        assertEquals(123456789L, new SkipDate().getDate(context).getTime());
    }
}
