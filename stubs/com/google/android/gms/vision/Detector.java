// Stand-in for Mobile Vision's Detector (play-services-vision-common), whose detectors run only
// inside Google Play services.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * A detector finds items in a frame itself ({@link #detect}) and hands each frame's items to the
 * processor that is set.
 */
public abstract class Detector<T> {
  private Processor<T> processor;

  public abstract SparseArray<T> detect(Frame frame);

  /** Detects the items in one frame and passes them on to the processor, if one is set. */
  public void receiveFrame(Frame frame) {
    SparseArray<T> items = detect(frame);
    synchronized (this) {
      if (processor != null) {
        processor.receiveDetections(new Detections<>(items));
      }
    }
  }

  public synchronized void setProcessor(Processor<T> processor) {
    this.processor = processor;
  }

  /** The detection code is in this build, so the detector can always run. */
  public boolean isOperational() {
    return true;
  }

  /** Releases the processor; no frame reaches it afterwards. */
  public synchronized void release() {
    if (processor != null) {
      processor.release();
      processor = null;
    }
  }

  /** Receives the items of each frame. */
  public interface Processor<T> {
    void release();

    void receiveDetections(Detections<T> detections);
  }

  /** The items found in one frame. */
  public static class Detections<T> {
    private final SparseArray<T> items;

    public Detections(SparseArray<T> items) {
      this.items = items;
    }

    public SparseArray<T> getDetectedItems() {
      return items;
    }
  }
}
