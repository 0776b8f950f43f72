/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.openwrap.core;

/**
 * The impression of an ad unit, with the position the ad is shown at.
 */
public class POBImpression {

    private POBRequest.AdPosition adPosition = POBRequest.AdPosition.UNKNOWN;

    public POBRequest.AdPosition getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(POBRequest.AdPosition adPosition) {
        this.adPosition = adPosition;
    }
}
