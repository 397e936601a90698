package com.google.android.gms.vision.barcode;

/**
 * Stand-in for Mobile Vision's {@code Barcode} (play-services-vision): one barcode found in a
 * frame, with the value it encodes as text.
 */
public class Barcode {
  public String displayValue;

  public Barcode(String displayValue) {
    this.displayValue = displayValue;
  }
}
