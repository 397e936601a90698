/*
 * Checks how the App class starts: in the main process it builds its dependency component and
 * storage manager, and in a secondary process it skips that setup.
 */
package fi.galrevel.pf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Process;

import app.di.AppComponent;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostCreatesAppFromTheManifestAndBuildsItsComponent() {
        // Robolectric creates the App from the manifest and calls onCreate before the test runs.
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, App.getInstance());
        AppComponent component = app.getAppComponent();
        assertNotNull(component);
        assertNotNull(app.storageManager);
        // App-wide stores are cached by the component; the tracker is built per call.
        assertSame(component.getSafetyNoticeStore(), component.getSafetyNoticeStore());
        assertSame(component.getSkipDate(), component.getSkipDate());
        assertSame(app, component.getContext());
        assertNotNull(component.getAnalytics());
        // The default font Calligraphy is set up with is in the app's assets.
        assertNotNull(TypefaceUtils.load(app.getAssets(), "fonts/OpenSans-Regular.ttf"));
    }

    @Test
    public void aSecondaryProcessSkipsStartup() throws Exception {
        // The process list is replaced so the App sees itself running as the ":remote" process,
        // under this process's own pid.
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                "fi.galrevel.pf:remote", Process.myPid(), null);
        shadowOf((ActivityManager) base.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));

        App app = new App();
        // attachBaseContext is protected, so it is called through reflection to attach a context
        // the way the system would before onCreate.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, base);
        app.onCreate();

        // The instance is still set even though the rest of startup was skipped.
        assertSame(app, App.getInstance());
        assertNull(app.getAppComponent());
        assertNull(app.storageManager);
    }
}
