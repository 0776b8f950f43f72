/*
 * Drives a banner, an interstitial and a rewarded ad in the order a unity script would, with one
 * Printer per ad writing every event to standard output. It also prints where the banner ended up
 * and whether an empty ad unit id is refused. It asserts nothing, so it passes whatever the
 * wrappers report; its output is what to read.
 */
package com.pubmatic.unity.openwrapsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does what the game engine's script does with the three ad classes, and prints every
 * event. Run with: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        POBUnityBannerView banner = new POBUnityBannerView(activity, "156276", 1165,
                "/15671365/banner", new POBAdSize(300, 50), new Printer("banner"));
        // The position is set before loadAd, so the first placement already uses BottomCenter.
        banner.setBannerPosition(POBUnityBannerPosition.BottomCenter.getValue());
        banner.loadAd();
        // Running the main looper lets the posted placement and layout happen. The lookup below
        // expects the banner to be in place, and placed.getLeft() would throw NullPointerException
        // otherwise.
        shadowOf(Looper.getMainLooper()).idle();
        View placed = activity.findViewById(R.id.pubmatic_ad);
        View content = activity.findViewById(android.R.id.content);
        // The sizes are pixels after layout, and the last value is the HEADER, FOOTER or UNKNOWN
        // ad position the wrapper derived.
        System.out.println("banner: placed at (" + placed.getLeft() + ", " + placed.getTop() + "), "
                + placed.getWidth() + "x" + placed.getHeight() + " px, in content of "
                + content.getWidth() + "x" + content.getHeight() + " px, position "
                + banner.getImpression().getAdPosition());

        POBUnityInterstitial interstitial = new POBUnityInterstitial(activity, "156276", 1165,
                "/15671365/interstitial", new Printer("interstitial"));
        interstitial.loadAd();
        // Readiness is printed before show, since show uses the ad up.
        System.out.println("interstitial: ready " + interstitial.isReady());
        interstitial.show();

        POBUnityRewardedAd rewardedAd = POBUnityRewardedAd.getInstance(activity, "156276", 1165,
                "/15671365/rewarded");
        // Here the listener is set before loadAd, so the load event is printed too.
        rewardedAd.setListener(new Printer("rewarded"));
        rewardedAd.loadAd();
        rewardedAd.show();

        // A mistake that the code checks: no ad unit id gives no rewarded ad.
        POBUnityRewardedAd mistake = POBUnityRewardedAd.getInstance(activity, "156276", 1165, "");
        System.out.println("rewarded with an empty ad unit id: "
                + (mistake == null ? "refused, no ad made" : "made"));

        // Destroys the ads in the order they were made; the banner also stops refreshing and
        // leaves the view tree.
        banner.destroy();
        interstitial.destroy();
        rewardedAd.destroy();
    }

    /**
     * Prints each event it hears, as the engine's listener proxies would pass them on.
     */
    static class Printer implements POBUnityBannerListener, POBUnityInterstitialListener,
            POBUnityRewardedAdListener {
        /**
         * Prefix that tells which ad each output line came from.
         */
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        private void print(String event) {
            System.out.println(name + ": " + event);
        }

        @Override public void onAdLoaded() { print("loaded"); }
        /**
         * Only the message is printed, not the error code.
         */
        @Override public void onAdFailedToLoad(POBError error) { print("failed to load: " + error.getErrorMessage()); }
        @Override public void onAdFailedToShow(POBError error) { print("failed to show: " + error.getErrorMessage()); }
        @Override public void onAdImpression() { print("impression"); }
        @Override public void onAdExpired() { print("expired"); }
        @Override public void onAdOpened() { print("opened"); }
        @Override public void onAdClicked() { print("clicked"); }
        @Override public void onAdClosed() { print("closed"); }
        @Override public void onAppLeaving() { print("app leaving"); }
        @Override public void onVideoPlaybackCompleted() { print("video playback completed"); }
        /**
         * Prints the reward's amount and currency type on one line.
         */
        @Override public void onReceiveReward(POBReward reward) {
            print("reward " + reward.getAmount() + " " + reward.getCurrencyType());
        }
    }
}
