package com.fendelin.autoid.sdk;

/**
 * Result of an SDK call that writes settings to the terminal.
 */
public enum SdkStatus {
    SUCCESS,
    /**
     * Returned when an edit session is already open.
     */
    NOT_PERMIT,
    INVALID_PARAM,
    FAIL
}
