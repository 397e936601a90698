/*
 * Owns one camera and one worker thread. start() opens the camera, applies size, focus and flash,
 * and starts a thread that repeatedly takes a preview frame, wraps it as an NV21 Frame and hands
 * it to the detector. stop() interrupts that thread and waits for it before releasing the camera,
 * so the two never overlap. start and stop lock the source, and a non-null camera is what marks it
 * started.
 */
package camera;

import android.content.Context;
import android.graphics.ImageFormat;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Runs the camera and hands its preview frames to a detector, one at a time on a thread of its
 * own, at the requested frame rate. Started and stopped by the preview view; {@link #release()}
 * also releases the detector.
 */
public class CameraSource {
  private final Detector<?> detector;
  private final int facing;
  private final int requestedWidth;
  private final int requestedHeight;
  private final float requestedFps;
  private final String focusMode;
  private final String flashMode;

  private CameraDevice camera;
  private Thread processingThread;

  private CameraSource(Builder builder) {
    detector = builder.detector;
    facing = builder.facing;
    requestedWidth = builder.width;
    requestedHeight = builder.height;
    requestedFps = builder.fps;
    focusMode = builder.focusMode;
    flashMode = builder.flashMode;
  }

  /** Opens the camera and starts sending frames to the detector. Does nothing while started. */
  public synchronized void start() throws IOException {
    if (camera != null) {
      return;
    }
    camera = CameraDevice.open(facing);
    camera.setPreviewSize(requestedWidth, requestedHeight);
    // A null mode keeps the camera's default; an unsupported one is skipped, as on a real device.
    if (focusMode != null && !camera.setFocusMode(focusMode)) {
      Timber.w("Camera focus mode %s is not supported on this device.", focusMode);
    }
    if (flashMode != null && !camera.setFlashMode(flashMode)) {
      Timber.w("Camera flash mode %s is not supported on this device.", flashMode);
    }
    // The thread keeps its own reference, so it never reads the field that stop() sets to null.
    final CameraDevice device = camera;
    processingThread = new Thread(new Runnable() {
      @Override public void run() {
        processFrames(device);
      }
    }, "camera-frames");
    processingThread.start();
  }

  /**
   * Sends frames until interrupted. The detector sees each frame before the next is taken, so a
   * slow detector lowers the rate instead of queueing frames.
   */
  private void processFrames(CameraDevice device) {
    // Whole milliseconds slept after each frame: 30 fps gives 1000 / 30 = 33.3, cut to 33. The
    // sleep adds to the detector's time, so the real rate stays at or below the requested one.
    long interval = (long) (1000 / requestedFps);
    // An interrupt that arrives while a frame is taken or detected is seen here before the next
    // frame.
    while (!Thread.currentThread().isInterrupted()) {
      byte[] data = device.takePreviewFrame();
      Frame frame = new Frame.Builder()
          .setImageData(ByteBuffer.wrap(data), device.getPreviewWidth(), device.getPreviewHeight(),
              ImageFormat.NV21)
          .build();
      try {
        detector.receiveFrame(frame);
      } catch (RuntimeException e) {
        // The exception is logged and the loop goes on, so one failing frame does not stop the
        // preview.
        Timber.e(e, "Exception thrown from receiver.");
      }
      try {
        Thread.sleep(interval);
      } catch (InterruptedException e) {
        // sleep clears the interrupt flag when it throws, so the loop is left here rather than by
        // the check above.
        return;
      }
    }
  }

  /** Stops the frames and closes the camera; {@link #start} opens it again. */
  public synchronized void stop() {
    if (processingThread != null) {
      processingThread.interrupt();
      try {
        // Waiting for the thread keeps the camera open until no frame is being taken from it.
        processingThread.join();
      } catch (InterruptedException e) {
        // An interrupt of the caller during the wait is set again for the caller's own code to
        // see.
        Thread.currentThread().interrupt();
      }
      processingThread = null;
    }
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  /** Stops the camera and releases the detector. */
  public void release() {
    // stop() takes the lock; the detector is released only after frames have stopped.
    stop();
    detector.release();
  }

  public static class Builder {
    private final Detector<?> detector;
    private int facing;
    /**
     * Defaults: 1024x768 at 30 fps, facing left at the int default 0, focus and flash left to the
     * camera.
     */
    private int width = 1024;
    private int height = 768;
    private float fps = 30.0f;
    private String focusMode;
    private String flashMode;

    public Builder(Context context, Detector<?> detector) {
      this.detector = detector;
    }

    /** One of {@code Camera.CameraInfo.CAMERA_FACING_BACK} or {@code CAMERA_FACING_FRONT}. */
    public Builder setFacing(int facing) {
      this.facing = facing;
      return this;
    }

    public Builder setRequestedPreviewSize(int width, int height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public Builder setRequestedFps(float fps) {
      this.fps = fps;
      return this;
    }

    /** A {@code Camera.Parameters} focus mode, or null for the camera's default. */
    public Builder setFocusMode(String mode) {
      this.focusMode = mode;
      return this;
    }

    /** A {@code Camera.Parameters} flash mode, or null for the camera's default. */
    public Builder setFlashMode(String mode) {
      this.flashMode = mode;
      return this;
    }

    public CameraSource build() {
      return new CameraSource(this);
    }
  }
}
