/*
 * Holds postal code length bounds and flags for Intelligent Mail and Japan Post codes.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Postal code settings.
 */
public class Postal {

    public int minLength;
    public int maxLength;
    public boolean intelligentMailBarcodes;
    public boolean japanPostCodes;
}
