/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.common;

/**
 * Error passed to the failure callbacks.
 */
public class POBError {

    /** The request lacks a publisher id, an ad unit id or an ad size. */
    public static final int INVALID_REQUEST = 1001;
    /** show() was called on an ad that is not ready. */
    public static final int AD_NOT_READY = 1011;

    private final int errorCode;
    private final String errorMessage;

    public POBError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
