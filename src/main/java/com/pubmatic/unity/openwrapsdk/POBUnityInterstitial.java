package com.pubmatic.unity.openwrapsdk;

import android.app.Activity;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

/**
 * A class responsible to provide interstitial ad to unity apps.
 * Using this class unity app developers would be able to bid on SSP's demand sources.
 */
public class POBUnityInterstitial {

    public final Activity activity;
    /**
     * Not final, because onAdReceived replaces it with the instance passed to that callback. show
     * and destroy then act on whichever instance it holds.
     */
    public POBInterstitial interstitial;
    /**
     * May be null. Every callback, including video completion, is dropped when it is.
     */
    public final POBUnityInterstitialListener listener;

    public POBUnityInterstitial(Activity activity, String pubId, int profileId,
                             String adUnitID, POBUnityInterstitialListener listener) {
        this.activity = activity;
        this.listener = listener;
        interstitial = new POBInterstitial(activity, pubId, profileId, adUnitID);
    }

    /**
     * Method return ad request object
     * @return {@link POBRequest}
     */
    public POBRequest getAdRequest() {
        return interstitial.getAdRequest();
    }

    /**
     * Method to get won bid object
     * @return {@link POBBid}
     */
    public POBBid getBid() {
        return interstitial.getBid();
    }

    /**
     * Method return {@link POBImpression} object.
     * @return {@link POBImpression }
     */
    public POBImpression getImpression() {
        return interstitial.getImpression();
    }

    /**
     * Checks if an interstitial has been loaded successfully and is ready to be presented.
     * @return true if Interstitial instance is ready for presenting interstitial ad.
     */
    @SuppressWarnings("unused")
    public boolean isReady() {
        // Answers on the calling thread, whereas load, show and destroy are posted to the UI
        // thread.
        return interstitial.isReady();
    }

    /**
     * Fetches an interstitial ad from POBInterstitial SDK.
     */
    public void loadAd() {
        // A fresh InterstitialListener and video listener are attached on every load, on the UI
        // thread and before loading starts, so no callback of this load is missed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial.setListener(new InterstitialListener());
                interstitial.setVideoListener(new POBInterstitial.POBVideoListener() {
                    @Override
                    public void onVideoPlaybackCompleted(POBInterstitial interstitial) {
                        if(listener != null) {
                            listener.onVideoPlaybackCompleted();
                        }
                    }
                });
                interstitial.loadAd();
            }
        });
    }

    /**
     * Shows interstitial ad if interstitial is ready.
     */
    public void show() {
        // Posted to the UI thread, so this returns before the ad is shown.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial.show();
            }
        });
    }

    /**
     * Method to deallocate/destroy the interstitial.
     */
    public void destroy() {
        // Destroys whichever instance the field holds at the time the task runs, which may be the
        // one from the last onAdReceived.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               /* Destroy current Interstitial. */
                interstitial.destroy();
            }
        });
    }

    /**
     * Implementation of POBInterstitialListener.
     * Holds {@link POBUnityInterstitialListener}, A listener which is to be notified for interstitial events.
     */
    public class InterstitialListener extends POBInterstitial.POBInterstitialListener {
        @Override
        public void onAdReceived(POBInterstitial interstitial) {
            /* Assign this interstitial to local interstitial, which is used to display ad. */
            POBUnityInterstitial.this.interstitial = interstitial;

            if(listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(POBInterstitial interstitial, POBError pobError) {
            if(listener != null) {
                listener.onAdFailedToLoad(pobError);
            }
        }

        @Override
        public void onAdImpression(POBInterstitial interstitial) {
            if(listener != null) {
                listener.onAdImpression();
            }
        }

        @Override
        public void onAdExpired(POBInterstitial interstitial) {
            if(listener != null) {
                listener.onAdExpired();
            }
        }

        @Override
        public void onAdFailedToShow(POBInterstitial interstitial, POBError pobError) {
            if(listener != null) {
                listener.onAdFailedToShow(pobError);
            }
        }

        @Override
        public void onAdOpened(POBInterstitial interstitial) {
            if(listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClicked(POBInterstitial interstitial) {
            if(listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed(POBInterstitial interstitial) {
            if(listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAppLeaving(POBInterstitial interstitial) {
            if(listener != null) {
                listener.onAppLeaving();
            }
        }
    }
}
