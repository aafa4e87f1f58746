/*
 * Holds Code 39 settings as public fields: length bounds, check digit handling, start and stop
 * reporting, full ASCII conversion and read counts.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code 39 settings.
 */
public class Code39 {

    public int minLength;
    public int maxLength;
    public boolean verifyCheckDigit;
    public boolean reportCheckDigit;
    public boolean reportStartStopCode;
    public boolean fullAsciiConversion;
    public int marginCheck;
    public int decodeMatchCount;
}
