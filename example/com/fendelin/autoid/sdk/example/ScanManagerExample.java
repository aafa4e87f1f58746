/*
 * Walks one InMemoryScanManagerService through the three utilities in turn. Each utility gets that
 * same instance with setService before any other call. DeviceInfoUtil reads the four device
 * strings. ScanManagerCheckUtil checks a ScanParams that carries a negative timeout, then checks
 * it again after the timeout is corrected. ScanManagerSetUtil then writes the scan, code type, QR
 * code, data format, data output and user feedback settings, one call per group, and each returned
 * SdkStatus is printed. Because all three utilities share the one service, the final getIntParam
 * sees what setScanParams stored.
 */
package com.fendelin.autoid.sdk.example;

import com.fendelin.autoid.sdk.scan.InMemoryScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Type;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.util.DeviceInfoUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerCheckUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerSetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shows a caller's use of the utilities against the stand-in scan service. Run it with
 * mvn -B test -Dtest=ScanManagerExample; it prints and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanManagerExample {

    @Test
    public void run() {
        // The arguments are serial, Wi-Fi MAC, Bluetooth MAC and model, in the order the getters
        // below print them; DeviceInfoUtilTest expects getModel to drop one trailing underscore.
        InMemoryScanManagerService service = new InMemoryScanManagerService(
                "SN0001", "00:11:22:33:44:55", "66:77:88:99:AA:BB", "FDL-100_");

        DeviceInfoUtil deviceInfo = new DeviceInfoUtil();
        deviceInfo.setService(service);
        System.out.println("serial: " + deviceInfo.getSerial());
        System.out.println("Wi-Fi MAC: " + deviceInfo.getWiFiMACAddress());
        System.out.println("Bluetooth MAC: " + deviceInfo.getBluetoothMACAddress());
        System.out.println("model: " + deviceInfo.getModel());

        ScanParams scanParams = new ScanParams();
        scanParams.trigger.triggerMode = ScanParams.Trigger.TriggerMode.CONTINUOUS;
        // -1 is invalid on purpose: ScanManagerCheckUtilTest expects a negative int to be reported
        // by its key, so the first check should list scan_params_trigger_scanning_timeout.
        scanParams.trigger.scannerTimeout = -1;
        scanParams.aimer.centerPointReading = ScanParams.Aimer.CenterPointReading.ENABLE;
        scanParams.aimer.scanningFormat = ScanParams.Aimer.ScanningFormat.SINGLE;
        scanParams.decoder.colorInversion = ScanParams.Decoder.ColorInversion.BOTH;
        scanParams.decoder.mirrorInversion = ScanParams.Decoder.MirrorInversion.NORMAL;
        // Every enum here is set because a null enum is reported too, as the filter setting is in
        // ScanManagerCheckUtilTest.
        scanParams.decoder.filterSetting = ScanParams.Decoder.FilterSetting.NONE;

        ScanManagerCheckUtil checkUtil = new ScanManagerCheckUtil();
        checkUtil.setService(service);
        System.out.println("checkScanParams: " + checkUtil.checkScanParams(scanParams));
        // The timeout is corrected before setScanParams runs; with -1, ScanManagerSetUtilTest
        // expects INVALID_PARAM and nothing stored.
        scanParams.trigger.scannerTimeout = 5000;
        System.out.println("checkScanParams after correcting: " + checkUtil.checkScanParams(scanParams));

        CodeType codeType = new CodeType();
        codeType.qrCode = true;
        QrCode qrCode = new QrCode();
        qrCode.maxLength = 7089;
        // Gs1Type is sent as getValue rather than as the ordinal, so BOTH is stored as 3, not 2.
        qrCode.gs1type = Gs1Type.BOTH;
        DataFormat dataFormat = new DataFormat();
        dataFormat.trim.trimMode = DataFormat.Trim.TrimMode.NONE;
        dataFormat.prefix = "[";
        dataFormat.suffix = "]";
        dataFormat.characterSetEncoding = DataFormat.CharacterSetEncoding.UTF_8;
        DataOutput dataOutput = new DataOutput();
        // keyStroke and intent alias the nested objects, so assignments through them land in
        // dataOutput.
        DataOutput.KeyStrokeOutput keyStroke = dataOutput.keyStrokeOutput;
        keyStroke.enabled = true;
        // The conversion is empty rather than null because a null conversion makes setDataOutput
        // return INVALID_PARAM and write no other key.
        keyStroke.keyEventConversion = "";
        keyStroke.terminator = DataOutput.KeyStrokeOutput.Terminator.ENTER;
        keyStroke.deliveryType = DataOutput.KeyStrokeOutput.DeliveryType.KEY_EVENT;
        DataOutput.IntentOutput intent = dataOutput.intentOutput;
        intent.action = "com.example.SCAN";
        intent.category = intent.component = intent.className = "";
        intent.deliveryType = DataOutput.IntentOutput.DeliveryType.BROADCAST;
        intent.keyCodeType = "code_type";
        intent.keyRawData = "raw_data";
        intent.keyData = "data";
        UserFeedback userFeedback = new UserFeedback();
        // Led values are stored as ordinals of OFF, RED, GREEN, BLUE, so GREEN is 2, BLUE is 3 and
        // RED is 1.
        userFeedback.success.led = UserFeedback.Feedback.Led.GREEN;
        userFeedback.ocrAlert.led = UserFeedback.Feedback.Led.BLUE;
        userFeedback.ocrAlert.resultMode = UserFeedback.OcrAlert.ResultMode.DISPLAY;
        userFeedback.error.led = UserFeedback.Feedback.Led.RED;

        ScanManagerSetUtil setUtil = new ScanManagerSetUtil();
        setUtil.setService(service);
        System.out.println("setScanParams: " + setUtil.setScanParams(scanParams));
        System.out.println("setCodeType: " + setUtil.setCodeType(codeType));
        System.out.println("setCodeParamsQrCode: " + setUtil.setCodeParamsQrCode(qrCode));
        System.out.println("setDataFormat: " + setUtil.setDataFormat(dataFormat));
        System.out.println("setDataOutput: " + setUtil.setDataOutput(dataOutput));
        System.out.println("setUserFeedback: " + setUtil.setUserFeedback(userFeedback));
        // The value is read straight from the shared service; 5000 is expected when setScanParams
        // printed SUCCESS.
        System.out.println("scan_params_trigger_scanning_timeout read back: "
                + service.getIntParam("scan_params_trigger_scanning_timeout"));
    }
}
