/*
 * Validates scanner setting values against the scan manager service and returns the keys it
 * rejects. Each public checkX method walks one settings object and pairs every field with its
 * service key. It passes each pair to an overloaded check, which appends rejected keys to a list
 * that the method creates and returns. Enum values are judged locally, and only null is rejected.
 * Int and String values go to the service, and a rejection is confirmed by a temporary probe write
 * that is then undone. setService must be called first, because every int and String check uses
 * mService.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;

import java.util.ArrayList;

/**
 * Utility class to check type values in the Scan Manager.
 */
public class ScanManagerCheckUtil {

    private static final String TAG = "ScanManagerCheckUtil";

    /**
     * Shared by every int and String check. A call made before setService fails with
     * NullPointerException instead of being reported as an invalid key.
     */
    private IScanManagerService mService;

    /**
     * Replaces the service for all later checks; passing null makes the next int or String check
     * throw NullPointerException.
     */
    public void setService(IScanManagerService scanManagerService) {
        this.mService = scanManagerService;
    }

    /**
     * Check if the type value is valid.
     * @param key Key name of the type you want to set
     * @param type Type value to set
     * @param invalidList Array to add Invalid key
     * @param <E> Enum type of the value
     */
    private <E extends Enum<E>> void check(final String key, final E type, final ArrayList<String> invalidList) {
        // Enum values never reach the service: isValidEnumMember rejects only null, so any
        // constant of E passes.
        if (!isValidEnumMember(type)) {
            invalidList.add(key);
        }
    }

    /**
     * Check if the integer value is valid.
     * @param key Key name of the integer you want to set
     * @param integer Integer value to set
     * @param invalidList Array to add Invalid key
     */
    private void check(final String key, final int integer, final ArrayList<String> invalidList) {
        try {
            // The service is asked first. A value it accepts ends the check with nothing added and
            // nothing written.
            if (!mService.checkIntParam(key, integer)) {
                // Saved before the probe so the restore can write the original value back.
                int tmp = mService.getIntParam(key);
                // The probe writes 1 to the same key, and only a non-negative result adds the key.
                // A negative result leaves the key out and skips the restore. Example: value 0 is
                // rejected, the current value is 3 and the probe returns 0, so the key is added
                // and 3 is written back.
                int ret = mService.setIntParam(key, 1);
                if (ret >= 0) {

                    // Added before the restore call, so the key stays reported even if restoring
                    // throws.
                    invalidList.add(key);

                    // 試しに設定した値を元の値に戻す
                    mService.setIntParam(key, tmp);
                }
            }
        } catch (RemoteException e) {
            // A key that the service could not check is reported as invalid.
            e.printStackTrace();
            // The contains test prevents a duplicate when the exception comes from the restore
            // write, after the key was already added. A failure in checkIntParam, getIntParam or
            // the probe adds the key once.
            if (!invalidList.contains(key)) {
                invalidList.add(key);
            }
        }
    }

    /**
     * Check if the string value is valid.
     * @param key Key name of the string you want to set
     * @param str String value to set
     * @param invalidList Array to add Invalid key
     */
    private void check(final String key, final String str, final ArrayList<String> invalidList) {
        try {
            // Same sequence as the int check, using the string accessors and "a" as the probe
            // value.
            if (!mService.checkStringParam(key, str)) {
                // Saved so the probe can be undone; the restore writes back whatever this returns.
                String tmp = mService.getStringParam(key);
                int ret = mService.setStringParam(key, "a");
                // A negative probe result leaves the key unreported and skips the restore. For
                // example, a rejected value whose current setting is "X", with a probe result of
                // 0, adds the key and writes "X" back.
                if (ret >= 0) {

                    // Recorded before the restore so a throwing restore cannot lose it.
                    invalidList.add(key);

                    // 試しに設定した値を元の値に戻す
                    mService.setStringParam(key, tmp);
                }
            }
        } catch (RemoteException e) {
            // A key that the service could not check is reported as invalid.
            e.printStackTrace();
            // Guards against the duplicate that a throwing restore write would otherwise cause.
            if (!invalidList.contains(key)) {
                invalidList.add(key);
            }
        }
    }

