package com.pubmatic.unity.openwrapsdk;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.sdk.openwrap.banner.POBBannerView.POBBannerViewListener;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.core.POBRequest.AdPosition;

/**
 * A class responsible to provide banner ad view to unity apps.
 * Using this class unity app developers would be able to bid on SSP's demand sources.
 */
public class POBUnityBannerView {

    /**
     * Custom banner view's x & y position in dp.
     * Integer.MIN_VALUE while no custom position has been set.
     */
    public int customX = Integer.MIN_VALUE;
    public int customY = Integer.MIN_VALUE;

    /**
     * Preset position chosen by setBannerPosition. While it is null, getBannerLayoutParams places
     * the banner at customX/customY instead.
     */
    public POBUnityBannerPosition position;
    public final POBAdSize adSize;
    public final POBBannerView bannerView;
    public final BannerListener bannerListener;
    public final Activity activity;
    /**
     * May be null. Every BannerListener callback checks it and drops the event when it is.
     */
    public final POBUnityBannerListener listener;

    /**
     * Public constructor to create banner view.
     * @param activity An activity instance to get context
     * @param pubId publisher id
     * @param profileId profile id
     * @param adUnitID ad unit id
     * @param adSize ad size
     * @param listener Banner ad listener.
     */
    public POBUnityBannerView(Activity activity, String pubId, int profileId,
                              String adUnitID, POBAdSize adSize, POBUnityBannerListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.adSize = adSize;
        // The banner is offered only the one size passed in, and setBannerCustomPosition measures
        // against that same adSize.
        bannerView = new POBBannerView(activity, pubId, profileId, adUnitID, new POBAdSize[]{adSize});
        // Fixed id, so every banner built by this class carries the same view id.
        bannerView.setId(R.id.pubmatic_ad);
        bannerListener = new BannerListener();
    }

    /**
     * Builds the layout params for the given banner view, keeping it clear of the display cutout.
     * @param bannerView banner view to lay out
     * @return layout params sized to the creative, or wrap content if the size is unknown
     */
    public final FrameLayout.LayoutParams getBannerLayoutParams(POBBannerView bannerView) {
        Window window;
        WindowInsets windowInsets;
        DisplayCutout displayCutout;
        int safeInsetTop = 0;
        int safeInsetLeft = 0;
        int safeInsetBottom = 0;
        int safeInsetRight = 0;
        // The insets stay 0 below API 28, or while the decor view has no root insets yet. The
        // margins then fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (window = activity.getWindow()) != null
                && (windowInsets = window.getDecorView().getRootWindowInsets()) != null
                && (displayCutout = windowInsets.getDisplayCutout()) != null) {
            safeInsetTop = displayCutout.getSafeInsetTop();
            safeInsetLeft = displayCutout.getSafeInsetLeft();
            safeInsetBottom = displayCutout.getSafeInsetBottom();
            safeInsetRight = displayCutout.getSafeInsetRight();
        }

        // The creative size is in dp and is converted to pixels here. Until a creative is known it
        // is null, and the view wraps its content.
        POBAdSize creativeSize = bannerView.getCreativeSize();
        FrameLayout.LayoutParams params;
        if (creativeSize != null) {
            params = new FrameLayout.LayoutParams(POBUtils.convertDpToPixel(creativeSize.getAdWidth()),
                    POBUtils.convertDpToPixel(creativeSize.getAdHeight()));
        } else {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // Bottom and right insets are applied for every position, custom or preset.
        params.bottomMargin = safeInsetBottom;
        params.rightMargin = safeInsetRight;

        // customX/customY are in dp. Each is converted and then pushed out to at least the cutout
        // inset, e.g. customX 0 with an 80 px left inset gives leftMargin 80.
        if (position == null) {
            // Custom position, but never inside the cutout's safe insets.
            params.leftMargin = Math.max(POBUtils.convertDpToPixel(customX), safeInsetLeft);
            params.topMargin = Math.max(POBUtils.convertDpToPixel(customY), safeInsetTop);
            return params;
        }

        // Preset positions keep the left inset. Only the three top positions also take the top
        // inset, so Center and the bottom positions get topMargin 0.
        params.leftMargin = safeInsetLeft;
        if (position == POBUnityBannerPosition.TopLeft || position == POBUnityBannerPosition.TopCenter
                || position == POBUnityBannerPosition.TopRight) {
            params.topMargin = safeInsetTop;
        }
        return params;
    }

