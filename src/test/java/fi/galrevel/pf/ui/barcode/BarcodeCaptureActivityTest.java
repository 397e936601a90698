/*
 * Drives BarcodeCaptureActivity with a camera whose frames come from the image named in a system
 * property that cameraSees sets, and checks what a decoded code leads to. scan idles the main
 * looper, optionally grants the camera permission and builds the activity; tearDown takes the
 * activity down and clears the property so the next test starts without an image. Outcomes are
 * awaited with waitFor because they are not ready when setup returns.
 */
package fi.galrevel.pf.ui.barcode;

import static camera.CameraSourceTest.cameraSees;
import static fi.galrevel.pf.ui.document.DocumentData.list;
import static fi.galrevel.pf.ui.document.DocumentData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import camera.CameraDevice;

import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Vnr;
import fi.galrevel.pf.ui.document.DocumentActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Scanning: camera frames (an image file) through the detector to a document or "no results". */
@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureActivityTest {
  /**
   * Kept so tearDown can pause, stop and destroy the activity; it stays null in a test that never
   * calls scan.
   */
  private ActivityController<BarcodeCaptureActivity> controller;

  @After public void tearDown() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
    System.clearProperty(CameraDevice.IMAGE_PROPERTY);
  }

  private BarcodeCaptureActivity scan(boolean cameraAllowed) {
    // The startup task initialises the realms once App.onCreate has returned.
    shadowOf(Looper.getMainLooper()).idle();
    if (cameraAllowed) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }
    // setup drives the activity through create, start and resume before it is returned.
    controller = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup();
    return controller.get();
  }

  @Test public void gtinHoldingTheVnrOfADocumentOpensIt() throws Exception {
    // 704626 is the NTIN-13 prefix; the VNR follows it.
    shadowOf(Looper.getMainLooper()).idle();
    // Document 7 holds only VNR 123456, so the scanned code can reach it solely through the VNR
    // after the prefix.
    try (Realm realm = Realm.getDefaultInstance()) {
      realm.executeTransaction(r -> {
        Vnr vnr = new Vnr();
        vnr.realmSet$number("123456");
        Document document = new Document();
        document.realmSet$documentId(7);
        document.realmSet$type("spc");
        document.realmSet$title("Burana 400 mg");
        document.realmSet$vnrs(list(vnr));
        r.copyToRealm(document);
      });
    }
    cameraSees("704626123456");

    BarcodeCaptureActivity activity = scan(true);
    // Peeked, not taken: waitFor tests the condition once more after the loop.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent opened = shadowOf(activity).getNextStartedActivity();

    assertEquals(DocumentActivity.class.getName(), opened.getComponent().getClassName());
    // The document id travels in the documentResultId extra; -1 would mean the extra is missing.
    assertEquals(7, opened.getIntExtra("documentResultId", -1));
  }

  @Test public void unknownCodeShowsNoResultsAndClosingItRearmsScanning() throws Exception {
    // This code is expected to match no stored document.
    cameraSees("641234567890");
    BarcodeCaptureActivity activity = scan(true);

    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(app.res.StringIds.no_results),
        shadowOf(dialog).getMessage().toString());
    // No screen is started alongside the dialog.
    assertNull(shadowOf(activity).getNextStartedActivity());

    // Until it is closed, later frames show nothing more; closing it lets the next one count.
    ShadowAlertDialog.reset();
    // The pause lets further frames be decoded while the dialog is still open, so the null check
    // below shows they raised no new dialog.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // Closing the dialog with its positive button re-enables handling, so the same code raises a
    // new dialog.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
  }

  @Test public void deniedCameraPermissionClosesTheScreen() {
    BarcodeCaptureActivity activity = scan(false);
    // Without the grant, the activity asks for the camera permission during setup.
    assertNotNull(shadowOf(activity).getLastRequestedPermission());

    // A denial is fed straight to the permission callback; the screen must then be finishing.
    activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA},
        new int[] {PackageManager.PERMISSION_DENIED});

    assertTrue(activity.isFinishing());
  }
}
