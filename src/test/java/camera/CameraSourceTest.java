/*
 * Checks that the camera source feeds camera frames to a barcode detector and hands it decoded
 * values. Each test first picks what the camera sees: cameraSees draws a barcode image and points
 * CameraDevice.IMAGE_PROPERTY at it, or leaves the property unset so there is no camera. Then
 * build makes a source the way the scan screen does. The detector's processor pushes one string
 * per frame into the found queue, and the tests poll that queue with timeouts. tearDown releases
 * the source and clears the property, so no frames or images carry over into the next test.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.hardware.Camera;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scan screen's camera source: camera frames to the barcode detector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraSourceTest {
  /**
   * Filled from the detector's thread and polled from the test thread, so it must be a thread-safe
   * queue; it holds an empty string for each frame in which nothing was detected.
   */
  private final BlockingQueue<String> found = new LinkedBlockingQueue<>();
  private CameraSource source;

  /**
   * Runs even when a test fails; a source that fails in build or start leaves source null or holds
   * a camera that release must free.
   */
  @After public void tearDown() {
    if (source != null) {
      source.release();
    }
    // Without this, the next test's camera would still see this test's image, and the no-camera
    // test would start.
    System.clearProperty(CameraDevice.IMAGE_PROPERTY);
  }

  /** A source as the scan screen builds it, whose detector reports each frame's barcode. */
  private CameraSource build() {
    Detector<Barcode> detector = new BarcodeDetector.Builder(RuntimeEnvironment.getApplication())
        .build();
    detector.setProcessor(new Detector.Processor<Barcode>() {
      @Override public void release() {
      }

      // Takes only the first detected barcode, so a frame holding several barcodes reports just
      // one of them.
      @Override public void receiveDetections(Detector.Detections<Barcode> detections) {
        found.add(detections.getDetectedItems().size() == 0 ? ""
            : detections.getDetectedItems().valueAt(0).displayValue);
      }
    });
    // Assigned to the field before start, so tearDown can release it even if start throws.
    source = new CameraSource.Builder(RuntimeEnvironment.getApplication(), detector)
        .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
        .setRequestedPreviewSize(1024, 768)
        .setRequestedFps(30.0f)
        .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
        .setFlashMode(null)
        .build();
    return source;
  }

  /** Points the camera at an EAN-13 of the 12 digits (the check digit is added). */
  public static void cameraSees(String digits) throws Exception {
    // The writer adds the EAN-13 check digit to the 12 digits. For 704626123456, the odd places
    // sum to 22 and the even places to 24, times 3 is 72, for 94 in all. The check digit is (10 -
    // 94 % 10) % 10 = 6.
    BitMatrix bars = new EAN13Writer().encode(digits, BarcodeFormat.EAN_13, 480, 360);
    BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < bars.getHeight(); y++) {
      for (int x = 0; x < bars.getWidth(); x++) {
        // Set bits are bars and are drawn black; every other pixel is white.
        image.setRGB(x, y, bars.get(x, y) ? 0 : 0xffffff);
      }
    }
    File file = File.createTempFile("frame", ".png");
    file.deleteOnExit();
    ImageIO.write(image, "png", file);
    // Must be called before start, because the camera device is expected to read its frames from
    // the image this property names.
    System.setProperty(CameraDevice.IMAGE_PROPERTY, file.getPath());
  }

  @Test public void framesHoldingAnEanReachTheDetectorDecoded() throws Exception {
    cameraSees("704626123456");

    build().start();

    // The check digit is part of the decoded value.
    assertEquals("7046261234566", found.poll(10, TimeUnit.SECONDS));
    // Stopped, it sends no more frames; started again, it does.
    source.stop();
    // Frames decoded before stop took effect may already be in the queue, so the queue is emptied
    // before the silence is checked.
    found.clear();
    // poll returns null only if nothing arrived within the 300 ms.
    assertEquals(null, found.poll(300, TimeUnit.MILLISECONDS));
    source.start();
    assertEquals("7046261234566", found.poll(10, TimeUnit.SECONDS));
  }

  /**
   * No image property is set here, so no camera is available.
   */
  @Test public void withoutACameraStartFailsAndSendsNothing() throws Exception {
    try {
      build().start();
      fail("started without a camera");
    } catch (IOException expected) {
      // The scan screen releases the source on this and does not try it again.
    }
    // Even though start failed, the detector must not have received any frame.
    assertEquals(null, found.poll(300, TimeUnit.MILLISECONDS));
  }
}
