/*
 * Tests the four DeviceInfoUtil getters against two services. With InMemoryScanManagerService each
 * value passes through unchanged, except that the model loses one trailing underscore. With a
 * Mockito mock whose getters all throw RemoteException, each getter returns an empty string
 * instead of propagating the exception. Each test builds its own util and sets the service before
 * reading.
 */
package com.fendelin.autoid.sdk.scan.util;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.InMemoryScanManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUtilTest {

    @Test
    public void returnsTheServicesValuesAndDropsOneTrailingUnderscoreFromTheModel() {
        DeviceInfoUtil util = new DeviceInfoUtil();
        util.setService(new InMemoryScanManagerService("SN1", "00:11", "22:33", "ABC__"));

        assertEquals("SN1", util.getSerial());
        assertEquals("00:11", util.getWiFiMACAddress());
        assertEquals("22:33", util.getBluetoothMACAddress());
        // ABC__ comes back as ABC_, so only one trailing underscore is dropped, not all of them.
        assertEquals("ABC_", util.getModel());
    }

    @Test
    public void remoteExceptionGivesEmptyString() throws RemoteException {
        IScanManagerService service = mock(IScanManagerService.class);
        when(service.getSerial()).thenThrow(new RemoteException());
        when(service.getWiFiMACAddress()).thenThrow(new RemoteException());
        when(service.getBluetoothMACAddress()).thenThrow(new RemoteException());
        when(service.getModel()).thenThrow(new RemoteException());
        DeviceInfoUtil util = new DeviceInfoUtil();
        util.setService(service);

        // Each getter catches the RemoteException, so none reaches the test.
        assertEquals("", util.getSerial());
        assertEquals("", util.getWiFiMACAddress());
        assertEquals("", util.getBluetoothMACAddress());
        assertEquals("", util.getModel());
    }
}
