/*
 * Holds GS1 DataBar settings: length bounds, one flag per DataBar variant, a row range for
 * expanded stacked and a decode match count. The flags default to false.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * GS1 DataBar settings.
 */
public class Gs1Databar {

    public int minLength;
    public int maxLength;
    public boolean gs1DatabarExpanded;
    public boolean gs1DatabarExpandStacked;
    public boolean gs1DatabarLimited;
    public boolean gs1Databar;
    public boolean gs1DatabarStacked;
    public int gs1DatabarExpandStackedMinNumberOfRows;
    public int gs1DatabarExpandStackedMaxNumberOfRows;
    public int decodeMatchCount;
}