    /**
     * Returns the keys whose values were judged invalid or could not be checked, in check order;
     * an empty list means none were rejected. Every nested field on the path must be non-null or
     * this throws.
     */
    public ArrayList<String> checkScanParams(final ScanParams scanParams) {
        // A new list per call, so each check method returns only its own keys.
        ArrayList<String> ret = new ArrayList<String>();

        // Which check overload runs follows each field's declared type. An enum field is judged
        // locally, while int and String fields cost remote calls.
        check("scan_params_trigger_trigger_mode", scanParams.trigger.triggerMode, ret);
        // These keys reach two and three levels into trigger, so continuousMode and
        // successCodesCounter must be non-null.
        check("scan_params_trigger_continuous_mode_redundancy_timeout", scanParams.trigger.continuousMode.redundancyTimeout, ret);
        check("scan_params_trigger_continuous_mode_success_codes_counter_count", scanParams.trigger.continuousMode.successCodesCounter.count, ret);
        check("scan_params_trigger_scanning_timeout", scanParams.trigger.scannerTimeout, ret);
        check("scan_params_aimer_center_point_reading", scanParams.aimer.centerPointReading, ret);
        check("scan_params_aimer_scanning_format", scanParams.aimer.scanningFormat, ret);
        check("scan_params_aimer_aimer_timeout", scanParams.aimer.aimerTimeout, ret);
        // Each decoder key is checked on its own, and a rejected key does not stop the checks
        // after it.
        check("scan_params_decoder_color_inversion", scanParams.decoder.colorInversion, ret);
        check("scan_params_decoder_mirror", scanParams.decoder.mirrorInversion, ret);
        check("scan_params_decoder_scanning_level", scanParams.decoder.scanningLevel, ret);
        check("scan_params_decoder_filter_setting", scanParams.decoder.filterSetting, ret);
        check("scan_params_decoder_check_count", scanParams.decoder.checkCount, ret);

        return ret;
    }

