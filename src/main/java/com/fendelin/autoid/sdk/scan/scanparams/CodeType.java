/*
 * Holds one decode flag per symbology. A field left at Java's default false stays off, and
 * setCodeType sends the flags as booleans under keys such as code_type_qrcode.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * Which symbologies the scanner decodes.
 */
public class CodeType {

    public boolean upcEanJan;
    public boolean code128;
    public boolean code39;
    public boolean itf;
    public boolean gs1DataBar;
    public boolean datamatrix;
    public boolean qrCode;
    public boolean pdf417;
    public boolean industrial2Of5;
    public boolean codabarNw7;
    public boolean coop2Of5;
    public boolean code93;
    public boolean compositeAb_Gs1Databar;
    public boolean compositeAb_EanUpc;
    public boolean composite_Gs1_128;
    public boolean postal;
    public boolean ocr;
}
