package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * Where scanned data is delivered: as key strokes, as an intent, or both.
 */
public class DataOutput {

    /**
     * Both parts are created eagerly, so callers set fields without null checks. Only the String
     * and enum fields start as null.
     */
    public KeyStrokeOutput keyStrokeOutput = new KeyStrokeOutput();
    public IntentOutput intentOutput = new IntentOutput();

    /**
     * Delivers scanned data as key events to the focused application.
     */
    public static class KeyStrokeOutput {

        public enum Terminator {
            NONE, ENTER, TAB, SPACE
        }

        /**
         * Stored as its ordinal.
         */
        public enum DeliveryType {
            KEY_EVENT, COMMIT_TEXT, CLIPBOARD
        }

        public boolean enabled;
        /**
         * Must not be null. Otherwise setDataOutput returns INVALID_PARAM, closes its session and
         * writes no other key.
         */
        public String keyEventConversion;
        public Terminator terminator;
        /**
         * Written as an int under "data_output_keystroke_key_event_delay".
         */
        public int keyEventDelay;
        public DeliveryType deliveryType;
    }

    /**
     * Delivers scanned data in an intent.
     */
    public static class IntentOutput {

        public enum DeliveryType {
            /**
             * Stored as its ordinal, so START_SERVICE is sent as 2.
             */
            BROADCAST, START_ACTIVITY, START_SERVICE
        }

        public boolean enabled;
        public String action;
        public String category;
        public String component;
        public String className;
        public DeliveryType deliveryType;
        public String keyCodeType;
        public String keyRawData;
        public String keyData;
    }
}
