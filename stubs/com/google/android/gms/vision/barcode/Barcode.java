// Stand-in for Mobile Vision's Barcode (play-services-vision).
package com.google.android.gms.vision.barcode;

/**
 * One barcode found in a frame, with the value it encodes as text.
 */
public class Barcode {
  /**
   * The real Barcode also has rawValue, format and more.
   */
  public String displayValue;

  public Barcode(String displayValue) {
    this.displayValue = displayValue;
  }
}
