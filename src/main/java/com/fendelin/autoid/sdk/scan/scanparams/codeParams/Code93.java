/*
 * Holds Code 93 length bounds and read counts, all zero by default.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code 93 settings.
 */
public class Code93 {

    public int minLength;
    public int maxLength;
    public int marginCheck;
    public int decodeMatchCount;
}
