/*
 * Callbacks by which the rewarded ad wrapper reports load, show, expiry and reward events to the
 * unity side.
 */
package com.pubmatic.unity.openwrapsdk;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBReward;

/**
 * Listener for rewarded ad events, implemented on the unity side.
 */
public interface POBUnityRewardedAdListener {

    /**
     * This is only heard if the listener was set before loadAd; a listener set later misses it.
     */
    void onAdLoaded();

    /**
     * Called when the rewarded ad failed to load.
     * @param error reason of the failure
     */
    void onAdFailedToLoad(POBError error);

    /**
     * Called when the rewarded ad could not be shown.
     * @param error reason of the failure
     */
    void onAdFailedToShow(POBError error);

    void onAdImpression();

    /**
     * The tests expect this when the SDK's ad listener reports expiry.
     */
    void onAdExpired();

    void onAdOpened();

    void onAdClicked();

    /**
     * In the tests this follows onReceiveReward, so the reward is known before the ad closes.
     */
    void onAdClosed();

    void onAppLeaving();

    /**
     * Called when the user has earned the reward.
     * @param reward reward to be given
     */
    void onReceiveReward(POBReward reward);
}
