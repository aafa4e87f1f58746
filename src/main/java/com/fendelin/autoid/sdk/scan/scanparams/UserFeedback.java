package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * Sound, vibration and LED feedback after a successful read, an OCR alert and an error.
 */
public class UserFeedback {

    public Feedback success = new Feedback();
    /**
     * Written under "user_feedback_alert_*" keys, not under an "ocr" prefix. For example, its led
     * BLUE is stored as 3.
     */
    public OcrAlert ocrAlert = new OcrAlert();
    public Feedback error = new Feedback();

    /**
     * One kind of feedback.
     */
    public static class Feedback {

        public enum Led {
            OFF, RED, GREEN, BLUE
        }

        public int sound;
        public int soundTone;
        public boolean vibrator;
        public Led led;
        public int onPeriod;
        public int offPeriod;
        public int repeatCount;
    }

    /**
     * Feedback for an OCR result that needs checking, and how that result is shown.
     */
    public static class OcrAlert extends Feedback {

        public enum ResultMode {
            OFF, DISPLAY
        }

        /**
         * Written under "user_feedback_alert_ocr_result_check_display", where DISPLAY is 1.
         */
        public ResultMode resultMode;
    }
}