    /**
     * Like every checkCodeParams method, this dereferences its argument at once, so a null
     * settings object throws NullPointerException. Keys come back in the order they were checked.
     */
    public ArrayList<String> checkCodeParamsUpcEanJan(final UpcEanJan upcEanJan) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_upc_ean_jan_decode_match_count", upcEanJan.decodeMatchCount, ret);
        check("code_params_upc_ean_jan_margin_check", upcEanJan.marginCheck, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsCode128(final Code128 code128) {
        ArrayList<String> ret = new ArrayList<String>();

        // Each length goes to the service on its own; this method does not compare min with max.
        check("code_params_code128_min_length", code128.minLength, ret);
        check("code_params_code128_max_length", code128.maxLength, ret);
        check("code_params_code128_separator_code", code128.separatorCode, ret);
        check("code_params_code128_type", code128.type, ret);
        check("code_params_code128_margin_check", code128.marginCheck, ret);
        check("code_params_code128_decode_match_count", code128.decodeMatchCount, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsCode39(final Code39 code39) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_code39_min_length", code39.minLength, ret);
        check("code_params_code39_max_length", code39.maxLength, ret);
        check("code_params_code39_decode_match_count", code39.decodeMatchCount, ret);
        check("code_params_code39_margin_check", code39.marginCheck, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsItf(final Itf itf) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_itf_min_length", itf.minLength, ret);
        check("code_params_itf_max_length", itf.maxLength, ret);
        check("code_params_itf_decode_match_count", itf.decodeMatchCount, ret);
        check("code_params_itf_margin_check", itf.marginCheck, ret);

        return ret;
    }

    /**
     * The expanded stacked row counts are two separate keys, and no ordering between them is
     * checked here.
     */
    public ArrayList<String> checkCodeParamsGs1Databar(final Gs1Databar gs1Databar) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_gs1_databar_min_length", gs1Databar.minLength, ret);
        check("code_params_gs1_databar_max_length", gs1Databar.maxLength, ret);
        check("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows", gs1Databar.gs1DatabarExpandStackedMinNumberOfRows, ret);
        check("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows", gs1Databar.gs1DatabarExpandStackedMaxNumberOfRows, ret);
        check("code_params_gs1_databar_decode_match_count", gs1Databar.decodeMatchCount, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsDatamatrix(final Datamatrix datamatrix) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_datamatrix_min_length", datamatrix.minLength, ret);
        check("code_params_datamatrix_max_length", datamatrix.maxLength, ret);
        check("code_params_datamatrix_gs1_type", datamatrix.gs1type, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsQrCode(final QrCode qrCode) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_qrcode_min_length", qrCode.minLength, ret);
        check("code_params_qrcode_max_length", qrCode.maxLength, ret);
        check("code_params_qrcode_gs1_type", qrCode.gs1type, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsPdf417(final Pdf417 pdf417) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_pdf417_min_length", pdf417.minLength, ret);
        check("code_params_pdf417_max_length", pdf417.maxLength, ret);
        check("code_params_pdf417_type", pdf417.type, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsIndustrial2Of5(final Industrial2Of5 industrial2Of5) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_industrial2of5_min_length", industrial2Of5.minLength, ret);
        check("code_params_industrial2of5_max_length", industrial2Of5.maxLength, ret);
        check("code_params_industrial2of5_decode_match_count", industrial2Of5.decodeMatchCount, ret);
        check("code_params_industrial2of5_margin_check", industrial2Of5.marginCheck, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsCodabarNw7(final CodabarNw7 codabarNw7) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_codabar_nw7_min_length", codabarNw7.minLength, ret);
        check("code_params_codabar_nw7_max_length", codabarNw7.maxLength, ret);
        check("code_params_codabar_nw7_check_digit_type", codabarNw7.checkDigitType, ret);
        check("code_params_codabar_nw7_report_start_stop_code", codabarNw7.reportStartStopCode, ret);
        check("code_params_codabar_nw7_margin_check", codabarNw7.marginCheck, ret);
        check("code_params_codabar_nw7_decode_match_count", codabarNw7.decodeMatchCount, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsCoop2Of5(final Coop2Of5 coop2Of5) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_coop2of5_min_length", coop2Of5.minLength, ret);
        check("code_params_coop2of5_max_length", coop2Of5.maxLength, ret);
        check("code_params_coop2of5_decode_match_count", coop2Of5.decodeMatchCount, ret);
        check("code_params_coop2of5_margin_check", coop2Of5.marginCheck, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsCode93(final Code93 code93) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_code93_min_length", code93.minLength, ret);
        check("code_params_code93_max_length", code93.maxLength, ret);
        check("code_params_code93_decode_match_count", code93.decodeMatchCount, ret);
        check("code_params_code93_margin_check", code93.marginCheck, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsCompositeGs1_128(final CompositeGs1_128 compositeGs1_128) {
        ArrayList<String> ret = new ArrayList<String>();

        // Only one key is checked, so the returned list holds at most that key.
        check("code_params_cc_abc_gs1_128_comp_type", compositeGs1_128.type, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsPostal(final Postal postal) {
        ArrayList<String> ret = new ArrayList<String>();

        check("code_params_postal_min_length", postal.minLength, ret);
        check("code_params_postal_max_length", postal.maxLength, ret);

        return ret;
    }

    public ArrayList<String> checkCodeParamsOcr(final Ocr ocr) {
        ArrayList<String> ret = new ArrayList<String>();

        // Every nested OCR object on these paths must be non-null, or the first missing one throws
        // before later keys are checked.
        check("code_params_ocr_substring_counts", ocr.ocrTarget.substringCounts, ret);
        check("code_params_ocr_substring_string_1_type", ocr.ocrTarget.substring1Type, ret);
        check("code_params_ocr_substring_string_2_type", ocr.ocrTarget.substring2Type, ret);
        check("code_params_ocr_substring_string_3_type", ocr.ocrTarget.substring3Type, ret);
        check("code_params_ocr_substring_string_4_type", ocr.ocrTarget.substring4Type, ret);
        check("code_params_ocr_multitarget_arrangement", ocr.ocrMultiTarget.substringArrangement, ret);
        check("code_params_ocr_multitarget_output_format_separator", ocr.ocrMultiTarget.separator, ret);
        check("code_params_ocr_string_format", ocr.ocrStringFormat.format, ret);
        // The date range limits are sent one at a time; dateFrom and dateTo are not compared here.
        check("code_params_ocr_date_input_date_from", ocr.ocrDateInput.dateFrom, ret);
        check("code_params_ocr_date_input_date_to", ocr.ocrDateInput.dateTo, ret);
        check("code_params_ocr_date_input_year_month_date_order", ocr.ocrDateInput.yearMonthDateOrder, ret);
        check("code_params_ocr_date_input_year_format", ocr.ocrDateInput.year.format, ret);
        check("code_params_ocr_date_input_treat_yy_as_jpn_calendar", ocr.ocrDateInput.year.treatYYasJPNCalendar, ret);
        // Each of the two calendar entries adds three keys, read through year.jpnCalendar1 and
        // year.jpnCalendar2.
        check("code_params_ocr_date_input_jpn_calendar_1_range_from", ocr.ocrDateInput.year.jpnCalendar1.rangeFrom, ret);
        check("code_params_ocr_date_input_jpn_calendar_1_range_to", ocr.ocrDateInput.year.jpnCalendar1.rangeTo, ret);
        check("code_params_ocr_date_input_jpn_calendar_1_start_year", ocr.ocrDateInput.year.jpnCalendar1.startYear, ret);
        check("code_params_ocr_date_input_jpn_calendar_2_range_from", ocr.ocrDateInput.year.jpnCalendar2.rangeFrom, ret);
        check("code_params_ocr_date_input_jpn_calendar_2_range_to", ocr.ocrDateInput.year.jpnCalendar2.rangeTo, ret);
        check("code_params_ocr_date_input_jpn_calendar_2_start_year", ocr.ocrDateInput.year.jpnCalendar2.startYear, ret);
        check("code_params_ocr_date_input_month_in_english", ocr.ocrDateInput.month.monthInEnglish, ret);
        check("code_params_ocr_date_input_date_format", ocr.ocrDateInput.date.format, ret);
        // The three jochuge parts are reached through date.jochuge, which must be non-null.
        check("code_params_ocr_date_input_date_jo_date", ocr.ocrDateInput.date.jochuge.jo_date, ret);
        check("code_params_ocr_date_input_date_chu_date", ocr.ocrDateInput.date.jochuge.chu_date, ret);
        check("code_params_ocr_date_input_date_ge_date", ocr.ocrDateInput.date.jochuge.ge_date, ret);
        check("code_params_ocr_string_output_trimming_word_lists", ocr.ocrStringOutput.trimmingWordLists, ret);
        check("code_params_ocr_date_output_year_month_date_order", ocr.ocrDateOutput.yearMonthDateOutputOrder, ret);
        check("code_params_ocr_date_output_separator", ocr.ocrDateOutput.separator, ret);
        // The two confidence boundaries are checked separately, with no ordering between them
        // checked here.
        check("code_params_ocr_detection_success_alert_boundary", ocr.ocrDetection.confidenceLevel.successAlertBoundary, ret);
        check("code_params_ocr_detection_alert_failure_boundary", ocr.ocrDetection.confidenceLevel.alertFailureBoundary, ret);
        check("code_params_ocr_detection_valid_camera", ocr.ocrDetection.validCamera, ret);
        check("code_params_ocr_detection_string_rotation", ocr.ocrDetection.stringRotation, ret);
        check("code_params_ocr_detection_background_irregular_level", ocr.ocrDetection.backgroundIrregularLevel, ret);
        // Checked last although it belongs to the date input group, so it comes at the end of the
        // returned list when rejected.
        check("code_params_ocr_date_input_1_digit_month_date", ocr.ocrDateInput.one_digit_month_date, ret);

        return ret;
    }

    /**
     * Trim mode, start position and length are each checked alone; nothing here relates start plus
     * length to any data size.
     */
    public ArrayList<String> checkDataFormat(final DataFormat dataFormat) {
        ArrayList<String> ret = new ArrayList<String>();

        check("data_format_trim_mode", dataFormat.trim.trimMode, ret);
        check("data_format_trim_start_position", dataFormat.trim.startPosition, ret);
        check("data_format_trim_length", dataFormat.trim.length, ret);
        check("data_format_prefix", dataFormat.prefix, ret);
        check("data_format_suffix", dataFormat.suffix, ret);
        check("data_format_character_set_encoding", dataFormat.characterSetEncoding, ret);

        return ret;
    }

    public ArrayList<String> checkDataOutput(final DataOutput dataOutput) {
        ArrayList<String> ret = new ArrayList<String>();

        // Keystroke and intent keys are interleaved: three keystroke keys, five intent keys, one
        // of each, then two intent data keys. The returned list follows this order.
        check("data_output_keystroke_terminator", dataOutput.keyStrokeOutput.terminator, ret);
        check("data_output_keystroke_key_event_delay", dataOutput.keyStrokeOutput.keyEventDelay, ret);
        check("data_output_keystroke_delivery_type", dataOutput.keyStrokeOutput.deliveryType, ret);

        // intentOutput must be non-null as well as keyStrokeOutput, whichever output path is in
        // use.
        check("data_output_intent_action", dataOutput.intentOutput.action, ret);
        check("data_output_intent_category", dataOutput.intentOutput.category, ret);
        check("data_output_intent_component", dataOutput.intentOutput.component, ret);
        check("data_output_intent_class", dataOutput.intentOutput.className, ret);
        check("data_output_intent_delivery_type", dataOutput.intentOutput.deliveryType, ret);

        check("data_output_keystroke_key_event_convert", dataOutput.keyStrokeOutput.keyEventConversion, ret);
        check("data_output_intent_key_code_type", dataOutput.intentOutput.keyCodeType, ret);

        check("data_output_intent_key_raw_data", dataOutput.intentOutput.keyRawData, ret);
        check("data_output_intent_key_data", dataOutput.intentOutput.keyData, ret);

        return ret;
    }

    public ArrayList<String> checkUserFeedback(final UserFeedback userFeedback) {
        ArrayList<String> ret = new ArrayList<String>();

        // The success and error groups check the same six settings. The alert group checks those
        // six plus a result display key.
        check("user_feedback_success_sound", userFeedback.success.sound, ret);
        check("user_feedback_success_sound_tone", userFeedback.success.soundTone, ret);
        check("user_feedback_success_led", userFeedback.success.led, ret);
        check("user_feedback_success_on_period", userFeedback.success.onPeriod, ret);
        check("user_feedback_success_off_period", userFeedback.success.offPeriod, ret);
        check("user_feedback_success_repeat_count", userFeedback.success.repeatCount, ret);

        // The alert keys read from userFeedback.ocrAlert.
        check("user_feedback_alert_sound", userFeedback.ocrAlert.sound, ret);
        check("user_feedback_alert_sound_tone", userFeedback.ocrAlert.soundTone, ret);
        check("user_feedback_alert_led", userFeedback.ocrAlert.led, ret);
        check("user_feedback_alert_on_period", userFeedback.ocrAlert.onPeriod, ret);
        check("user_feedback_alert_off_period", userFeedback.ocrAlert.offPeriod, ret);
        check("user_feedback_alert_repeat_count", userFeedback.ocrAlert.repeatCount, ret);
        check("user_feedback_alert_ocr_result_check_display", userFeedback.ocrAlert.resultMode, ret);

        // Mirrors the success group key for key under the error prefix.
        check("user_feedback_error_sound", userFeedback.error.sound, ret);
        check("user_feedback_error_sound_tone", userFeedback.error.soundTone, ret);
        check("user_feedback_error_led", userFeedback.error.led, ret);
        check("user_feedback_error_on_period", userFeedback.error.onPeriod, ret);
        check("user_feedback_error_off_period", userFeedback.error.offPeriod, ret);
        check("user_feedback_error_repeat_count", userFeedback.error.repeatCount, ret);

        return ret;
    }

    /**
     * Used by the enum check; returns true for any non-null constant, so only a missing value
     * counts as invalid.
     */
    public static <E extends Enum<E>> boolean isValidEnumMember(E e) {
        return e != null;
    }

}
