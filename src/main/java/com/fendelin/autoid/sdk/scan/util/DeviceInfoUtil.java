/*
 * Reads the terminal's serial number, Wi-Fi and Bluetooth MAC addresses and model from the scan
 * manager service. setService must supply that service before any getter runs. Each getter makes
 * one remote call and returns "" if that call throws RemoteException.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * Utility class to acquire the factory information of the terminal.
 */
public class DeviceInfoUtil {

    private static final String TAG = "DeviceInfoUtil";

    /**
     * Not null-checked: a getter called before setService throws NullPointerException, which the
     * RemoteException handlers do not catch.
     */
    private IScanManagerService mService;

    public void setService(IScanManagerService scanManagerService) {
        this.mService = scanManagerService;
    }

    public String getSerial() {
        // Starts empty so a RemoteException yields ""; a null from the service is returned as
        // null.
        String ret = "";
        try {
            ret = mService.getSerial();
        } catch (RemoteException e) {
            // 呼び出し元に返すべき例外がないため、例外処理は行わない
            e.printStackTrace();
        }
        return ret;
    }

    public String getWiFiMACAddress() {
        String ret = "";
        try {
            ret = mService.getWiFiMACAddress();
        } catch (RemoteException e) {
            // 呼び出し元に返すべき例外がないため、例外処理は行わない
            e.printStackTrace();
        }
        return ret;
    }

    public String getBluetoothMACAddress() {
        String ret = "";
        try {
            ret = mService.getBluetoothMACAddress();
        } catch (RemoteException e) {
            // 呼び出し元に返すべき例外がないため、例外処理は行わない
            e.printStackTrace();
        }
        return ret;
    }

    public String getModel() {
        String ret = "";
        try {
            ret = mService.getModel();
            // Drops one trailing underscore only: "ABC_" becomes "ABC" and "AB__" becomes "AB_".
            // Null and empty results pass through unchanged.
            if (ret != null && !ret.isEmpty() && ret.endsWith("_")) {
                ret = ret.substring(0, ret.length() - 1);
            }
        } catch (RemoteException e) {
            // 呼び出し元に返すべき例外がないため、例外処理は行わない
            e.printStackTrace();
        }
        return ret;
    }

}
