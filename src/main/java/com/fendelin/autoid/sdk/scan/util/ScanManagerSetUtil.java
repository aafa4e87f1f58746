/*
 * Pushes scanner configuration objects to an IScanManagerService, with one public setter per
 * settings group. Once setService supplies the service, each public setter opens an edit with
 * beginEdit and writes every field of its argument as a separate string-keyed value through the
 * private setParam overloads. It then closes the edit with endEdit. The outcome maps to SdkStatus:
 * NOT_PERMIT when beginEdit returns false, INVALID_PARAM when endEdit returns false or a checked
 * argument is null, FAIL on a RemoteException, and SUCCESS otherwise. The overloads pick the
 * service method by the Java type of each field.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;
import android.util.Log;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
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

/**
 * Holds no state besides the service reference, so each setter call stands on its own and does not
 * depend on which setters ran before it.
 */
public class ScanManagerSetUtil {

    /**
     * Log tag shared by the begin/end setConfig debug lines and the keyEventConversion warning in
     * setDataOutput.
     */
    private static final String TAG = "ScanManagerSetUtil";

    /**
     * Stays null until setService is called. Every setter dereferences it without a check, so
     * calling a setter first throws NullPointerException, which the RemoteException catch blocks
     * do not handle.
     */
    private IScanManagerService mService;

    /**
     * Leaves mService null, so setService has to be called before any setter.
     */
    public ScanManagerSetUtil() {
    }

    /**
     * Replaces the reference outright, and later setter calls use whichever service was set last.
     */
    public void setService(IScanManagerService service) {
        mService = service;
    }

