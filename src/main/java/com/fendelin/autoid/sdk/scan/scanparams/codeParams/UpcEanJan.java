/*
 * Holds UPC, EAN and JAN settings: flags for which forms and supplements are read, flags that
 * convert one form to another on output, and two read counts. All flags default to false.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * UPC, EAN and JAN settings.
 */
public class UpcEanJan {

    public boolean eanJan13Support;
    public boolean eanJan8Support;
    public boolean upcE0Support;
    public boolean enableUpcE1;
    public boolean addNumberSystemToUpcE;
    public boolean supplemental2;
    public boolean supplemental5;
    public boolean ignoreUpcWithoutSupplemental;
    public boolean gtin14DigitsOutput;
    public boolean convertUpcAToEan13;
    public boolean convertUpcEToUpcA;
    public boolean convertEan8ToEan13;
    public int marginCheck;
    public int decodeMatchCount;
}
