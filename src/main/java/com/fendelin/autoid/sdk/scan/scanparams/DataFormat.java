package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * How scanned data is trimmed, converted and framed before it is output.
 */
public class DataFormat {

    public enum CharacterSetEncoding {
        UTF_8, SHIFT_JIS, ISO_8859_1
    }

    public Trim trim = new Trim();
    public boolean hexConversion;
    public boolean prefixAimId;
    /**
     * A null prefix is reported by checkDataFormat.
     */
    public String prefix;
    public String suffix;
    public CharacterSetEncoding characterSetEncoding;

    /**
     * Which part of the scanned data is kept.
     */
    public static class Trim {

        public enum TrimMode {
            NONE, FROM_START, FROM_END
        }

        /**
         * Stored as its ordinal, so FROM_END is sent as 2.
         */
        public TrimMode trimMode;
        public int startPosition;
        public int length;
    }
}
