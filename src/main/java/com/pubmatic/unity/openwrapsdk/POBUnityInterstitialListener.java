/*
 * Callbacks by which the interstitial wrapper reports load, show, playback and expiry events to
 * the unity side.
 */
package com.pubmatic.unity.openwrapsdk;

import com.pubmatic.sdk.common.POBError;

/**
 * Listener for interstitial events, implemented on the unity side.
 */
public interface POBUnityInterstitialListener {

    /**
     * In the tests this is sent from loadAd itself, before loadAd returns.
     */
    void onAdLoaded();

    /**
     * Called when the interstitial failed to load.
     * @param error reason of the failure
     */
    void onAdFailedToLoad(POBError error);

    /**
     * Called when the interstitial could not be shown.
     * @param error reason of the failure
     */
    void onAdFailedToShow(POBError error);

    void onAdImpression();

    /**
     * The tests expect this when the SDK reports that a loaded ad has expired.
     */
    void onAdExpired();

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAppLeaving();

    /**
     * In the tests this comes after the impression and before onAdClosed.
     */
    void onVideoPlaybackCompleted();
}
