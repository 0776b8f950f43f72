/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;

/**
 * Banner view. Its creative is the first size asked for; after each received ad it loads again
 * after REFRESH_INTERVAL_MILLIS on the main looper, unless paused.
 */
public class POBBannerView extends FrameLayout {

    public static final long REFRESH_INTERVAL_MILLIS = 30000;

    private final POBAdSize[] adSizes;
    private final POBRequest request;
    private final POBError requestError;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAd;
    private final Runnable impression = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdImpression(POBBannerView.this);
            }
        }
    };
    private POBBannerViewListener listener;
    private POBBid bid;
    private boolean paused;

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId,
                         POBAdSize[] adSizes) {
        super(context);
        this.adSizes = adSizes;
        POBError error = POBRequest.check(publisherId, adUnitId);
        if (error == null && (adSizes == null || adSizes.length == 0 || adSizes[0] == null)) {
            error = new POBError(POBError.INVALID_REQUEST, "Invalid request: no ad size is given.");
        }
        requestError = error;
        request = error == null ? new POBRequest(new POBImpression()) : null;
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub loadAd answers at once: it calls onAdReceived synchronously with a bid for the
     * first size and makes no network request. The OpenWrap SDK instead fetches the ad from its
     * servers and reports later.
     */
    public void loadAd() {
        handler.removeCallbacks(refresh);
        if (request == null) {
            if (listener != null) {
                listener.onAdFailed(this, requestError);
            }
            return;
        }
        bid = new POBBid(adSizes[0]);
        if (listener != null) {
            listener.onAdReceived(this);
        }
        if (!paused) {
            handler.postDelayed(refresh, REFRESH_INTERVAL_MILLIS);
        }
    }

    /**
     * Loads a new ad now.
     * @return false when no request can be placed
     */
    public boolean forceRefresh() {
        if (request == null) {
            return false;
        }
        loadAd();
        return true;
    }

    public void pauseAutoRefresh() {
        paused = true;
        handler.removeCallbacks(refresh);
    }

    public void resumeAutoRefresh() {
        paused = false;
        if (bid != null) {
            handler.removeCallbacks(refresh);
            handler.postDelayed(refresh, REFRESH_INTERVAL_MILLIS);
        }
    }

    public void destroy() {
        listener = null;
        pauseAutoRefresh();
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

    /**
     * @return size of the received creative, null before an ad is received
     */
    public POBAdSize getCreativeSize() {
        return bid != null ? bid.size : null;
    }

    /**
     * A received ad makes its impression right after it has been added to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bid != null) {
            handler.post(impression);
        }
    }

    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {}
        public void onAdFailed(POBBannerView view, POBError error) {}
        public void onAdImpression(POBBannerView view) {}
        public void onAdOpened(POBBannerView view) {}
        public void onAdClicked(POBBannerView view) {}
        public void onAdClosed(POBBannerView view) {}
        public void onAppLeaving(POBBannerView view) {}
    }
}
