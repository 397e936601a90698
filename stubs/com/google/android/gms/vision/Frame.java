// Stand-in for Mobile Vision's Frame (play-services-vision-common).
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/**
 * One camera image in NV21, whose first width x height bytes are the luminance plane.
 */
public class Frame {
  private final ByteBuffer data;
  private final Metadata metadata;

  private Frame(ByteBuffer data, Metadata metadata) {
    this.data = data;
    this.metadata = metadata;
  }

  public Metadata getMetadata() {
    return metadata;
  }

  /** The luminance plane: the grey image a barcode is read from. */
  public ByteBuffer getGrayscaleImageData() {
    ByteBuffer grey = data.duplicate();
    grey.position(0).limit(metadata.width * metadata.height);
    return grey.slice();
  }

  /** The size of the image. */
  public static class Metadata {
    private final int width;
    private final int height;

    Metadata(int width, int height) {
      this.width = width;
      this.height = height;
    }

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }
  }

  public static class Builder {
    private ByteBuffer data;
    private int width;
    private int height;

    /** Only {@code ImageFormat.NV21}, the camera preview format, is read. */
    public Builder setImageData(ByteBuffer data, int width, int height, int format) {
      // The real builder also accepts NV16 and YV12; here any format but NV21 throws.
      if (format != android.graphics.ImageFormat.NV21) {
        throw new IllegalArgumentException("Unsupported image format: " + format);
      }
      this.data = data;
      this.width = width;
      this.height = height;
      return this;
    }

    public Frame build() {
      if (data == null) {
        throw new IllegalStateException("Missing image data");
      }
      return new Frame(data, new Metadata(width, height));
    }
  }
}
