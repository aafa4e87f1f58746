/*
 * Holds QR settings; gs1type goes to the service as getValue, so NON_GS1 stores 1.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * QR Code settings.
 */
public class QrCode {

    public int minLength;
    public int maxLength;
    public Gs1Type gs1type;
    public boolean microQr;
    public boolean eci;
}
