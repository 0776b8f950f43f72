/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.openwrap.core;

import com.pubmatic.sdk.common.POBError;

/**
 * An ad request for one impression.
 */
public class POBRequest {

    public enum AdPosition { UNKNOWN, HEADER, FOOTER }

    public final POBImpression impression;

    public POBRequest(POBImpression impression) {
        this.impression = impression;
    }

    /**
     * @return the error that keeps a request from being made with these ids, or null when there is none
     */
    public static POBError check(String publisherId, String adUnitId) {
        if (publisherId == null || publisherId.isEmpty()) {
            return new POBError(POBError.INVALID_REQUEST, "Invalid request: the publisher id is empty.");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new POBError(POBError.INVALID_REQUEST, "Invalid request: the ad unit id is empty.");
        }
        return null;
    }
}
