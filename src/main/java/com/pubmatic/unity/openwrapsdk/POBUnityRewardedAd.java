/*
 * Bridges calls from Unity to an Android rewarded ad and relays that ad's events back to a
 * Unity-side listener. A static factory builds the wrapper around an SDK ad. Load, show, destroy
 * and skip-dialog setup are posted to the activity's UI thread, while the getters and isReady call
 * straight through on the caller's thread. Loading attaches a fresh inner AdListener, which reads
 * the outer listener field at each event, so setListener may be called before or after loadAd;
 * events arriving while that field is null are dropped.
 */
package com.pubmatic.unity.openwrapsdk;

import android.app.Activity;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.core.POBReward;
import com.pubmatic.sdk.rewardedad.POBRewardedAd;

/**
 * A class that wraps function calls made from Unity to method calls hitting the Android SDK for Rewarded Ads.
 */
public class POBUnityRewardedAd {

    /**
     * Instance of the rewarded ad from Android SDK.
     */
    public final POBRewardedAd rewardedAd;

    /**
     * Instance of the listener to trigger events on Unity.
     */
    public POBUnityRewardedAdListener listener;

    /**
     * Activity used to execute code on UI Thread.
     */
    public final Activity activity;

    /**
     * Returns null when the SDK factory yields no ad, so Unity-side callers must check the result
     * before use.
     */
    public static POBUnityRewardedAd getInstance(Activity activity, String publisherId, int profileId, String adUnitId) {
        POBRewardedAd rewardedAd = POBRewardedAd.getRewardedAd(activity, publisherId, profileId, adUnitId);
        if (rewardedAd != null) {
            return new POBUnityRewardedAd(activity, rewardedAd);
        }

        return null;
    }

    /**
     * Stores both references as given, with no null checks.
     */
    public POBUnityRewardedAd(Activity activity, POBRewardedAd rewardedAd) {
        this.activity = activity;
        this.rewardedAd = rewardedAd;
    }

    public POBRequest getAdRequest() {
        return rewardedAd.getAdRequest();
    }

    public POBBid getBid() {
        return rewardedAd.getBid();
    }

    public POBImpression getImpression() {
        return rewardedAd.getImpression();
    }

    /**
     * The adapter is installed inside the same UI-thread task and before loadAd, so the load's
     * callbacks reach AdListener; each call creates a new adapter instance.
     */
    public void loadAd() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.setListener(new AdListener());
                rewardedAd.loadAd();
            }
        });
    }

    /**
     * Only posts the task, so this returns before the SDK's show call runs.
     */
    public void show() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.show();
            }
        });
    }

    /**
     * Like show, this is posted and runs later, so the wrapper should not be reused after calling
     * it.
     */
    public void destroy() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.destroy();
            }
        });
    }

    /**
     * Runs on the calling thread, so right after loadAd it may not yet reflect a load whose
     * UI-thread task has not run.
     */
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    /**
     * The parameters are final so the Runnable can capture them; they reach the SDK only when the
     * posted task runs.
     */
    public void setSkipAlertDialogInfo(final String title, final String message, final String closeButtonText, final String resumeButtonText) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.setSkipAlertDialogInfo(title, message, closeButtonText, resumeButtonText);
            }
        });
    }

    /**
     * Plain field write read by AdListener at each event; passing null stops event forwarding.
     */
    public void setListener(POBUnityRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Maps each SDK callback to the matching Unity listener method, notably onAdReceived to
     * onAdLoaded; the SDK's ad argument shadows the outer field and is not used.
     */
    public class AdListener extends POBRewardedAd.POBRewardedAdListener {
        @Override
        public void onAdExpired(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdExpired();
            }
        }

        @Override
        public void onAdReceived(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(POBRewardedAd rewardedAd, POBError adError) {
            // The SDK error object is passed through unchanged.
            if (listener != null) {
                listener.onAdFailedToLoad(adError);
            }
        }

        @Override
        public void onAdFailedToShow(POBRewardedAd rewardedAd, POBError adError) {
            if (listener != null) {
                listener.onAdFailedToShow(adError);
            }
        }

        @Override
        public void onAppLeaving(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAppLeaving();
            }
        }

        @Override
        public void onAdOpened(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClosed(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdClicked(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdImpression();
            }
        }

        @Override
        public void onReceiveReward(POBRewardedAd rewardedAd, POBReward reward) {
            // The reward object is forwarded as received from the SDK.
            if (listener != null) {
                listener.onReceiveReward(reward);
            }
        }
    }
}
