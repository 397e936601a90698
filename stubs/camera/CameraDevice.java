// Stand-in for the device's back camera (android.hardware.Camera), which a host has not got.
package camera;

import android.hardware.Camera;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * What the camera sees is the image file named by the system property {@value #IMAGE_PROPERTY}:
 * each preview frame is that image at the preview size, in NV21, the camera preview format. It has
 * a fixed focus and no flash.
 */
public final class CameraDevice {
  public static final String IMAGE_PROPERTY = "pf.camera.image";

  private final BufferedImage image;
  private byte[] frame;
  private int width;
  private int height;

  private CameraDevice(BufferedImage image) {
    this.image = image;
    setPreviewSize(image.getWidth(), image.getHeight());
  }

  /** Opens the back camera; fails as a missing camera does when no readable image is named. */
  public static CameraDevice open(int facing) throws IOException {
    String path = System.getProperty(IMAGE_PROPERTY);
    if (facing != Camera.CameraInfo.CAMERA_FACING_BACK || path == null) {
      throw new IOException("No camera facing " + facing + " (" + IMAGE_PROPERTY + " names none)");
    }
    BufferedImage image = ImageIO.read(new File(path));
    if (image == null) {
      throw new IOException("Not an image: " + path);
    }
    return new CameraDevice(image);
  }

  /** Scales the image to the preview size, even in both directions as NV21 needs. */
  public synchronized void setPreviewSize(int requestedWidth, int requestedHeight) {
    width = requestedWidth & ~1;
    height = requestedHeight & ~1;
    BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = scaled.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.drawImage(image, 0, 0, width, height, null);
    g.dispose();
    // NV21: the luminance plane, then the chroma at a quarter resolution, here neutral grey.
    frame = new byte[width * height * 3 / 2];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int rgb = scaled.getRGB(x, y);
        int r = (rgb >> 16) & 0xff;
        int gr = (rgb >> 8) & 0xff;
        int b = rgb & 0xff;
        frame[y * width + x] = (byte) (((66 * r + 129 * gr + 25 * b + 128) >> 8) + 16);
      }
    }
    Arrays.fill(frame, width * height, frame.length, (byte) 128);
  }

  /** False: the focus is fixed. */
  public boolean setFocusMode(String mode) {
    return false;
  }

  /** False: there is no flash. */
  public boolean setFlashMode(String mode) {
    return false;
  }

  public synchronized int getPreviewWidth() {
    return width;
  }

  public synchronized int getPreviewHeight() {
    return height;
  }

  /** One preview frame: a copy, since the receiver may keep it. */
  public synchronized byte[] takePreviewFrame() {
    return frame.clone();
  }

  public synchronized void release() {
    frame = null;
  }
}
