/*
 * Tests ScanManagerCheckUtil, whose check methods return the keys of invalid fields in field
 * order. A check is expected to probe the service by writing a value and then restore the value
 * stored before. A key whose probe write the service refuses with -1 is skipped. A key whose
 * checkIntParam or checkStringParam throws RemoteException is reported.
 */
package com.fendelin.autoid.sdk.scan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.InMemoryScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerCheckUtilTest {

    /**
     * JUnit creates a new test instance for each test method, so values stored in one test never
     * reach another.
     */
    private final InMemoryScanManagerService service =
            new InMemoryScanManagerService("SN1", "00:11", "22:33", "ABC");
    private final ScanManagerCheckUtil util = new ScanManagerCheckUtil();

    /**
     * The prefix is left null so that it is the one invalid field; the trim ints stay 0 and pass.
     */
    private static DataFormat dataFormatWithNullPrefix() {
        DataFormat dataFormat = new DataFormat();
        dataFormat.trim.trimMode = DataFormat.Trim.TrimMode.NONE;
        dataFormat.suffix = "]";
        dataFormat.characterSetEncoding = DataFormat.CharacterSetEncoding.UTF_8;
        return dataFormat;
    }

    @Test
    public void checkScanParamsReportsNegativeIntAndNullEnumAndRestoresTheProbedValue() {
        // 300 is stored first so the test can show that the probe's own write does not stay
        // behind.
        service.setIntParam("scan_params_trigger_scanning_timeout", 300);
        util.setService(service);
        ScanParams scanParams = new ScanParams();
        scanParams.trigger.triggerMode = ScanParams.Trigger.TriggerMode.NORMAL;
        scanParams.trigger.scannerTimeout = -1;
        scanParams.aimer.centerPointReading = ScanParams.Aimer.CenterPointReading.ENABLE;
        scanParams.aimer.scanningFormat = ScanParams.Aimer.ScanningFormat.SINGLE;
        scanParams.decoder.colorInversion = ScanParams.Decoder.ColorInversion.NORMAL;
        scanParams.decoder.mirrorInversion = ScanParams.Decoder.MirrorInversion.NORMAL;

        // The -1 timeout and the never-assigned filterSetting are both reported. The order follows
        // the fields, trigger before decoder, and ints left at 0 are not reported.
        assertEquals(Arrays.asList("scan_params_trigger_scanning_timeout", "scan_params_decoder_filter_setting"),
                util.checkScanParams(scanParams));
        // The stored 300 survives the check, so the check put back what it overwrote.
        assertEquals(300, service.getIntParam("scan_params_trigger_scanning_timeout"));
    }

    @Test
    public void checkDataFormatReportsNullStringAndRestoresTheProbedValue() {
        service.setStringParam("data_format_prefix", "[");
        util.setService(service);

        assertEquals(Collections.singletonList("data_format_prefix"), util.checkDataFormat(dataFormatWithNullPrefix()));
        assertEquals("[", service.getStringParam("data_format_prefix"));
    }

    @Test
    public void keyWhoseProbeWriteIsRefusedIsNotReported() throws RemoteException {
        // The spy delegates to the real service except for the two stubbed writes.
        IScanManagerService refusing = spy(service);
        // The stub fires only if the util probes with exactly these values, 1 and "a". Its -1
        // result keeps both keys out of the report even though the minLength of -1 and the null
        // prefix would otherwise be reported.
        doReturn(-1).when(refusing).setIntParam("code_params_postal_min_length", 1);
        doReturn(-1).when(refusing).setStringParam("data_format_prefix", "a");
        util.setService(refusing);
        Postal postal = new Postal();
        postal.minLength = -1;

        assertTrue(util.checkCodeParamsPostal(postal).isEmpty());
        assertTrue(util.checkDataFormat(dataFormatWithNullPrefix()).isEmpty());
    }

    @Test
    public void keysWhoseCheckThrowsRemoteExceptionAreReported() throws RemoteException {
        // Every check call throws, while other calls return Mockito defaults.
        IScanManagerService failing = mock(IScanManagerService.class);
        when(failing.checkIntParam(anyString(), anyInt())).thenThrow(new RemoteException());
        when(failing.checkStringParam(anyString(), anyString())).thenThrow(new RemoteException());
        util.setService(failing);
        DataFormat dataFormat = dataFormatWithNullPrefix();
        dataFormat.prefix = "[";

        // The trim start position and length go through checkIntParam, and the prefix and suffix
        // go through checkStringParam. The enums trimMode and characterSetEncoding are set and the
        // two booleans do not appear, so only int and string keys are listed.
        assertEquals(Arrays.asList("data_format_trim_start_position", "data_format_trim_length",
                "data_format_prefix", "data_format_suffix"), util.checkDataFormat(dataFormat));
    }
}
