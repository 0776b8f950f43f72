/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.openwrap.core;

import com.pubmatic.sdk.common.POBAdSize;

/**
 * The winning bid; size is the creative's, null for full screen ads.
 */
public class POBBid {

    public final POBAdSize size;

    public POBBid(POBAdSize size) {
        this.size = size;
    }
}
