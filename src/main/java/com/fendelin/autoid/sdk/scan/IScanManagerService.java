package com.fendelin.autoid.sdk.scan;

import android.os.RemoteException;

/**
 * The terminal's scan service, as the utilities call it. The caller hands an implementation in
 * with setService; on a terminal the scan service provides it.
 */
public interface IScanManagerService {

    String getSerial() throws RemoteException;

    String getWiFiMACAddress() throws RemoteException;

    String getBluetoothMACAddress() throws RemoteException;

    String getModel() throws RemoteException;

    boolean checkIntParam(String key, int value) throws RemoteException;

    int getIntParam(String key) throws RemoteException;

    /**
     * Returns an int result. A result of -1 from the key-event conversion write does not stop
     * setDataOutput.
     */
    int setIntParam(String key, int value) throws RemoteException;

    boolean checkStringParam(String key, String value) throws RemoteException;

    String getStringParam(String key) throws RemoteException;

    int setStringParam(String key, String value) throws RemoteException;

    int setBooleanParam(String key, boolean value) throws RemoteException;

    /**
     * Writes made between beginEdit and endEdit are kept only if endEdit accepts them. A second
     * beginEdit while a session is open makes a set call return NOT_PERMIT.
     */
    boolean beginEdit() throws RemoteException;

    boolean endEdit() throws RemoteException;
}
