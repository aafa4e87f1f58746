package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * OCR settings: what is read, how dates and strings are recognised, and how they are output.
 */
public class Ocr {

    /**
     * All seven groups, and their nested groups, are created eagerly. Only the String, enum and
     * int leaves start unset.
     */
    public OcrTarget ocrTarget = new OcrTarget();
    public OcrMultiTarget ocrMultiTarget = new OcrMultiTarget();
    public OcrStringFormat ocrStringFormat = new OcrStringFormat();
    public OcrDateInput ocrDateInput = new OcrDateInput();
    public OcrStringOutput ocrStringOutput = new OcrStringOutput();
    public OcrDateOutput ocrDateOutput = new OcrDateOutput();
    public OcrDetection ocrDetection = new OcrDetection();

    /**
     * How many substrings are read, and the type of each.
     */
    public static class OcrTarget {

        public enum SubstringType {
            NUMERIC, ALPHABETIC, ALPHANUMERIC, DATE
        }

        /**
         * There are four type fields, so only counts from 1 to 4 have a matching substringNType.
         * Nothing here limits the count.
         */
        public int substringCounts;
        public SubstringType substring1Type;
        public SubstringType substring2Type;
        public SubstringType substring3Type;
        public SubstringType substring4Type;
    }

    /**
     * How several substrings are arranged and joined.
     */
    public static class OcrMultiTarget {

        public enum SubstringArrangement {
            HORIZONTAL, VERTICAL
        }

        public SubstringArrangement substringArrangement;
        public boolean separatorEnable;
        /**
         * This is a single String, not a character, and it starts as null.
         */
        public String separator;
    }

    /**
     * The format a read string must match.
     */
    public static class OcrStringFormat {

        public String format;
    }

    /**
     * How a date is recognised.
     */
    public static class OcrDateInput {

        public enum YearMonthDateOrder {
            YMD, MDY, DMY
        }

        public enum OneDigitMonthDate {
            DISABLE, ENABLE
        }

        /**
         * Plain ints, with no check here that dateFrom is at most dateTo.
         */
        public int dateFrom;
        public int dateTo;
        public YearMonthDateOrder yearMonthDateOrder;
        public Separator separator = new Separator();
        /**
         * The field name keeps its underscores, unlike the camel-case fields around it.
         */
        public OneDigitMonthDate one_digit_month_date;
        public Year year = new Year();
        public Month month = new Month();
        public Date date = new Date();

        /**
         * The separators a date may use.
         */
        public static class Separator {

            public boolean slash;
            public boolean period;
            public boolean hyphen;
            public boolean no_separator;
            public boolean nen_getsu;
        }

        /**
         * How the year is written.
         */
        public static class Year {

            public enum YearFormat {
                YYYY, YY
            }

            public enum TreatYYasJPNCalendar {
                DISABLE, ENABLE
            }

            public YearFormat format;
            public TreatYYasJPNCalendar treatYYasJPNCalendar;
            /**
             * Two eras can be set, so two-digit years in different ranges can map to different
             * Western years. Nothing here checks that rangeFrom is at most rangeTo or that the two
             * ranges do not overlap.
             */
            public JpnCalendar jpnCalendar1 = new JpnCalendar();
            public JpnCalendar jpnCalendar2 = new JpnCalendar();

            /**
             * A Japanese era: the two-digit years it covers and its first Western year.
             */
            public static class JpnCalendar {

                public int rangeFrom;
                public int rangeTo;
                public int startYear;
            }
        }

        /**
         * How the month is written.
         */
        public static class Month {

            public enum MonthInEnglish {
                DISABLE, ENABLE
            }

            public MonthInEnglish monthInEnglish;
        }

        /**
         * How the day is written.
         */
        public static class Date {

            public enum DateFormat {
                DD, D
            }

            public DateFormat format;
            public Jochuge jochuge = new Jochuge();

            /**
             * The days that the early, middle and late thirds of a month stand for.
             */
            public static class Jochuge {

                /**
                 * All three dates are plain ints with no range check here.
                 */
                public boolean enable;
                public int jo_date;
                public int chu_date;
                public int ge_date;
            }
        }
    }

    /**
     * How a read string is cleaned before output.
     */
    public static class OcrStringOutput {

        public boolean removeSpaces;
        public boolean removeMarks;
        /**
         * This is a single String despite the plural name. Its format is not defined in this
         * class.
         */
        public String trimmingWordLists;
    }

    /**
     * How a read date is output.
     */
    public static class OcrDateOutput {

        /**
         * This reuses the input enum, so adding a value to YearMonthDateOrder changes both the
         * input and output choices.
         */
        public OcrDateInput.YearMonthDateOrder yearMonthDateOutputOrder;
        public String separator;
    }

    /**
     * Recognition conditions.
     */
    public static class OcrDetection {

        public enum ValidCamera {
            FRONT, REAR, BOTH
        }

        public enum StringRotation {
            DEGREE_0, DEGREE_90, DEGREE_180, DEGREE_270
        }

        public ConfidenceLevel confidenceLevel = new ConfidenceLevel();
        public ValidCamera validCamera;
        public StringRotation stringRotation;
        public boolean heightVariation;
        /**
         * A plain int. No range is enforced here.
         */
        public int backgroundIrregularLevel;
        public boolean noMarginAtTopOrBottom;
        public boolean charactersCrossingOverLines;
        public boolean horizontallyContactingCharacters;
        public boolean verticallyContactingCharacters;

        /**
         * Confidence boundaries between a success, an alert and a failure.
         */
        public static class ConfidenceLevel {

            /**
             * The two boundaries divide confidence into success, alert and failure. Nothing here
             * checks their relative order.
             */
            public int successAlertBoundary;
            public int alertFailureBoundary;
        }
    }
}
