package fi.galrevel.pf.ui.barcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.appbar.AppBarLayout;

import app.databinding.CameraPreviewBinding;
import app.headers.Tracker;
import app.res.StringIds;

import documents.DocumentActions;

import camera.CameraSource;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.base.DrawerActivity;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.navigation.Screen;

import timber.log.Timber;

/**
 * Scans barcodes with the rear facing camera and opens the document matching a scanned code.
 */
public final class BarcodeCaptureActivity extends DrawerActivity {
  /**
   * Ensures only one detection opens a result. The first to flip it wins. It is reset on resume
   * and when the no-results dialog closes.
   */
  private AtomicBoolean resultHandled = new AtomicBoolean(false);
  private boolean scanEnabled = true;
  private CameraPreviewBinding binding;
  private CameraSource cameraSource;

  @Inject DocumentActions resultRouter;
  @Inject Tracker analyticsTracker;

  /**
   * These extras are read in onCreate and again after the camera permission is granted.
   */
  public static Intent newIntent(Activity activity, boolean autoFocus, boolean useFlash) {
    Intent intent = new Intent(activity, BarcodeCaptureActivity.class);
    intent.putExtra("AUTO_FOCUS", autoFocus);
    intent.putExtra("USE_FLASH", useFlash);
    return intent;
  }

  /**
   * Initializes the UI and creates the detector pipeline.
   */
  @Override public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activityComponent().injectBarcodeCapture(this);
    setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    binding = CameraPreviewBinding.inflate(getLayoutInflater(), getContentFrame(), true);

    boolean autoFocus = getIntent().getBooleanExtra("AUTO_FOCUS", false);
    boolean useFlash = getIntent().getBooleanExtra("USE_FLASH", false);

    // Check for the camera permission before accessing the camera.  If the
    // permission is not granted yet, request permission.
    int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
    // Without the permission, the camera starts only from onRequestPermissionsResult once the
    // permission is granted. Denial finishes the activity.
    if (rc == PackageManager.PERMISSION_GRANTED) {
      startCamera(autoFocus, useFlash);
    } else {
      requestCameraPermission();
    }