    /**
     * Set banner custom position using (x,y)
     * @param x Custom banner's x-axis position
     * @param y Custom banner's y-axis position
     */
    @SuppressWarnings("unused")
    public void setBannerCustomPosition(float x, float y) {
        // When there is no impression, nothing is stored, not even customX/customY.
        if(getImpression() == null) {
            POBLog.debug("POBUnityBannerView", "Unable to set Banner's custom position. Please check Banner initialisation.");
            return;
        }

        // The cast truncates toward zero, so 12.9 becomes 12. Anything at or below
        // Integer.MIN_VALUE clamps to it, and the check below rejects that.
        int posX = (int) x;
        int posY = (int) y;

        POBLog.debug("POBUnityBannerView", "Setting Banner's custom position: "+posX + ","+posY);

        // Integer.MIN_VALUE is the unset marker, so it is never stored. On rejection the previous
        // customX/customY are kept and the position is reported as UNKNOWN.
        if (posX > Integer.MIN_VALUE && posY > Integer.MIN_VALUE && adSize != null) {
            customX = posX;
            customY = posY;
            int creativeWidthInDP = adSize.getAdWidth();
            int creativeHeightInDP = adSize.getAdHeight();
            //Creating ad rect based on device independent pixel value.
            Rect rect = new Rect(customX, customY, customX + creativeWidthInDP,  customY + creativeHeightInDP);

            //Calculating phone's rect based on device independent pixel value.
            int width = POBUtils.convertPixelToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
            int height = POBUtils.convertPixelToDp(Resources.getSystem().getDisplayMetrics().heightPixels);

            // Both rects are in dp, so they can be compared directly. A 320x50 ad at (10, 600) on
            // a 360x640 dp screen overlaps it.
            Rect rectPhone = new Rect(0, 0, width, height);

            // check whether the ad positions intersect the device rect.
            AdPosition adPosition = AdPosition.UNKNOWN;
            // Rect.intersects needs a real overlap, so an ad that is fully off-screen or only
            // touches the edge stays UNKNOWN. Header versus footer depends only on the top edge:
            // on a 640 dp screen, customY 320 is HEADER and 321 is FOOTER.
            if(Rect.intersects(rectPhone, rect)) {
                // check for header & footer position
                adPosition = customY <= height/2 ? AdPosition.HEADER : AdPosition.FOOTER;
            }

            getImpression().setAdPosition(adPosition);
        } else {
            getImpression().setAdPosition(AdPosition.UNKNOWN);
        }
    }

    /**
     * Set position of Banner
     * @param value position
     */
    @SuppressWarnings("unused")
    public void setBannerPosition(int value) {
        // Without an impression the preset position is left unchanged as well.
        if(getImpression() == null) {
            POBLog.debug("POBUnityBannerView", "Unable to set Banner's position. Please check Banner initialisation.");
            return;
        }

        // Value 4 and any unlisted value fall to BottomCenter.
        switch (value) {
            case 0: {
                position = POBUnityBannerPosition.TopCenter;
                break;
            }
            case 1: {
                position = POBUnityBannerPosition.TopLeft;
                break;
            }
            case 2: {
                position = POBUnityBannerPosition.TopRight;
                break;
            }
            case 3: {
                position = POBUnityBannerPosition.Center;
                break;
            }
            case 5: {
                position = POBUnityBannerPosition.BottomLeft;
                break;
            }
            case 6: {
                position = POBUnityBannerPosition.BottomRight;
                break;
            }
            default: {
                position = POBUnityBannerPosition.BottomCenter;
                break;
            }
        }

        // The reported position is matched from the raw value against each enum's getValue(), not
        // from the switch result. Center counts as HEADER, and a value matching no getValue()
        // stays UNKNOWN.
        AdPosition adPosition = AdPosition.UNKNOWN;
        if (value == POBUnityBannerPosition.TopLeft.getValue()
                || value == POBUnityBannerPosition.TopRight.getValue()
                || value == POBUnityBannerPosition.TopCenter.getValue()
                || value == POBUnityBannerPosition.Center.getValue()) {
            adPosition = AdPosition.HEADER;
        } else if (value == POBUnityBannerPosition.BottomLeft.getValue()
                || value == POBUnityBannerPosition.BottomRight.getValue()
                || value == POBUnityBannerPosition.BottomCenter.getValue()) {
            adPosition = AdPosition.FOOTER;
        }

        getImpression().setAdPosition(adPosition);
    }

