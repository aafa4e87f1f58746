/*
 * Holds Data Matrix settings; gs1type uses the same bit-flag Gs1Type enum as QrCode.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Data Matrix settings.
 */
public class Datamatrix {

    public int minLength;
    public int maxLength;
    public boolean rectangular;
    public boolean eci;
    public Gs1Type gs1type;
}