    /**
     * Sends one int value. A RemoteException from the binder call is passed on, so the setter
     * returns FAIL.
     */
    private int setParam(String key, int value) throws RemoteException {
        try {
            // The returned int is the service's own status for this one key. Only setDataOutput
            // reads it; every other caller discards it.
            return mService.setIntParam(key, value);
        } catch (RemoteException e) {
            // The trace is printed here and again by the calling setter's catch block, so one
            // binder failure appears twice in the log.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends the constant's ordinal, not its name. Reordering or inserting constants in any enum
     * passed here therefore changes the number the service receives. For example, the third
     * declared constant is sent as 2. Java picks this overload at compile time from the field's
     * declared type, so changing a field from an enum to another type silently moves its key to a
     * different service method.
     */
    private <E extends Enum<E>> int setParam(String key, E value) throws RemoteException {
        try {
            // The value must not be null. A null enum field throws NullPointerException here, and
            // only RemoteException is caught and passed on.
            return mService.setIntParam(key, value.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends one boolean value. A RemoteException is passed on, like in the other overloads.
     */
    private int setParam(String key, boolean value) throws RemoteException {
        try {
            // Booleans go to their own service method instead of being folded into 0 or 1 and sent
            // through setIntParam.
            return mService.setBooleanParam(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Passes the string to setStringParam as it is. This method does no trimming or length check.
     */
    private int setParam(String key, String value) throws RemoteException {
        try {
            return mService.setStringParam(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /* ========================================================================================== */
    /* Scan Params                                                                                  */
    /* ========================================================================================== */
    public SdkStatus setScanParams(ScanParams scanParams) {
        // Takes a ScanParams tree that must be fully populated. scanParams, trigger,
        // continuousMode, successCodesCounter, aimer and decoder are all read without null checks.
        try {
            // A false result stops the method before any key is sent, so nothing changes on the
            // service side for a NOT_PERMIT return.
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            Log.d(TAG, "begin setConfig");
            // The int results of these calls are discarded. A key the service rejects does not
            // stop the sequence, and the only check after the keys is endEdit's boolean.
            setParam("scan_params_trigger_trigger_mode", scanParams.trigger.triggerMode);
            setParam("scan_params_trigger_continuous_mode_redundancy_timeout", scanParams.trigger.continuousMode.redundancyTimeout);
            setParam("scan_params_trigger_continuous_mode_success_codes_counter_enable", scanParams.trigger.continuousMode.successCodesCounter.enable);
            setParam("scan_params_trigger_continuous_mode_success_codes_counter_count", scanParams.trigger.continuousMode.successCodesCounter.count);
            // The key text, not the Java field name, is what the service matches. Here
            // scannerTimeout is sent under scan_params_trigger_scanning_timeout.
            setParam("scan_params_trigger_scanning_timeout", scanParams.trigger.scannerTimeout);

            // Aimer settings go in the same edit as the trigger settings, so one endEdit covers
            // both groups.
            setParam("scan_params_aimer_center_point_reading", scanParams.aimer.centerPointReading);
            setParam("scan_params_aimer_scanning_format", scanParams.aimer.scanningFormat);
            setParam("scan_params_aimer_aimer_timeout", scanParams.aimer.aimerTimeout);

            setParam("scan_params_decoder_color_inversion", scanParams.decoder.colorInversion);
            // The mirrorInversion field is sent under the shorter key scan_params_decoder_mirror.
            setParam("scan_params_decoder_mirror", scanParams.decoder.mirrorInversion);
            setParam("scan_params_decoder_illumination_led", scanParams.decoder.illuminationLed);
            setParam("scan_params_decoder_scanning_level", scanParams.decoder.scanningLevel);
            setParam("scan_params_decoder_filter_setting", scanParams.decoder.filterSetting);
            setParam("scan_params_decoder_check_count", scanParams.decoder.checkCount);

            Log.d(TAG, "end setConfig");
            // Reached only after all fourteen keys have been sent. A false result from endEdit is
            // reported as INVALID_PARAM, not FAIL.
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            // Catches a RemoteException from beginEdit, from any setParam, or from endEdit. Keys
            // sent before the failing call are not resent, and endEdit is not called on this path.
            e.printStackTrace();
        }

        // Reached only through the catch block, because every path inside the try returns.
        return SdkStatus.FAIL;
    }

    /* ========================================================================================== */
    /* Code Type                                                                                  */
    /* ========================================================================================== */
    public SdkStatus setCodeType(CodeType codeType) {
        // Sends one enable value per symbology, seventeen keys in all, inside a single edit. As in
        // setScanParams, codeType is read without a null check.
        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            Log.d(TAG, "begin setConfig");
            // Results are ignored here too, so a rejected symbology key does not stop the
            // remaining ones from being sent.
            setParam("code_type_upc_ean_jan", codeType.upcEanJan);
            setParam("code_type_code128", codeType.code128);
            setParam("code_type_code39", codeType.code39);
            setParam("code_type_itf", codeType.itf);
            setParam("code_type_gs1_databar", codeType.gs1DataBar);
            setParam("code_type_datamatrix", codeType.datamatrix);
            setParam("code_type_qrcode", codeType.qrCode);
            setParam("code_type_pdf417", codeType.pdf417);
            setParam("code_type_industrial_2of5", codeType.industrial2Of5);
            setParam("code_type_codabar_nw7", codeType.codabarNw7);
            setParam("code_type_coop2of5", codeType.coop2Of5);
            setParam("code_type_code93", codeType.code93);
            // The two composite AB variants have separate fields and keys, so one can be enabled
            // without the other.
            setParam("code_type_composite_ab_gs1_databar", codeType.compositeAb_Gs1Databar);
            setParam("code_type_composite_ab_ean_upc", codeType.compositeAb_EanUpc);
            setParam("code_type_composite_gs1_128", codeType.composite_Gs1_128);
            setParam("code_type_postal", codeType.postal);
            setParam("code_type_ocr", codeType.ocr);

            Log.d(TAG, "end setConfig");
            // A false result becomes INVALID_PARAM after all seventeen keys have already been
            // sent.
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    /* ========================================================================================== */
    /* Code Params                                                                                */
    /* ========================================================================================== */
    public SdkStatus setCodeParamsUpcEanJan(UpcEanJan upcEanJan) {
        // The null check runs before mService is touched. A null argument therefore returns
        // INVALID_PARAM even if setService was never called.
        if (upcEanJan == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Each symbol variant has its own support key. For example, EAN/JAN-13 can stay
            // enabled while EAN/JAN-8 is turned off.
            setParam("code_params_upc_ean_jan_ean_jan_13_support", upcEanJan.eanJan13Support);
            setParam("code_params_upc_ean_jan_ean_jan_8_support", upcEanJan.eanJan8Support);
            setParam("code_params_upc_ean_jan_upc_e0_support", upcEanJan.upcE0Support);
            // Field enableUpcE1 maps to key code_params_upc_ean_jan_upc_e1_support; the key is
            // what the service sees.
            setParam("code_params_upc_ean_jan_upc_e1_support", upcEanJan.enableUpcE1);
            setParam("code_params_upc_ean_jan_add_number_system_to_upc_e", upcEanJan.addNumberSystemToUpcE);
            // The two-digit and five-digit supplemental settings are separate keys, while
            // ignoreUpcWithoutSupplemental is sent as a third, independent key.
            setParam("code_params_upc_ean_jan_two_digit_supplemental", upcEanJan.supplemental2);
            setParam("code_params_upc_ean_jan_five_digit_supplemental", upcEanJan.supplemental5);
            setParam("code_params_upc_ean_jan_ignore_upc_without_supplemental", upcEanJan.ignoreUpcWithoutSupplemental);
            setParam("code_params_upc_ean_jan_gtin_14_digits_output", upcEanJan.gtin14DigitsOutput);
            // The three conversion keys are sent one after another and this method does not relate
            // them to each other.
            setParam("code_params_upc_ean_jan_convert_upc_a_to_ean13", upcEanJan.convertUpcAToEan13);
            setParam("code_params_upc_ean_jan_convert_upc_e_to_upc_a", upcEanJan.convertUpcEToUpcA);
            setParam("code_params_upc_ean_jan_convert_ean8_to_ean13", upcEanJan.convertEan8ToEan13);
            setParam("code_params_upc_ean_jan_margin_check", upcEanJan.marginCheck);
            // decodeMatchCount is the last key before endEdit, matching the order used by the
            // other code-params setters.
            setParam("code_params_upc_ean_jan_decode_match_count", upcEanJan.decodeMatchCount);

            // Unlike setScanParams, the code-params setters log no begin/end lines, so only a
            // failure shows up in the log.
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsCode128(Code128 code128) {
        // Checked before beginEdit, so a null argument never opens an edit.
        if (code128 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // minLength and maxLength are sent as two independent keys and not compared here. For
            // example, min 20 with max 4 is sent unchanged, and only endEdit's result follows.
            setParam("code_params_code128_min_length", code128.minLength);
            setParam("code_params_code128_max_length", code128.maxLength);
            setParam("code_params_code128_separator_code", code128.separatorCode);
            // The type value goes through whichever overload matches the field's declared type; if
            // it is an enum, its ordinal is sent.
            setParam("code_params_code128_type", code128.type);
            setParam("code_params_code128_margin_check", code128.marginCheck);
            setParam("code_params_code128_decode_match_count", code128.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsCode39(Code39 code39) {
        if (code39 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Code 39 adds check-digit, start/stop and full-ASCII keys on top of the length,
            // margin and match-count keys shared with Code 128.
            setParam("code_params_code39_min_length", code39.minLength);
            setParam("code_params_code39_max_length", code39.maxLength);
            // Verify and report are separate keys, so the combination sent is exactly what the two
            // fields hold.
            setParam("code_params_code39_verify_check_digit", code39.verifyCheckDigit);
            setParam("code_params_code39_report_check_digit", code39.reportCheckDigit);
            setParam("code_params_code39_report_start_stop_code", code39.reportStartStopCode);
            setParam("code_params_code39_full_ascii_conversion", code39.fullAsciiConversion);
            setParam("code_params_code39_margin_check", code39.marginCheck);
            setParam("code_params_code39_decode_match_count", code39.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsItf(Itf itf) {
        if (itf == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // ITF uses the same six-key pattern as Industrial 2 of 5: lengths, verify and report
            // check digit, margin check and decode match count.
            setParam("code_params_itf_min_length", itf.minLength);
            setParam("code_params_itf_max_length", itf.maxLength);
            setParam("code_params_itf_verify_check_digit", itf.verifyCheckDigit);
            setParam("code_params_itf_report_check_digit", itf.reportCheckDigit);
            setParam("code_params_itf_margin_check", itf.marginCheck);
            setParam("code_params_itf_decode_match_count", itf.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsGs1Databar(Gs1Databar gs1Databar) {
        if (gs1Databar == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Sends ten GS1 DataBar keys. The overall lengths and the expanded-stacked row limits
            // are two separate pairs.
            setParam("code_params_gs1_databar_min_length", gs1Databar.minLength);
            setParam("code_params_gs1_databar_max_length", gs1Databar.maxLength);
            setParam("code_params_gs1_databar_gs1_databar_expanded", gs1Databar.gs1DatabarExpanded);
            setParam("code_params_gs1_databar_gs1_databar_expand_stacked", gs1Databar.gs1DatabarExpandStacked);
            // The min and max row counts for expanded stacked are sent as two keys without being
            // compared in this method.
            setParam("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows", gs1Databar.gs1DatabarExpandStackedMinNumberOfRows);
            setParam("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows", gs1Databar.gs1DatabarExpandStackedMaxNumberOfRows);
            // Each DataBar variant has its own key, so enabling expanded does not enable limited,
            // plain or stacked.
            setParam("code_params_gs1_databar_gs1_databar_limited", gs1Databar.gs1DatabarLimited);
            setParam("code_params_gs1_databar_gs1_databar", gs1Databar.gs1Databar);
            setParam("code_params_gs1_databar_gs1_databar_stacked", gs1Databar.gs1DatabarStacked);
            setParam("code_params_gs1_databar_decode_match_count", gs1Databar.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsDatamatrix(Datamatrix datamatrix) {
        if (datamatrix == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Datamatrix has no margin-check or decode-match-count keys, unlike the linear
            // symbologies above.
            setParam("code_params_datamatrix_min_length", datamatrix.minLength);
            setParam("code_params_datamatrix_max_length", datamatrix.maxLength);
            setParam("code_params_datamatrix_rectangular", datamatrix.rectangular);
            // Sends what getValue returns, not the gs1type field itself. The value is not an enum
            // ordinal unless getValue returns one, and getValue's return type decides which
            // overload runs.
            setParam("code_params_datamatrix_gs1_type", datamatrix.gs1type.getValue());
            // ECI is the last Datamatrix key; the QR code setter sends a key with the same suffix.
            setParam("code_params_datamatrix_eci", datamatrix.eci);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsQrCode(QrCode qrCode) {
        if (qrCode == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // QR code mirrors the Datamatrix key set, except that the micro_qr key takes the place
            // of the rectangular key.
            setParam("code_params_qrcode_min_length", qrCode.minLength);
            setParam("code_params_qrcode_max_length", qrCode.maxLength);
            // As with Datamatrix, getValue's result is sent instead of the field, so changing what
            // getValue returns changes the number the service gets.
            setParam("code_params_qrcode_gs1_type", qrCode.gs1type.getValue());
            setParam("code_params_qrcode_micro_qr", qrCode.microQr);
            setParam("code_params_qrcode_eci", qrCode.eci);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsPdf417(Pdf417 pdf417) {
        if (pdf417 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // PDF417 sends only three keys: the two lengths and the type.
            setParam("code_params_pdf417_min_length", pdf417.minLength);
            setParam("code_params_pdf417_max_length", pdf417.maxLength);
            setParam("code_params_pdf417_type", pdf417.type);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsIndustrial2Of5(Industrial2Of5 industrial2Of5) {
        if (industrial2Of5 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Same key pattern as ITF, with the industrial2of5 prefix.
            setParam("code_params_industrial2of5_min_length", industrial2Of5.minLength);
            setParam("code_params_industrial2of5_max_length", industrial2Of5.maxLength);
            setParam("code_params_industrial2of5_verify_check_digit", industrial2Of5.verifyCheckDigit);
            setParam("code_params_industrial2of5_report_check_digit", industrial2Of5.reportCheckDigit);
            setParam("code_params_industrial2of5_margin_check", industrial2Of5.marginCheck);
            setParam("code_params_industrial2of5_decode_match_count", industrial2Of5.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsCodabarNw7(CodabarNw7 codabarNw7) {
        if (codabarNw7 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            setParam("code_params_codabar_nw7_min_length", codabarNw7.minLength);
            setParam("code_params_codabar_nw7_max_length", codabarNw7.maxLength);
            // Codabar/NW-7 sends a check-digit type, not a verify flag, followed by separate
            // report keys for the check digit and the start/stop code.
            setParam("code_params_codabar_nw7_check_digit_type", codabarNw7.checkDigitType);
            setParam("code_params_codabar_nw7_report_check_digit", codabarNw7.reportCheckDigit);
            setParam("code_params_codabar_nw7_report_start_stop_code", codabarNw7.reportStartStopCode);
            // clsiConversion is sent like any other field; this method applies no conversion
            // itself.
            setParam("code_params_codabar_nw7_clsi_conversion", codabarNw7.clsiConversion);
            setParam("code_params_codabar_nw7_margin_check", codabarNw7.marginCheck);
            setParam("code_params_codabar_nw7_decode_match_count", codabarNw7.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsCoop2Of5(Coop2Of5 coop2Of5) {
        if (coop2Of5 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Coop 2 of 5 sends only lengths, margin check and decode match count.
            setParam("code_params_coop2of5_min_length", coop2Of5.minLength);
            setParam("code_params_coop2of5_max_length", coop2Of5.maxLength);
            setParam("code_params_coop2of5_margin_check", coop2Of5.marginCheck);
            setParam("code_params_coop2of5_decode_match_count", coop2Of5.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsCode93(Code93 code93) {
        if (code93 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Code 93 uses the same four keys as Coop 2 of 5, under its own prefix.
            setParam("code_params_code93_min_length", code93.minLength);
            setParam("code_params_code93_max_length", code93.maxLength);
            setParam("code_params_code93_margin_check", code93.marginCheck);
            setParam("code_params_code93_decode_match_count", code93.decodeMatchCount);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsCompositeGs1_128(CompositeGs1_128 compositeGs1_128) {
        if (compositeGs1_128 == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Sends a single key, yet the call is still wrapped in beginEdit and endEdit. The key
            // prefix is code_params_cc_abc_ rather than one built from the class name.
            setParam("code_params_cc_abc_gs1_128_comp_type", compositeGs1_128.type);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsPostal(Postal postal) {
        if (postal == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // Postal sends the two lengths, then one key each for the intelligent mail and Japan
            // Post settings.
            setParam("code_params_postal_min_length", postal.minLength);
            setParam("code_params_postal_max_length", postal.maxLength);
            setParam("code_params_postal_intelligent_mail_barcodes", postal.intelligentMailBarcodes);
            setParam("code_params_postal_japan_post_codes", postal.japanPostCodes);

            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    public SdkStatus setCodeParamsOcr(Ocr ocr) {
        if (ocr == null) {
            return SdkStatus.INVALID_PARAM;
        }

        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // The OCR setter reads nested objects (ocrTarget, ocrMultiTarget, ocrStringFormat,
            // ocrDateInput with its separator, year, month and date parts, ocrStringOutput,
            // ocrDateOutput and ocrDetection) with no null checks. Only the top-level ocr object
            // is checked.
            setParam("code_params_ocr_substring_counts", ocr.ocrTarget.substringCounts);
            // All four substring types are sent whatever substringCounts holds. For example, with
            // a count of 2, substring3Type and substring4Type are still written.
            setParam("code_params_ocr_substring_string_1_type", ocr.ocrTarget.substring1Type);
            setParam("code_params_ocr_substring_string_2_type", ocr.ocrTarget.substring2Type);
            setParam("code_params_ocr_substring_string_3_type", ocr.ocrTarget.substring3Type);
            setParam("code_params_ocr_substring_string_4_type", ocr.ocrTarget.substring4Type);
            setParam("code_params_ocr_multitarget_arrangement", ocr.ocrMultiTarget.substringArrangement);
            // The separator enable flag and the separator value are sent as two keys, so the value
            // is written even when the flag is off.
            setParam("code_params_ocr_multitarget_output_format_separator_enable", ocr.ocrMultiTarget.separatorEnable);
            setParam("code_params_ocr_multitarget_output_format_separator", ocr.ocrMultiTarget.separator);

            setParam("code_params_ocr_string_format", ocr.ocrStringFormat.format);

            // dateFrom and dateTo are sent as two keys and not compared here.
            setParam("code_params_ocr_date_input_date_from", ocr.ocrDateInput.dateFrom);
            setParam("code_params_ocr_date_input_date_to", ocr.ocrDateInput.dateTo);
            setParam("code_params_ocr_date_input_year_month_date_order", ocr.ocrDateInput.yearMonthDateOrder);
            // Each accepted input separator has its own key, so several can be enabled at once.
            setParam("code_params_ocr_date_input_separator_slash", ocr.ocrDateInput.separator.slash);
            setParam("code_params_ocr_date_input_separator_period", ocr.ocrDateInput.separator.period);
            setParam("code_params_ocr_date_input_separator_hyphen", ocr.ocrDateInput.separator.hyphen);
            setParam("code_params_ocr_date_input_separator_no_separator", ocr.ocrDateInput.separator.no_separator);
            setParam("code_params_ocr_date_input_separator_nen_getsu", ocr.ocrDateInput.separator.nen_getsu);
            setParam("code_params_ocr_date_input_1_digit_month_date", ocr.ocrDateInput.one_digit_month_date);
            // The year format and the treat-YY flag are sent before the two calendar ranges.
            setParam("code_params_ocr_date_input_year_format", ocr.ocrDateInput.year.format);
            setParam("code_params_ocr_date_input_treat_yy_as_jpn_calendar", ocr.ocrDateInput.year.treatYYasJPNCalendar);
            // Each calendar entry sends rangeFrom, rangeTo and startYear. Entries 1 and 2 are
            // independent and are not checked against each other.
            setParam("code_params_ocr_date_input_jpn_calendar_1_range_from", ocr.ocrDateInput.year.jpnCalendar1.rangeFrom);
            setParam("code_params_ocr_date_input_jpn_calendar_1_range_to", ocr.ocrDateInput.year.jpnCalendar1.rangeTo);
            setParam("code_params_ocr_date_input_jpn_calendar_1_start_year", ocr.ocrDateInput.year.jpnCalendar1.startYear);
            setParam("code_params_ocr_date_input_jpn_calendar_2_range_from", ocr.ocrDateInput.year.jpnCalendar2.rangeFrom);
            setParam("code_params_ocr_date_input_jpn_calendar_2_range_to", ocr.ocrDateInput.year.jpnCalendar2.rangeTo);
            setParam("code_params_ocr_date_input_jpn_calendar_2_start_year", ocr.ocrDateInput.year.jpnCalendar2.startYear);
            setParam("code_params_ocr_date_input_month_in_english", ocr.ocrDateInput.month.monthInEnglish);
            // The date format and the four jochuge values follow the month setting. jo_date,
            // chu_date and ge_date are sent even when jochuge.enable is false.
            setParam("code_params_ocr_date_input_date_format", ocr.ocrDateInput.date.format);
            setParam("code_params_ocr_date_input_date_jochuge_enable", ocr.ocrDateInput.date.jochuge.enable);
            setParam("code_params_ocr_date_input_date_jo_date", ocr.ocrDateInput.date.jochuge.jo_date);
            setParam("code_params_ocr_date_input_date_chu_date", ocr.ocrDateInput.date.jochuge.chu_date);
            setParam("code_params_ocr_date_input_date_ge_date", ocr.ocrDateInput.date.jochuge.ge_date);

            // The output-side string options come after all input-side date options, but every key
            // still lands in the same edit.
            setParam("code_params_ocr_string_output_remove_spaces", ocr.ocrStringOutput.removeSpaces);
            setParam("code_params_ocr_string_output_remove_marks", ocr.ocrStringOutput.removeMarks);
            setParam("code_params_ocr_string_output_trimming_word_lists", ocr.ocrStringOutput.trimmingWordLists);

            // Output order and output separator are separate from the input-side order and
            // separators sent above.
            setParam("code_params_ocr_date_output_year_month_date_order", ocr.ocrDateOutput.yearMonthDateOutputOrder);
            setParam("code_params_ocr_date_output_separator", ocr.ocrDateOutput.separator);

            // The success and failure alert boundaries are sent as two keys and not compared in
            // this method.
            setParam("code_params_ocr_detection_success_alert_boundary", ocr.ocrDetection.confidenceLevel.successAlertBoundary);
            setParam("code_params_ocr_detection_alert_failure_boundary", ocr.ocrDetection.confidenceLevel.alertFailureBoundary);
            // The remaining detection keys are sent one per field, in the order they appear in
            // ocrDetection.
            setParam("code_params_ocr_detection_valid_camera", ocr.ocrDetection.validCamera);
            setParam("code_params_ocr_detection_string_rotation", ocr.ocrDetection.stringRotation);
            setParam("code_params_ocr_detection_height_variation", ocr.ocrDetection.heightVariation);
            setParam("code_params_ocr_detection_background_irregular_level", ocr.ocrDetection.backgroundIrregularLevel);
            setParam("code_params_ocr_detection_no_margin_at_top_or_bottom", ocr.ocrDetection.noMarginAtTopOrBottom);
            setParam("code_params_ocr_detection_characters_crossing_over_lines", ocr.ocrDetection.charactersCrossingOverLines);
            setParam("code_params_ocr_detection_horizontally_contacting_characters", ocr.ocrDetection.horizontallyContactingCharacters);
            setParam("code_params_ocr_detection_vertically_contacting_characters", ocr.ocrDetection.verticallyContactingCharacters);

            // Checked only after all forty-three OCR keys have been sent, so a false result
            // rejects the edit as a whole rather than any single key.
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    /* ========================================================================================== */
    /* Data Format                                                                                  */
    /* ========================================================================================== */
    public SdkStatus setDataFormat(DataFormat dataFormat) {
        // Sends trim, hex conversion, prefix/AIM ID, prefix, suffix and character set in one edit.
        // dataFormat and its trim object are read without a null check.
        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            Log.d(TAG, "begin setConfig");
            // The trim mode, start position and length go as three separate ints, and the trim
            // window is not validated here.
            setParam("data_format_trim_mode", dataFormat.trim.trimMode);
            setParam("data_format_trim_start_position", dataFormat.trim.startPosition);
            setParam("data_format_trim_length", dataFormat.trim.length);
            setParam("data_format_hex_conversion", dataFormat.hexConversion);
            setParam("data_format_prefix_aim_id", dataFormat.prefixAimId);
            // Prefix and suffix are sent through the overload matching their declared field types,
            // one key each.
            setParam("data_format_prefix", dataFormat.prefix);
            setParam("data_format_suffix", dataFormat.suffix);
            setParam("data_format_character_set_encoding", dataFormat.characterSetEncoding);

            Log.d(TAG, "end setConfig");
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    /* ========================================================================================== */
    /* Data Output                                                                                  */
    /* ========================================================================================== */
    public SdkStatus setDataOutput(DataOutput dataOutput) {
        // This is the only setter that reads a per-key result. It sends keyEventConversion first
        // so a rejected value can stop the edit before any other output key is written.
        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            Log.d(TAG, "begin setConfig");
            // Sent ahead of the rest of the keystroke group on purpose: the check below depends on
            // this key being first.
            int result = setParam("data_output_keystroke_key_event_convert", dataOutput.keyStrokeOutput.keyEventConversion);
            // Only results below -1 count as a rejection here. A result of -1 lets the method
            // continue.
            if (result < -1) {
                // Closes the edit begun above before leaving, and ignores its boolean because the
                // status is already INVALID_PARAM. For example, a result of -2 ends here, while -1
                // or 0 carries on to the enabled key.
                mService.endEdit();
                // The warning includes the rejected value so the bad setting can be identified
                // from the log.
                Log.w(TAG, "invalid param keyStrokeOutput.keyEventConversion:"
                        + dataOutput.keyStrokeOutput.keyEventConversion);
                return SdkStatus.INVALID_PARAM;
            }

            // From here on results are discarded again, as in the other setters.
            setParam("data_output_keystroke_enabled", dataOutput.keyStrokeOutput.enabled);
            setParam("data_output_keystroke_terminator", dataOutput.keyStrokeOutput.terminator);
            setParam("data_output_keystroke_key_event_delay", dataOutput.keyStrokeOutput.keyEventDelay);
            setParam("data_output_keystroke_delivery_type", dataOutput.keyStrokeOutput.deliveryType);

            // Intent output is configured in the same edit as keystroke output, so the two
            // delivery paths are enabled or disabled independently by their own enabled keys.
            setParam("data_output_intent_enabled", dataOutput.intentOutput.enabled);
            setParam("data_output_intent_action", dataOutput.intentOutput.action);
            setParam("data_output_intent_category", dataOutput.intentOutput.category);
            // Component and class name go as separate keys, and this method does not combine them.
            setParam("data_output_intent_component", dataOutput.intentOutput.component);
            setParam("data_output_intent_class", dataOutput.intentOutput.className);
            setParam("data_output_intent_delivery_type", dataOutput.intentOutput.deliveryType);
            // The key-code type and the two extra key names complete the intent group.
            setParam("data_output_intent_key_code_type", dataOutput.intentOutput.keyCodeType);
            setParam("data_output_intent_key_raw_data", dataOutput.intentOutput.keyRawData);
            setParam("data_output_intent_key_data", dataOutput.intentOutput.keyData);

            Log.d(TAG, "end setConfig");
            // A false result returns INVALID_PARAM here as well, after all fourteen output keys
            // have been sent.
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    /* ========================================================================================== */
    /* User Feedback                                                                                  */
    /* ========================================================================================== */
    public SdkStatus setUserFeedback(UserFeedback userFeedback) {
        // Sends three feedback groups (success, OCR alert, error) in one edit. userFeedback and
        // its three nested objects are read without null checks.
        try {
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            Log.d(TAG, "begin setConfig");

            // Each group sends the same seven keys: sound, tone, vibrator, LED, on period, off
            // period and repeat count.
            setParam("user_feedback_success_sound", userFeedback.success.sound);
            setParam("user_feedback_success_sound_tone", userFeedback.success.soundTone);
            setParam("user_feedback_success_vibrator", userFeedback.success.vibrator);
            setParam("user_feedback_success_led", userFeedback.success.led);
            setParam("user_feedback_success_on_period", userFeedback.success.onPeriod);
            setParam("user_feedback_success_off_period", userFeedback.success.offPeriod);
            setParam("user_feedback_success_repeat_count", userFeedback.success.repeatCount);

            // The ocrAlert object is sent under the shorter user_feedback_alert_ key prefix.
            setParam("user_feedback_alert_sound", userFeedback.ocrAlert.sound);
            setParam("user_feedback_alert_sound_tone", userFeedback.ocrAlert.soundTone);
            setParam("user_feedback_alert_vibrator", userFeedback.ocrAlert.vibrator);
            setParam("user_feedback_alert_led", userFeedback.ocrAlert.led);
            setParam("user_feedback_alert_on_period", userFeedback.ocrAlert.onPeriod);
            setParam("user_feedback_alert_off_period", userFeedback.ocrAlert.offPeriod);
            setParam("user_feedback_alert_repeat_count", userFeedback.ocrAlert.repeatCount);
            // Only the alert group has this eighth key, taken from the resultMode field.
            setParam("user_feedback_alert_ocr_result_check_display", userFeedback.ocrAlert.resultMode);

            // The error group repeats the success pattern with the user_feedback_error_ prefix.
            setParam("user_feedback_error_sound", userFeedback.error.sound);
            setParam("user_feedback_error_sound_tone", userFeedback.error.soundTone);
            setParam("user_feedback_error_vibrator", userFeedback.error.vibrator);
            setParam("user_feedback_error_led", userFeedback.error.led);
            setParam("user_feedback_error_on_period", userFeedback.error.onPeriod);
            setParam("user_feedback_error_off_period", userFeedback.error.offPeriod);
            setParam("user_feedback_error_repeat_count", userFeedback.error.repeatCount);

            Log.d(TAG, "end setConfig");
            // Twenty-two feedback keys have been sent before this check, and a false result
            // returns INVALID_PARAM.
            if (!mService.endEdit()) {
                return SdkStatus.INVALID_PARAM;
            }

            return SdkStatus.SUCCESS;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // As in the other setters, this line is reached only after a RemoteException.
        return SdkStatus.FAIL;
    }
}
