package com.google.android.gms.vision.barcode;

/**
 * Stand-in for Google Vision's barcode (the camera reader is a device): the decoded text of one
 * scanned code.
 */
public class Barcode {

    public String displayValue;
}
