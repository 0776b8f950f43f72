/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.openwrap.core;

/**
 * The impression of one ad unit, with the position the ad is shown at.
 */
public class POBImpression {

    public final String adUnitId;
    private POBRequest.AdPosition adPosition = POBRequest.AdPosition.UNKNOWN;

    public POBImpression(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public POBRequest.AdPosition getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(POBRequest.AdPosition adPosition) {
        this.adPosition = adPosition;
    }
}
