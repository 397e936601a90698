// Stand-in for GoogleApiAvailability (play-services-base).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * What the app uses of Google Play services, the barcode detector, is itself a stand-in within this
 * build, so it is available.
 */
public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    // This always returns SUCCESS in this stub, unlike the real method, which reports missing,
    // disabled or outdated Play services.
    return ConnectionResult.SUCCESS;
  }

  /** A dialog naming the error code; there is nothing to install that would resolve it. */
  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("Google Play services are not available (error " + errorCode + ").")
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
