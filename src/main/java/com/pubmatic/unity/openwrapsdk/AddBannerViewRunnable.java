/*
 * Puts a banner that has been received into the activity, using the state of the
 * POBUnityBannerView that owns it: the layout params it builds, its position, its activity and its
 * listener. The first delivery attaches the view, and later deliveries only replace its params, so
 * a refresh can move it. Because it changes the view tree, it must run on the activity's UI
 * thread.
 */
package com.pubmatic.unity.openwrapsdk;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;

/**
 * Adds a received banner view to the activity's view tree, or lays it out again when it is
 * already there (a refresh), then notifies the unity listener that the ad loaded.
 */
public class AddBannerViewRunnable implements Runnable {

    /**
     * Its position, activity and listener are read when run() executes, not at construction, so a
     * position set after this runnable was made still applies.
     */
    private final POBUnityBannerView unityBannerView;
    private final POBBannerView bannerView;

    public AddBannerViewRunnable(POBUnityBannerView unityBannerView, POBBannerView bannerView) {
        this.unityBannerView = unityBannerView;
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params = unityBannerView.getBannerLayoutParams(bannerView);
        // A custom position is placed from the top left corner by its margins.
        params.gravity = unityBannerView.position != null ? unityBannerView.position.getGravity()
                : Gravity.TOP | Gravity.LEFT;
        // A view can have only one parent, and Android throws if a view that is already attached
        // is added again. A refreshed banner still sits in the content view, so it only gets new
        // params.
        if (bannerView.getParent() == null) {
            unityBannerView.activity.addContentView(bannerView, params);
        } else {
            bannerView.setLayoutParams(params);
        }

        // The listener may be null; the banner is still placed, but no event is sent.
        if(unityBannerView.listener != null) {
            unityBannerView.listener.onAdLoaded();
        }
    }
}