    /**
     * Method return ad request object
     * @return {@link POBRequest}
     */
    public POBRequest getAdRequest() {
        return bannerView.getAdRequest();
    }

    /**
     * Method to get won bid object
     * @return {@link POBBid}
     */
    public POBBid getBid() {
        return bannerView.getBid();
    }

    /**
     * Method to get ad creative size.
     * @return {@link POBAdSize}
     */
    public POBAdSize getCreativeSize() {
        return bannerView.getCreativeSize();
    }

    /**
     * Method return {@link POBImpression} object.
     * @return {@link POBImpression }
     */
    public POBImpression getImpression() {
        return bannerView.getImpression();
    }

    /**
     * Method to initiate ad loading.
     */
    public void loadAd() {
        // The listener is attached on the UI thread right before loading, so no result of this
        // load can arrive without it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setListener(bannerListener);
                bannerView.loadAd();
            }
        });
    }

    /**
     * Method to initiate fetching of new ad and if ad is available to show, it gets rendered on UI layer.
     * @return A boolean indicating whether a new request was placed from POBBanner.
     */
    @SuppressWarnings("unused")
    public boolean forceRefresh() {
        // Unlike loadAd, this runs on the calling thread. The listener is set again so the results
        // of this refresh still reach bannerListener.
        bannerView.setListener(bannerListener);
        return bannerView.forceRefresh();
    }

    @SuppressWarnings("unused")
    public void pauseAutoRefresh(){
        bannerView.pauseAutoRefresh();
    }

    @SuppressWarnings("unused")
    public void resumeAutoRefresh(){
        bannerView.resumeAutoRefresh();
    }

    /**
     * Method to deallocate/destroy banner view.
     */
    public void destroy() {
        // The banner is destroyed before it is removed from its parent. The instanceof check also
        // skips a banner that was never added, whose parent is null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /* Destroy internal banner view. */
                bannerView.destroy();
                /* Removing internal banner view from custom banner holder/screen if exist. */
                ViewParent parentView = bannerView.getParent();
                if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(bannerView);
                }
            }
        });
    }

    /**
     * Implementation of POBBannerViewListener, Banner listener.
     * Holds {@link POBUnityBannerListener}, A listener which is to be notified for banner events.
     */
    public class BannerListener extends POBBannerViewListener {
        /**
         * Only this callback touches the view tree, so only it is posted to the UI thread. The
         * other callbacks call the listener on the thread they arrive on.
         */
        @Override
        public void onAdReceived(POBBannerView bannerView) {
            /* Add banner view to view tree. */
            activity.runOnUiThread(new AddBannerViewRunnable(POBUnityBannerView.this, bannerView));
        }

        @Override
        public void onAdImpression(POBBannerView bannerView) {
            if(listener != null) {
                listener.onAdImpression();
            }
        }

        @Override
        public void onAdFailed(POBBannerView bannerView, POBError pobError) {
            if(listener != null) {
                listener.onAdFailedToLoad(pobError);
            }
        }

        @Override
        public void onAdOpened(POBBannerView bannerView) {
            if(listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClicked(POBBannerView bannerView) {
            if(listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed(POBBannerView bannerView) {
            if(listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAppLeaving(POBBannerView bannerView) {
            if(listener != null) {
                listener.onAppLeaving();
            }
        }
    }
}
