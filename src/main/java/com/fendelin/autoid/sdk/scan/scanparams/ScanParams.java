package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * Trigger, aimer and decoder settings of the scanner.
 */
public class ScanParams {

    /**
     * The nested groups are created eagerly. Only enum fields start as null, and the ints start as
     * 0.
     */
    public Trigger trigger = new Trigger();
    public Aimer aimer = new Aimer();
    public Decoder decoder = new Decoder();

    /**
     * How a scan is started and how long it runs.
     */
    public static class Trigger {

        public enum TriggerMode {
            NORMAL, CONTINUOUS
        }

        public TriggerMode triggerMode;
        public ContinuousMode continuousMode = new ContinuousMode();
        /**
         * A negative value is listed by checkScanParams. It also makes setScanParams return
         * INVALID_PARAM with none of that call's writes kept, including the valid ones.
         */
        public int scannerTimeout;

        /**
         * Settings that apply while the trigger scans continuously.
         */
        public static class ContinuousMode {

            public int redundancyTimeout;
            public SuccessCodesCounter successCodesCounter = new SuccessCodesCounter();

            /**
             * Stops continuous scanning after a number of successful reads.
             */
            public static class SuccessCodesCounter {

                public boolean enable;
                public int count;
            }
        }
    }

    /**
     * Aiming pattern settings.
     */
    public static class Aimer {

        public enum CenterPointReading {
            DISABLE, ENABLE
        }

        public enum ScanningFormat {
            SINGLE, MULTIPLE
        }

        public CenterPointReading centerPointReading;
        public ScanningFormat scanningFormat;
        public int aimerTimeout;
    }

    /**
     * Image decoding settings.
     */
    public static class Decoder {

        public enum ColorInversion {
            NORMAL, INVERTED, BOTH
        }

        public enum MirrorInversion {
            NORMAL, MIRRORED, BOTH
        }

        /**
         * Stored as its ordinal, so SHARPEN is sent as 2. A null value is listed by
         * checkScanParams.
         */
        public enum FilterSetting {
            NONE, SMOOTH, SHARPEN
        }

        public ColorInversion colorInversion;
        public MirrorInversion mirrorInversion;
        /**
         * Written as a boolean under "scan_params_decoder_illumination_led".
         */
        public boolean illuminationLed;
        public int scanningLevel;
        public FilterSetting filterSetting;
        public int checkCount;
    }
}
