/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.rewardedad;

import android.content.Context;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.core.POBReward;

/**
 * Rewarded ad. A loaded ad is ready until show() plays it through and grants REWARD.
 */
public class POBRewardedAd {

    /** The reward that every ad of this stand-in grants. */
    public static final POBReward REWARD = new POBReward("coins", 1);

    private final POBRequest request;
    private POBRewardedAdListener listener;
    private POBBid bid;
    private boolean ready;
    private String[] skipAlertDialogInfo;

    private POBRewardedAd(POBRequest request) {
        this.request = request;
    }

    /**
     * @return the rewarded ad, or null when the publisher id or the ad unit id is empty
     */
    public static POBRewardedAd getRewardedAd(Context context, String publisherId, int profileId, String adUnitId) {
        // The context and profile id are ignored here, unlike the real SDK.
        if (POBRequest.check(publisherId, adUnitId) != null) {
            return null;
        }
        return new POBRewardedAd(new POBRequest(new POBImpression()));
    }

    public void setListener(POBRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Succeeds at once without any network request, so onAdFailedToLoad is never called,
        // whereas the real SDK loads the ad asynchronously.
        bid = new POBBid(null);
        ready = true;
        if (listener != null) {
            listener.onAdReceived(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays a ready ad through: opened, impression, reward, closed.
     */
    public void show() {
        if (!ready) {
            if (listener != null) {
                listener.onAdFailedToShow(this, new POBError(POBError.AD_NOT_READY, "The ad is not ready to show."));
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdOpened(this);
            listener.onAdImpression(this);
            // Always grants the fixed REWARD, whereas the real SDK reports the reward of the ad it
            // served.
            listener.onReceiveReward(this, REWARD);
            listener.onAdClosed(this);
        }
    }

    /**
     * Keeps the texts of the dialog shown when the user skips the ad.
     */
    public void setSkipAlertDialogInfo(String title, String message, String closeButtonText, String resumeButtonText) {
        skipAlertDialogInfo = new String[]{title, message, closeButtonText, resumeButtonText};
    }

    /**
     * @return title, message, close and resume button texts, null while none are set
     */
    public String[] getSkipAlertDialogInfo() {
        return skipAlertDialogInfo;
    }

    public void destroy() {
        listener = null;
        ready = false;
    }

    public POBRequest getAdRequest() {
        return request;
    }

    public POBBid getBid() {
        return bid;
    }

    public POBImpression getImpression() {
        return request.impression;
    }

    public abstract static class POBRewardedAdListener {
        public void onAdReceived(POBRewardedAd ad) {}
        public void onAdFailedToLoad(POBRewardedAd ad, POBError error) {}
        public void onAdFailedToShow(POBRewardedAd ad, POBError error) {}
        public void onAdImpression(POBRewardedAd ad) {}
        public void onAdExpired(POBRewardedAd ad) {}
        public void onAdOpened(POBRewardedAd ad) {}
        public void onAdClicked(POBRewardedAd ad) {}
        public void onAdClosed(POBRewardedAd ad) {}
        public void onAppLeaving(POBRewardedAd ad) {}
        public void onReceiveReward(POBRewardedAd ad, POBReward reward) {}
    }
}
