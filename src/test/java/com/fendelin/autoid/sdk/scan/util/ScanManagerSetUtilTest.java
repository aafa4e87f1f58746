/*
 * Tests ScanManagerSetUtil, whose write methods each return an SdkStatus. A null argument gives
 * INVALID_PARAM before any service call. Otherwise the util opens an edit session with beginEdit
 * and writes each field under its key: enums as ordinals, Gs1Type as getValue, booleans through
 * setBooleanParam. It then closes the session with endEdit. A session that is already open gives
 * NOT_PERMIT; a refused endEdit, as for a -1 timeout, gives INVALID_PARAM and keeps none of the
 * writes; a RemoteException at any step gives FAIL. Most tests read stored values back from
 * InMemoryScanManagerService, and Mockito mocks and spies cover the refusal and exception paths.
 */
package com.fendelin.autoid.sdk.scan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.InMemoryScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Type;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerSetUtilTest {

    /**
     * A fresh service for each test method keeps stored values from leaking between tests.
     */
    private final InMemoryScanManagerService service =
            new InMemoryScanManagerService("SN1", "00:11", "22:33", "ABC");
    private final ScanManagerSetUtil util = new ScanManagerSetUtil();

    /**
     * Returns a fully valid baseline, with a timeout of 5000 and every enum set; tests change
     * single fields from here.
     */
    private static ScanParams scanParams() {
        ScanParams scanParams = new ScanParams();
        scanParams.trigger.triggerMode = ScanParams.Trigger.TriggerMode.CONTINUOUS;
        scanParams.trigger.scannerTimeout = 5000;
        scanParams.aimer.centerPointReading = ScanParams.Aimer.CenterPointReading.ENABLE;
        scanParams.aimer.scanningFormat = ScanParams.Aimer.ScanningFormat.MULTIPLE;
        scanParams.decoder.colorInversion = ScanParams.Decoder.ColorInversion.BOTH;
        scanParams.decoder.mirrorInversion = ScanParams.Decoder.MirrorInversion.NORMAL;
        scanParams.decoder.illuminationLed = true;
        // SHARPEN is the third constant of NONE, SMOOTH, SHARPEN, so it is stored as 2.
        scanParams.decoder.filterSetting = ScanParams.Decoder.FilterSetting.SHARPEN;
        return scanParams;
    }

    /**
     * Everything is valid except keyEventConversion, which the caller picks so that tests can pass
     * null or a value whose write they stub.
     */
    private static DataOutput dataOutput(String keyEventConversion) {
        DataOutput dataOutput = new DataOutput();
        dataOutput.keyStrokeOutput.enabled = true;
        dataOutput.keyStrokeOutput.keyEventConversion = keyEventConversion;
        dataOutput.keyStrokeOutput.terminator = DataOutput.KeyStrokeOutput.Terminator.TAB;
        dataOutput.keyStrokeOutput.keyEventDelay = 20;
        dataOutput.keyStrokeOutput.deliveryType = DataOutput.KeyStrokeOutput.DeliveryType.KEY_EVENT;
        DataOutput.IntentOutput intent = dataOutput.intentOutput;
        intent.action = "com.example.SCAN";
        // The chained assignment sets five intent fields to the empty string.
        intent.category = intent.component = intent.className = intent.keyCodeType = intent.keyRawData = "";
        intent.keyData = "data";
        // START_SERVICE is ordinal 2 of BROADCAST, START_ACTIVITY, START_SERVICE, which is the
        // value asserted for the delivery type.
        intent.deliveryType = DataOutput.IntentOutput.DeliveryType.START_SERVICE;
        return dataOutput;
    }

    @Test
    public void setScanParamsStoresOrdinalsIntsAndBooleans() {
        util.setService(service);

        assertEquals(SdkStatus.SUCCESS, util.setScanParams(scanParams()));
        // 2 rather than "SHARPEN" shows that enums are written as ints holding their ordinal.
        assertEquals(2, service.getIntParam("scan_params_decoder_filter_setting"));
        assertEquals(5000, service.getIntParam("scan_params_trigger_scanning_timeout"));
        // Booleans go through setBooleanParam and read back with getBooleanParam, not as 0 or 1
        // ints.
        assertTrue(service.getBooleanParam("scan_params_decoder_illumination_led"));
    }

    @Test
    public void setCodeTypeStoresFlags() {
        util.setService(service);
        CodeType codeType = new CodeType();
        codeType.qrCode = true;
        codeType.ocr = true;

        assertEquals(SdkStatus.SUCCESS, util.setCodeType(codeType));
        assertTrue(service.getBooleanParam("code_type_qrcode"));
        assertTrue(service.getBooleanParam("code_type_ocr"));
        // code128 was never set, so its flag stays false.
        assertFalse(service.getBooleanParam("code_type_code128"));
    }

    @Test
    public void setCodeParamsQrCodeSendsGs1TypeValueNotOrdinal() {
        util.setService(service);
        QrCode qrCode = new QrCode();
        qrCode.maxLength = 7089;
        // NON_GS1 has getValue 1 but ordinal 0, so a stored 1 shows the value was sent.
        qrCode.gs1type = Gs1Type.NON_GS1;

        assertEquals(SdkStatus.SUCCESS, util.setCodeParamsQrCode(qrCode));
        assertEquals(1, service.getIntParam("code_params_qrcode_gs1_type"));
        assertEquals(7089, service.getIntParam("code_params_qrcode_max_length"));
    }

    @Test
    public void setDataFormatStoresPrefixAndTrim() {
        util.setService(service);
        DataFormat dataFormat = new DataFormat();
        dataFormat.trim.trimMode = DataFormat.Trim.TrimMode.FROM_END;
        dataFormat.trim.length = 8;
        dataFormat.prefix = "[";
        dataFormat.suffix = "]";
        dataFormat.characterSetEncoding = DataFormat.CharacterSetEncoding.SHIFT_JIS;

        assertEquals(SdkStatus.SUCCESS, util.setDataFormat(dataFormat));
        assertEquals("[", service.getStringParam("data_format_prefix"));
        // FROM_END is ordinal 2 of NONE, FROM_START, FROM_END.
        assertEquals(2, service.getIntParam("data_format_trim_mode"));
        assertEquals(8, service.getIntParam("data_format_trim_length"));
    }

    @Test
    public void setDataOutputStoresKeystrokeAndIntentValues() {
        util.setService(service);

        assertEquals(SdkStatus.SUCCESS, util.setDataOutput(dataOutput("")));
        assertTrue(service.getBooleanParam("data_output_keystroke_enabled"));
        assertEquals(20, service.getIntParam("data_output_keystroke_key_event_delay"));
        assertEquals("com.example.SCAN", service.getStringParam("data_output_intent_action"));
        assertEquals(2, service.getIntParam("data_output_intent_delivery_type"));
    }

    @Test
    public void setUserFeedbackStoresEachFeedbackUnderItsOwnKeys() {
        util.setService(service);
        UserFeedback userFeedback = new UserFeedback();
        userFeedback.success.led = UserFeedback.Feedback.Led.GREEN;
        userFeedback.success.sound = 3;
        userFeedback.ocrAlert.led = UserFeedback.Feedback.Led.BLUE;
        userFeedback.ocrAlert.resultMode = UserFeedback.OcrAlert.ResultMode.DISPLAY;
        // ocrAlert inherits the Feedback fields, but it is written under keys beginning
        // user_feedback_alert_, not user_feedback_ocr_alert_.
        userFeedback.ocrAlert.repeatCount = 4;
        userFeedback.error.led = UserFeedback.Feedback.Led.RED;
        userFeedback.error.vibrator = true;

        assertEquals(SdkStatus.SUCCESS, util.setUserFeedback(userFeedback));
        assertEquals(3, service.getIntParam("user_feedback_success_sound"));
        // BLUE is ordinal 3 of OFF, RED, GREEN, BLUE.
        assertEquals(3, service.getIntParam("user_feedback_alert_led"));
        assertEquals(4, service.getIntParam("user_feedback_alert_repeat_count"));
        // resultMode DISPLAY is ordinal 1 and goes to its own key, ocr_result_check_display.
        assertEquals(1, service.getIntParam("user_feedback_alert_ocr_result_check_display"));
        // RED is ordinal 1.
        assertEquals(1, service.getIntParam("user_feedback_error_led"));
        assertTrue(service.getBooleanParam("user_feedback_error_vibrator"));
        // The error vibrator is true while the success vibrator stays false, so the two Feedback
        // objects do not share keys.
        assertFalse(service.getBooleanParam("user_feedback_success_vibrator"));
    }

    @Test
    public void openSessionGivesNotPermitAndStoresNothing() {
        util.setService(service);
        // The test opens a session first, so the util's own session cannot start.
        service.beginEdit();
        CodeType codeType = new CodeType();
        codeType.qrCode = true;

        assertEquals(SdkStatus.NOT_PERMIT, util.setCodeType(codeType));
        // The test's session is still open and closes normally, which shows the util left it
        // alone.
        assertTrue(service.endEdit());
        assertFalse(service.getBooleanParam("code_type_qrcode"));
    }

    @Test
    public void refusedEndEditGivesInvalidParamAndStoresNothing() {
        util.setService(service);
        ScanParams scanParams = scanParams();
        // -1 makes endEdit refuse the session that the other valid fields were written in.
        scanParams.trigger.scannerTimeout = -1;

        assertEquals(SdkStatus.INVALID_PARAM, util.setScanParams(scanParams));
        // The reads give 0 and false although the session wrote 2 and true, so a refused session
        // keeps none of its writes.
        assertEquals(0, service.getIntParam("scan_params_decoder_filter_setting"));
        assertFalse(service.getBooleanParam("scan_params_decoder_illumination_led"));
    }

    @Test
    public void remoteExceptionGivesFail() throws RemoteException {
        IScanManagerService failing = mock(IScanManagerService.class);
        // The very first service call throws, so FAIL comes before any write.
        when(failing.beginEdit()).thenThrow(new RemoteException());
        util.setService(failing);

        assertEquals(SdkStatus.FAIL, util.setCodeType(new CodeType()));
    }

    @Test
    public void remoteExceptionInOneWriteGivesFail() throws RemoteException {
        IScanManagerService failing = mock(IScanManagerService.class);
        // The session opens and closes normally, so the FAIL comes only from the one throwing
        // write.
        when(failing.beginEdit()).thenReturn(true);
        when(failing.endEdit()).thenReturn(true);
        // The stub matches the exact key and value that scanParams() produces, 5000; any other
        // value would not throw.
        when(failing.setIntParam("scan_params_trigger_scanning_timeout", 5000)).thenThrow(new RemoteException());
        util.setService(failing);

        assertEquals(SdkStatus.FAIL, util.setScanParams(scanParams()));
    }

    @Test
    public void nullCodeParamsGivesInvalidParamWithoutOpeningASession() {
        IScanManagerService untouched = mock(IScanManagerService.class);
        util.setService(untouched);

        assertEquals(SdkStatus.INVALID_PARAM, util.setCodeParamsQrCode(null));
        // The null check comes first, so not even beginEdit reaches the service.
        verifyNoInteractions(untouched);
    }

    @Test
    public void rejectedKeyEventConversionClosesTheSessionAndWritesNoOtherKey() throws RemoteException {
        // The spy records calls while the real service still stores values.
        IScanManagerService spied = spy(service);
        util.setService(spied);

        assertEquals(SdkStatus.INVALID_PARAM, util.setDataOutput(dataOutput(null)));
        // After rejecting the null conversion, the util still closes the session it opened.
        verify(spied).endEdit();
        // The keystroke enabled flag is true, yet no boolean is written, so the rejection comes
        // before any other write.
        verify(spied, never()).setBooleanParam(anyString(), anyBoolean());
        verify(spied, never()).setStringParam(eq("data_output_intent_action"), anyString());
    }

    @Test
    public void keyEventConversionResultOfMinusOneLetsTheWritesGoOn() throws RemoteException {
        IScanManagerService spied = spy(service);
        // The service answers -1 for exactly this conversion write.
        doReturn(-1).when(spied).setStringParam("data_output_keystroke_key_event_convert", "x");
        util.setService(spied);

        // Unlike a null conversion, a -1 result for the conversion write is not a rejection: the
        // call succeeds and later keys such as the intent action are still stored.
        assertEquals(SdkStatus.SUCCESS, util.setDataOutput(dataOutput("x")));
        assertEquals("com.example.SCAN", spied.getStringParam("data_output_intent_action"));
    }
}
