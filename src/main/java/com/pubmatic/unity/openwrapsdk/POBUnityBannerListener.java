/*
 * Callbacks through which the banner wrapper reports its ad's life to the unity side; onAdLoaded
 * comes only after the view has been placed.
 */
package com.pubmatic.unity.openwrapsdk;

import com.pubmatic.sdk.common.POBError;

/**
 * Listener for banner events, implemented on the unity side.
 */
public interface POBUnityBannerListener {

    /**
     * Called when the banner has been received and added to the view tree.
     */
    void onAdLoaded();

    /**
     * Called when the banner failed to load.
     * @param error reason of the failure
     */
    void onAdFailedToLoad(POBError error);

    /**
     * In the banner tests this comes right after onAdLoaded, once the view is attached to a
     * window.
     */
    void onAdImpression();

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAppLeaving();
}
