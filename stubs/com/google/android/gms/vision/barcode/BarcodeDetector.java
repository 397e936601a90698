// Stand-in for Mobile Vision's BarcodeDetector (play-services-vision), whose decoder runs only
// inside Google Play services.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;

/**
 * The luminance plane of each frame is decoded with ZXing.
 */
public final class BarcodeDetector extends Detector<Barcode> {
  private final MultiFormatReader reader = new MultiFormatReader();

  private BarcodeDetector() {
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    // Camera frames are seldom sharp or square to the code, so the slower, thorough search is used.
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    reader.setHints(hints);
  }

  /** Decodes the barcode in the frame: none or one item, keyed 0. */
  @Override public SparseArray<Barcode> detect(Frame frame) {
    int width = frame.getMetadata().getWidth();
    int height = frame.getMetadata().getHeight();
    ByteBuffer grey = frame.getGrayscaleImageData();
    byte[] luminance = new byte[grey.remaining()];
    grey.get(luminance);
    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
        new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
    SparseArray<Barcode> barcodes = new SparseArray<>();
    try {
      Result result;
      // The reader keeps its hints between frames; one detector may be fed from several threads.
      synchronized (reader) {
        result = reader.decodeWithState(bitmap);
      }
      // The real detector can return several barcodes from one frame; here at most one is ever
      // returned.
      barcodes.put(0, new Barcode(result.getText()));
    } catch (ReaderException e) {
      // No barcode in this frame.
    } finally {
      reader.reset();
    }
    return barcodes;
  }

  public static class Builder {
    /**
     * The context is ignored and there is no setBarcodeFormats, so every format MultiFormatReader
     * knows is tried.
     */
    public Builder(Context context) {
    }

    public BarcodeDetector build() {
      return new BarcodeDetector();
    }
  }
}
