/*
 * Holds Code 128 settings; type chooses plain, GS1-128 or both, and it stays null until assigned.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Code 128 settings.
 */
public class Code128 {

    public enum Type {
        CODE128, GS1_128, BOTH
    }

    public int minLength;
    public int maxLength;
    public String separatorCode;
    public Type type;
    public int marginCheck;
    public int decodeMatchCount;
}