    setTitle(StringIds.title_scan);
    setLongTitle(StringIds.title_scan);
    showBackButton(true);
  }

  private void startCamera(boolean autoFocus, boolean useFlash) {
    Context context = getApplicationContext();

    // A barcode detector is created and a processor is set to receive its detections.
    BarcodeDetector detector = new BarcodeDetector.Builder(context).build();
    detector.setProcessor(
        new Detector.Processor<Barcode>() {
          @Override public void release() {
          }

          @Override public void receiveDetections(Detector.Detections<Barcode> detections) {
            final SparseArray<Barcode> barcodes = detections.getDetectedItems();
            if (scanEnabled && barcodes.size() > 0) {
              // Handling is posted to the main thread because it opens documents and shows
              // dialogs.
              new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                  handleDetections(barcodes);
                }
              });
            }
          }

          private void handleDetections(SparseArray<Barcode> detections) {
            // Several posted batches can queue up; getAndSet lets only the first one through. Only
            // the first barcode of that batch is used.
            if (!resultHandled.getAndSet(true)) {
              handleBarcode(detections.valueAt(0));
            }
          }
        });

    // Scanning setup continues even when dependencies are missing. registerReceiver with a null
    // receiver returns the sticky low-storage intent only while storage is low.
    if (!detector.isOperational()) {
      Timber.w("Detector dependencies are not yet available.");

      // Check for low storage.
      IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
      boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

      if (hasLowStorage) {
        Toast.makeText(this, StringIds.low_storage_error, Toast.LENGTH_LONG).show();
        Timber.w(getString(StringIds.low_storage_error));
      }
    }

    // Creates the camera source.
    this.cameraSource =
        new CameraSource.Builder(getApplicationContext(), detector).setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1024, 768)
            .setRequestedFps(30.0f)
            .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
            .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
            .build();
  }

  private void handleBarcode(final Barcode barcode) {
    // A match opens the document; no match shows a dialog instead.
    Document doc = DocumentsManager.getDocument(realm, barcode.displayValue);
    if (doc != null) {
      analyticsTracker.searchBarcodeExact(barcode.displayValue);
      resultRouter.openDocument(new DocumentResult(doc));
    } else {
      analyticsTracker.searchBarcode(barcode.displayValue);
      new AlertDialog.Builder(this).setMessage(StringIds.no_results)
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              // Closing the dialog either way re-arms handling so the next scan counts.
              resultHandled.set(false);
            }
          })
          .setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
              resultHandled.set(false);
            }
          })
          .create()
          .show();
    }
  }

  /**
   * Restarts the camera.
   */
  @Override protected void onResume() {
    super.onResume();
    // Re-arms handling each time the screen returns, for example back from an opened document.
    resultHandled.set(false);
    scheduleScanEnable(1000, TimeUnit.MILLISECONDS);
    // Starts nothing while cameraSource is null, such as when the permission is still pending.
    startCameraSource();
    analyticsTracker.trackScreen(Screen.SCAN, this);
  }

  /**
   * Stops the camera.
   */
  @Override protected void onPause() {
    super.onPause();
    // The preview is stopped on every pause and released only on destroy, so onResume can restart
    // it.
    if (binding.preview != null) {
      binding.preview.stop();
    }
  }

  /**
   * Releases the resources associated with the camera source, the associated detector, and the
   * rest of the processing pipeline.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (binding.preview != null) {
      binding.preview.release();
    }
  }

  /**
   * Callback for the result from requesting permissions. This method is invoked for every call on
   * {@link ActivityCompat#requestPermissions(android.app.Activity, String[], int)}.
   * <p>
   * <strong>Note:</strong> It is possible that the permissions request interaction with the user is
   * interrupted. In this case you will receive empty permissions and results arrays which should be
   * treated as a cancellation.
   * </p>
   *
   * @param requestCode Request code for the permission request. The same code is filtered for in
   * {@link #onRequestPermissionsResult(int, String[], int[])}
   * @param permissions The requested permissions. Never null.
   * @param grantResults The grant results for the corresponding permissions which is either
   * {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}. Never
   * null.
   * @see #requestPermissions(String[], int)
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Results for other request codes are passed on to the superclass.
    if (requestCode != RC_HANDLE_CAMERA_PERM) {
      Timber.d("Got unexpected permission result: %s", requestCode);
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }

    // Empty result arrays mean the request was interrupted and are treated as a denial.
    if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Timber.d("Camera permission granted - initialize the camera source");

      boolean autoFocus = getIntent().getBooleanExtra("AUTO_FOCUS", false);
      boolean useFlash = getIntent().getBooleanExtra("USE_FLASH", false);
      startCamera(autoFocus, useFlash);
      return;
    }

    Timber.e("Permission not granted: results len = "
        + grantResults.length
        + " Result code = "
        + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

    // Nothing can be scanned without the camera, so the screen closes.
    finish();
  }

  //==============================================================================================
  // Camera Source Preview
  //==============================================================================================

  /**
   * Starts or restarts the camera source, if it exists.
   */
  private void startCameraSource() {

    // check that the device has play services available.
    int code = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(getApplicationContext());
    // Any other code shows a resolution dialog, but the camera start is still attempted.
    if (code != ConnectionResult.SUCCESS) {
      Dialog dlg =
          GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
      dlg.show();
    }

    if (cameraSource != null) {
      try {
        binding.preview.start(cameraSource);
      } catch (IOException e) {
        Timber.e(e, "Unable to start camera source.");
        // The source is released and cleared so later resumes do not try it again.
        cameraSource.release();
        cameraSource = null;
      }
    }
  }

  private void enableScan(Object ignored) {
    scanEnabled = true;
  }

  private void disableScan(Object ignored) {
    scanEnabled = false;
  }

  private void scheduleScanEnable(long delay, TimeUnit unit) {
    add(Observable.just(0)
        .doOnNext(this::disableScan)
        .delay(delay, unit)
        .subscribe(this::enableScan, Timber::e));
  }

  private static final int RC_HANDLE_GMS = 9001;
  /**
   * Must match the code checked in onRequestPermissionsResult.
   */
  private static final int RC_HANDLE_CAMERA_PERM = 2;

  /**
   * Requests the camera permission.
   */
  private void requestCameraPermission() {
    Timber.w("Camera permission is not granted. Requesting permission");

    final String[] permissions = new String[] {Manifest.permission.CAMERA};
    ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
  }
}
