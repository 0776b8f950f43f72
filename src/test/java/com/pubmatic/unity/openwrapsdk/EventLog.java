/*
 * Turns every callback of the three listener interfaces into a short string appended to events, so
 * a test can compare the exact order with List.of(...). The failure and reward callbacks also keep
 * their argument for later checks.
 */
package com.pubmatic.unity.openwrapsdk;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBReward;

import java.util.ArrayList;
import java.util.List;

/**
 * Test listener for all three ad classes: records each event it hears, in order.
 */
class EventLog implements POBUnityBannerListener, POBUnityInterstitialListener, POBUnityRewardedAdListener {
    /**
     * Tests clear this list after their setup steps, so that only the events that follow are
     * compared.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Holds only the latest error: a later failure to show overwrites an earlier failure to load,
     * so check it right after the call that caused it.
     */
    POBError error;
    POBReward reward;

    /**
     * All three interfaces declare onAdLoaded and the other shared callbacks with the same
     * signature, so one method serves them all and any of the ads records the same entry.
     */
    @Override public void onAdLoaded() { events.add("loaded"); }
    @Override public void onAdFailedToLoad(POBError error) { this.error = error; events.add("failedToLoad"); }
    @Override public void onAdFailedToShow(POBError error) { this.error = error; events.add("failedToShow"); }
    @Override public void onAdImpression() { events.add("impression"); }
    @Override public void onAdExpired() { events.add("expired"); }
    @Override public void onAdOpened() { events.add("opened"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onAppLeaving() { events.add("appLeaving"); }
    @Override public void onVideoPlaybackCompleted() { events.add("videoCompleted"); }
    @Override public void onReceiveReward(POBReward reward) { this.reward = reward; events.add("reward"); }
}
