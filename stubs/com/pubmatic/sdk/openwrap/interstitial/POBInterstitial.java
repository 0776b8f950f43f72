/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.openwrap.interstitial;

import android.content.Context;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;

/**
 * Interstitial ad. A loaded ad is ready until show() plays it through.
 */
public class POBInterstitial {

    private final POBRequest request;
    private final POBError requestError;
    private POBInterstitialListener listener;
    private POBVideoListener videoListener;
    private POBBid bid;
    private boolean ready;

    /**
     * The context and profile id are ignored in this stub, while the real SDK uses them to build
     * its ad request.
     */
    public POBInterstitial(Context context, String publisherId, int profileId, String adUnitId) {
        requestError = POBRequest.check(publisherId, adUnitId);
        request = requestError == null ? new POBRequest(new POBImpression()) : null;
    }

    public void setListener(POBInterstitialListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(POBVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd() {
        if (request == null) {
            if (listener != null) {
                listener.onAdFailedToLoad(this, requestError);
            }
            return;
        }
        // Succeeds at once without any network request, whereas the real SDK loads the ad
        // asynchronously.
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
     * Plays a ready ad through: opened, impression, video completed, closed.
     */
    public void show() {
        if (!ready) {
            if (listener != null) {
                listener.onAdFailedToShow(this, new POBError(POBError.AD_NOT_READY, "The ad is not ready to show."));
            }
            return;
        }
        // Every callback fires synchronously inside show() and no screen is displayed, unlike the
        // real SDK, which reports them as the full-screen ad plays.
        ready = false;
        if (listener != null) {
            listener.onAdOpened(this);
            listener.onAdImpression(this);
        }
        if (videoListener != null) {
            videoListener.onVideoPlaybackCompleted(this);
        }
        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    public void destroy() {
        listener = null;
        videoListener = null;
        ready = false;
    }

    public POBRequest getAdRequest() {
        return request;
    }

    public POBBid getBid() {
        return bid;
    }

    public POBImpression getImpression() {
        return request != null ? request.impression : null;
    }

    public abstract static class POBInterstitialListener {
        public void onAdReceived(POBInterstitial ad) {}
        public void onAdFailedToLoad(POBInterstitial ad, POBError error) {}
        public void onAdFailedToShow(POBInterstitial ad, POBError error) {}
        public void onAdImpression(POBInterstitial ad) {}
        public void onAdExpired(POBInterstitial ad) {}
        public void onAdOpened(POBInterstitial ad) {}
        public void onAdClicked(POBInterstitial ad) {}
        public void onAdClosed(POBInterstitial ad) {}
        public void onAppLeaving(POBInterstitial ad) {}
    }

    public abstract static class POBVideoListener {
        public void onVideoPlaybackCompleted(POBInterstitial ad) {}
    }
}
