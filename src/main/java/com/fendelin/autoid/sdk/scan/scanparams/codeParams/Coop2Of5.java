/*
 * Holds COOP 2 of 5 length bounds and read counts; the ints default to zero.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * COOP 2 of 5 settings.
 */
public class Coop2Of5 {

    public int minLength;
    public int maxLength;
    public int marginCheck;
    public int decodeMatchCount;
}
