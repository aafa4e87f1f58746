/*
 * Holds Codabar settings as public fields: length bounds, a check digit mode, start and stop code
 * reporting, CLSI conversion and two read counts. Enums start null and ints start at zero until
 * set.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Codabar (NW-7) settings.
 */
public class CodabarNw7 {

    public enum CheckDigitType {
        NONE, MOD16, MOD11
    }

    public enum ReportStartStopCode {
        DISABLE, UPPERCASE, LOWERCASE
    }

    public int minLength;
    public int maxLength;
    public CheckDigitType checkDigitType;
    public boolean reportCheckDigit;
    public ReportStartStopCode reportStartStopCode;
    public boolean clsiConversion;
    public int marginCheck;
    public int decodeMatchCount;
}
