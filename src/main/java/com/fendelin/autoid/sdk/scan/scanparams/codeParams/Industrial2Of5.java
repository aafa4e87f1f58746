/*
 * Holds Industrial 2 of 5 settings: length bounds, flags to verify and report the check digit, and
 * read counts.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Industrial 2 of 5 settings.
 */
public class Industrial2Of5 {

    public int minLength;
    public int maxLength;
    public boolean verifyCheckDigit;
    public boolean reportCheckDigit;
    public int marginCheck;
    public int decodeMatchCount;
}
