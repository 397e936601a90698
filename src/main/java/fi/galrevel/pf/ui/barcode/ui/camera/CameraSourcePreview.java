/*
 * A FrameLayout that holds at most one CameraSource: start swaps in and starts a source, stop
 * halts the current one, and release frees it and drops the reference, so a later start needs a
 * source again.
 */
package fi.galrevel.pf.ui.barcode.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

import camera.CameraSource;

/**
 * The camera preview area of the scan screen. It runs the camera source it is given with the
 * screen: started on resume, stopped on pause, released on destroy.
 */
public class CameraSourcePreview extends FrameLayout {
  private CameraSource cameraSource;

  public CameraSourcePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Starts the source; the one started before, if another, is stopped first. */
  public void start(CameraSource cameraSource) throws IOException {
    // Starting the same source again skips stop and calls start on it directly.
    if (this.cameraSource != null && this.cameraSource != cameraSource) {
      stop();
    }
    this.cameraSource = cameraSource;
    cameraSource.start();
  }

  public void stop() {
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  /** Releases the source and with it the detector; the preview holds none afterwards. */
  public void release() {
    if (cameraSource != null) {
      cameraSource.release();
      // Cleared so stop and release do nothing until start supplies another source.
      cameraSource = null;
    }
  }
}
