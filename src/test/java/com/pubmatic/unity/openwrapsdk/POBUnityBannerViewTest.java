/*
 * Robolectric tests of the banner wrapper. Each test builds a real activity and drives the wrapper
 * through load, positioning, refresh and destroy. It then runs the main looper so that posted work
 * takes effect, and inspects the content view, the layout params and the events in EventLog.
 * POBBannerView, as built here, reports each load synchronously and posts refresh and impression
 * to the main looper, so timing is controlled by idling or advancing that looper.
 */
package com.pubmatic.unity.openwrapsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.sdk.openwrap.core.POBRequest.AdPosition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class POBUnityBannerViewTest {

    /**
     * One refresh period. idleFor(REFRESH) moves the looper clock far enough for exactly one
     * scheduled reload, because each reload schedules the next one a further full period away.
     */
    private static final Duration REFRESH = Duration.ofMillis(POBBannerView.REFRESH_INTERVAL_MILLIS);

    private Activity activity;
    private EventLog log;
    /**
     * The same instance is expected back from getCreativeSize, since the received bid keeps the
     * first size asked for.
     */
    private final POBAdSize adSize = new POBAdSize(300, 50);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        log = new EventLog();
    }

    /**
     * Uses fixed ids. The tests rely on an empty ad unit id being refused with INVALID_REQUEST,
     * which is how they reach the failure paths.
     */
    private POBUnityBannerView banner(String adUnitId, POBUnityBannerListener listener) {
        return new POBUnityBannerView(activity, "156276", 1165, adUnitId, adSize, listener);
    }

    /**
     * Runs every task already due on the main looper, including tasks posted while running,
     * without moving the clock. Placement and the impression therefore happen, but the delayed
     * refresh does not.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the params the banner really has in the view tree. This throws NullPointerException if
     * no view with R.id.pubmatic_ad was ever added.
     */
    private FrameLayout.LayoutParams placedParams() {
        return (FrameLayout.LayoutParams) activity.findViewById(R.id.pubmatic_ad).getLayoutParams();
    }

    @Test
    public void loadAddsBannerToContentSizedToCreative() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        // Nothing has been received before a load, so both the bid and the creative size are null.
        assertNull(banner.getBid());
        assertNull(banner.getCreativeSize());

        // idle() lets any work posted to the main looper run before the view tree is checked.
        banner.loadAd();
        idle();

        View view = activity.findViewById(R.id.pubmatic_ad);
        assertSame(banner.bannerView, view);
        // The banner must sit directly in the activity's content view, which is where
        // Activity.addContentView puts it.
        assertSame(activity.findViewById(android.R.id.content), view.getParent());
        // Once a bid is known, the size is the creative's 300 by 50 dp converted to pixels, not
        // WRAP_CONTENT.
        assertEquals(POBUtils.convertDpToPixel(300), placedParams().width);
        assertEquals(POBUtils.convertDpToPixel(50), placedParams().height);
        // The impression follows loaded because POBBannerView posts it only when attached to a
        // window, and that happens when the runnable adds it.
        assertEquals(List.of("loaded", "impression"), log.events);
        assertNotNull(banner.getBid());
        assertSame(adSize, banner.getCreativeSize());
        // This must be the request's own impression object, so that position changes made through
        // getImpression reach the request.
        assertSame(banner.getAdRequest().impression, banner.getImpression());
    }

    @Test
    public void refusedLoadReachesListenerAndAddsNothing() {
        // With an empty ad unit id the request is refused at construction, so there is no request
        // object at all.
        POBUnityBannerView banner = banner("", log);
        assertNull(banner.getAdRequest());

        // Loading then reports INVALID_REQUEST through onAdFailedToLoad and never adds the view.
        banner.loadAd();
        idle();

        assertEquals(List.of("failedToLoad"), log.events);
        assertEquals(POBError.INVALID_REQUEST, log.error.getErrorCode());
        assertNull(activity.findViewById(R.id.pubmatic_ad));
    }

    @Test
    public void presetPositionSetsPlaceAndAdPosition() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        // The index is the value passed. Values 0 to 6 give the constants in declaration order,
        // and 7, out of range, is expected to give BottomCenter.
        POBUnityBannerPosition[] positions = {POBUnityBannerPosition.TopCenter, POBUnityBannerPosition.TopLeft,
                POBUnityBannerPosition.TopRight, POBUnityBannerPosition.Center, POBUnityBannerPosition.BottomCenter,
                POBUnityBannerPosition.BottomLeft, POBUnityBannerPosition.BottomRight, POBUnityBannerPosition.BottomCenter};
        // The top row and Center count as HEADER, the bottom row as FOOTER, and the out-of-range
        // value 7 as UNKNOWN.
        AdPosition[] adPositions = {AdPosition.HEADER, AdPosition.HEADER, AdPosition.HEADER, AdPosition.HEADER,
                AdPosition.FOOTER, AdPosition.FOOTER, AdPosition.FOOTER, AdPosition.UNKNOWN};
        // One wrapper is reused, so each value must also override what the previous value set.
        for (int value = 0; value < positions.length; value++) {
            banner.setBannerPosition(value);
            assertSame("value " + value, positions[value], banner.position);
            assertEquals("value " + value, adPositions[value], banner.getImpression().getAdPosition());
        }

        // TopRight has gravity TOP|RIGHT, so after layout the banner's right edge equals the
        // parent's width and its top is 0.
        banner.setBannerPosition(POBUnityBannerPosition.TopRight.getValue());
        banner.loadAd();
        idle();

        assertEquals(Gravity.TOP | Gravity.RIGHT, placedParams().gravity);
        View view = activity.findViewById(R.id.pubmatic_ad);
        assertEquals(((View) view.getParent()).getWidth(), view.getRight());
        assertEquals(0, view.getTop());
    }

    @Test
    public void customPositionPlacesBannerAtItsMargins() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        // The expected margin is 10 dp, so 10.9 is truncated rather than rounded, and 20 becomes
        // 20 dp.
        banner.setBannerCustomPosition(10.9f, 20f);
        // A y of 20 dp lies in the upper half of the screen, hence HEADER.
        assertEquals(AdPosition.HEADER, banner.getImpression().getAdPosition());

        banner.loadAd();
        idle();

        FrameLayout.LayoutParams params = placedParams();
        // A custom position keeps TOP|LEFT gravity. x and y are turned into pixel margins, and
        // only those margins move the banner.
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(POBUtils.convertDpToPixel(10), params.leftMargin);
        assertEquals(POBUtils.convertDpToPixel(20), params.topMargin);
        // getLeft after layout shows that the FrameLayout honoured the left margin.
        assertEquals(POBUtils.convertDpToPixel(10), activity.findViewById(R.id.pubmatic_ad).getLeft());
    }

    @Test
    public void customPositionSplitsScreenAndRejectsOffScreenAndUnset() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        // The screen size in dp comes from the same system display metrics that POBUtils converts
        // with, so the halfway point below lines up with the expected split.
        int width = POBUtils.convertPixelToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
        int height = POBUtils.convertPixelToDp(Resources.getSystem().getDisplayMetrics().heightPixels);

        // A y exactly at half the height still counts as HEADER, and one dp lower gives FOOTER, so
        // the split is y <= height / 2.
        banner.setBannerCustomPosition(0, height / 2);
        assertEquals(AdPosition.HEADER, banner.getImpression().getAdPosition());
        banner.setBannerCustomPosition(0, height / 2 + 1);
        assertEquals(AdPosition.FOOTER, banner.getImpression().getAdPosition());
        // Off screen to the right, then only touching the top edge.
        banner.setBannerCustomPosition(width, 0);
        // An x equal to the screen width is already off screen, so it gives UNKNOWN.
        assertEquals(AdPosition.UNKNOWN, banner.getImpression().getAdPosition());
        banner.setBannerCustomPosition(0, -50);
        assertEquals(AdPosition.UNKNOWN, banner.getImpression().getAdPosition());

        banner.setBannerCustomPosition(0, 5);
        // An x of Integer.MIN_VALUE, the unset marker, is expected to set the ad position to
        // UNKNOWN while keeping the 0 and 5 stored by the previous call.
        banner.setBannerCustomPosition(Integer.MIN_VALUE, 100);
        assertEquals(AdPosition.UNKNOWN, banner.getImpression().getAdPosition());
        assertEquals(0, banner.customX);
        assertEquals(5, banner.customY);
    }

    @Test
    public void positionsNeedAnImpression() {
        // With an empty ad unit id there is no impression. Both setters are then expected to do
        // nothing, which leaves customX and customY at Integer.MIN_VALUE and position at null.
        POBUnityBannerView banner = banner("", log);
        banner.setBannerCustomPosition(10, 20);
        banner.setBannerPosition(0);

        assertEquals(Integer.MIN_VALUE, banner.customX);
        assertEquals(Integer.MIN_VALUE, banner.customY);
        assertNull(banner.position);
    }

    @Test
    public void layoutParamsWrapContentUntilCreativeIsKnown() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        // Before any load the creative size is null, so the params fall back to WRAP_CONTENT in
        // both directions instead of failing.
        FrameLayout.LayoutParams params = banner.getBannerLayoutParams(banner.bannerView);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params.height);
    }

    @Test
    public void refreshLoadsAgainAndPlacesBannerAnew() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        // The banner is placed first at TopCenter; the later change to BottomLeft must show up
        // after the forced refresh.
        banner.setBannerPosition(POBUnityBannerPosition.TopCenter.getValue());
        banner.loadAd();
        idle();
        // Drops the events of the first load, so that only refresh events are counted.
        log.events.clear();

        banner.setBannerPosition(POBUnityBannerPosition.BottomLeft.getValue());
        // forceRefresh loads at once. The view is already in the tree, so only its params are
        // reset, and no impression follows because the view is not attached to a window again.
        assertTrue(banner.forceRefresh());
        idle();
        assertEquals(List.of("loaded"), log.events);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, placedParams().gravity);

        // Advancing one period fires the scheduled refresh, which reloads and schedules the next
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(REFRESH);
        assertEquals(List.of("loaded", "loaded"), log.events);
        // Pausing removes the pending refresh, so two full periods pass with no load.
        banner.pauseAutoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(REFRESH.multipliedBy(2));
        assertEquals(2, log.events.size());
        // Resuming schedules a full period from now, not the remaining time, so one more period
        // gives exactly one load.
        banner.resumeAutoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(REFRESH);
        assertEquals(3, log.events.size());

        // Without a valid request forceRefresh is expected to return false and load nothing.
        assertFalse(banner("", log).forceRefresh());
    }

    @Test
    public void destroyRemovesBannerAndStopsRefresh() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        banner.loadAd();
        idle();
        log.events.clear();

        // destroy must remove the view from the content and stop refresh; two periods pass to show
        // that no reload arrives afterwards.
        banner.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(REFRESH.multipliedBy(2));

        assertNull(banner.bannerView.getParent());
        assertNull(activity.findViewById(R.id.pubmatic_ad));
        assertTrue(log.events.isEmpty());
    }

    @Test
    public void bannerEventsReachListenerOrAreDropped() {
        POBUnityBannerView banner = banner("/15671365/banner", log);
        // Calls the wrapper's SDK listener directly, as the SDK would on user actions. Each call
        // must reach the unity listener, in the same order.
        banner.bannerListener.onAdOpened(banner.bannerView);
        banner.bannerListener.onAdClicked(banner.bannerView);
        banner.bannerListener.onAdClosed(banner.bannerView);
        banner.bannerListener.onAppLeaving(banner.bannerView);
        assertEquals(List.of("opened", "clicked", "closed", "appLeaving"), log.events);

        // A wrapper with a null unity listener must drop every event, including a failure after a
        // load, without throwing. The view stays placed because onAdFailed does not remove it.
        POBUnityBannerView silent = banner("/15671365/banner", null);
        silent.loadAd();
        idle();
        silent.bannerListener.onAdOpened(silent.bannerView);
        silent.bannerListener.onAdClicked(silent.bannerView);
        silent.bannerListener.onAdClosed(silent.bannerView);
        silent.bannerListener.onAppLeaving(silent.bannerView);
        silent.bannerListener.onAdFailed(silent.bannerView, new POBError(1, "no fill"));
        assertSame(silent.bannerView, activity.findViewById(R.id.pubmatic_ad));
    }
}
