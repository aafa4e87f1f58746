/*
 * Holds PDF417 length bounds and whether PDF417, MicroPDF417 or both are read.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * PDF417 settings.
 */
public class Pdf417 {

    public enum Type {
        PDF417, MICRO_PDF417, BOTH
    }

    public int minLength;
    public int maxLength;
    public Type type;
}
