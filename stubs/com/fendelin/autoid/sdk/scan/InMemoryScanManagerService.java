/*
 * Stand-in for the terminal's scan service, which runs on the device and is not available here.
 * It keeps the settings in memory so that the utilities can be run and tested off the terminal.
 */
package com.fendelin.autoid.sdk.scan;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps settings by key. Outside an edit session a set stores at once; inside one the values are
 * collected and stored by endEdit only when none was rejected. An int is valid when it is 0 or
 * more, a String when it is not null; every key is accepted.
 */
public class InMemoryScanManagerService implements IScanManagerService {

    private static final int REJECTED = -2;

    private final String mSerial;
    private final String mWiFiMACAddress;
    private final String mBluetoothMACAddress;
    private final String mModel;

    private final Map<String, Object> mValues = new HashMap<>();
    /** The values collected in the open edit session; null while no session is open. */
    private Map<String, Object> mPending;
    private boolean mPendingRejected;

    public InMemoryScanManagerService(String serial, String wiFiMACAddress,
                                      String bluetoothMACAddress, String model) {
        mSerial = serial;
        mWiFiMACAddress = wiFiMACAddress;
        mBluetoothMACAddress = bluetoothMACAddress;
        mModel = model;
    }

    private int put(String key, Object value, boolean valid) {
        if (!valid) {
            mPendingRejected |= mPending != null;
            return REJECTED;
        }
        (mPending != null ? mPending : mValues).put(key, value);
        return 0;
    }

    @Override
    public String getSerial() {
        return mSerial;
    }

    @Override
    public String getWiFiMACAddress() {
        return mWiFiMACAddress;
    }

    @Override
    public String getBluetoothMACAddress() {
        return mBluetoothMACAddress;
    }

    @Override
    public String getModel() {
        return mModel;
    }

    @Override
    public boolean checkIntParam(String key, int value) {
        return value >= 0;
    }

    @Override
    public int getIntParam(String key) {
        Object value = mValues.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public int setIntParam(String key, int value) {
        return put(key, value, checkIntParam(key, value));
    }

    @Override
    public boolean checkStringParam(String key, String value) {
        return value != null;
    }

    @Override
    public String getStringParam(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : "";
    }

    @Override
    public int setStringParam(String key, String value) {
        return put(key, value, checkStringParam(key, value));
    }

    /** Returns the stored boolean, false when none. */
    public boolean getBooleanParam(String key) {
        return Boolean.TRUE.equals(mValues.get(key));
    }

    @Override
    public int setBooleanParam(String key, boolean value) {
        return put(key, value, true);
    }

    @Override
    public boolean beginEdit() {
        if (mPending != null) {
            return false;
        }
        mPending = new HashMap<>();
        mPendingRejected = false;
        return true;
    }

    @Override
    public boolean endEdit() {
        if (mPending == null) {
            return false;
        }
        Map<String, Object> pending = mPending;
        mPending = null;
        if (mPendingRejected) {
            return false;
        }
        mValues.putAll(pending);
        return true;
    }
}
