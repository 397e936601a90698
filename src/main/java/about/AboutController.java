/*
 * Opens this app's page in the app store when the about screen's button is pressed. The page is
 * found by the package name of the context given at construction.
 */
package about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fi.galrevel.pf.ui.base.BaseViewModel;

/**
 * The about screen's button: the app's page in the app store, found by the package name, where
 * the user can rate the app.
 */
public class AboutController extends BaseViewModel {

    private final Context context;

    public AboutController(Context context) {
        this.context = context;
    }

    public void onButtonClicked() {
        // The id parameter is always this app's own package name, so the store page shown is
        // always this app's.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }
}
