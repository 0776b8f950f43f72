/*
 * Robolectric tests of the interstitial wrapper, covering load, show, both kinds of failure, an
 * instance delivered by the SDK, and destroy, each checked by the exact event order in EventLog.
 * The tests expect loadAd and show to report synchronously, so no looper is idled.
 */
package com.pubmatic.unity.openwrapsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class POBUnityInterstitialTest {

    private Activity activity;
    private EventLog log;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        log = new EventLog();
    }

    /**
     * Every instance reports to the one EventLog of the test, so events from several wrappers in a
     * test land in one list.
     */
    private POBUnityInterstitial interstitial(String adUnitId) {
        return new POBUnityInterstitial(activity, "156276", 1165, adUnitId, log);
    }

    @Test
    public void loadThenShowPlaysAdThrough() {
        POBUnityInterstitial interstitial = interstitial("/15671365/interstitial");
        assertFalse(interstitial.isReady());
        assertNull(interstitial.getBid());

        interstitial.loadAd();
        assertTrue(interstitial.isReady());
        assertNotNull(interstitial.getBid());
        assertSame(interstitial.getAdRequest().impression, interstitial.getImpression());
        // In these tests show plays the whole ad before it returns: opened, impression, video
        // completion and closed. After that the ad is no longer ready.
        interstitial.show();

        assertEquals(List.of("loaded", "opened", "impression", "videoCompleted", "closed"), log.events);
        assertFalse(interstitial.isReady());
    }

    @Test
    public void failuresToLoadAndToShowReachListener() {
        // With an empty ad unit id no request is built, and loadAd reports INVALID_REQUEST.
        POBUnityInterstitial refused = interstitial("");
        assertNull(refused.getAdRequest());
        refused.loadAd();
        assertEquals(List.of("failedToLoad"), log.events);
        assertEquals(POBError.INVALID_REQUEST, log.error.getErrorCode());

        POBUnityInterstitial notLoaded = interstitial("/15671365/interstitial");
        notLoaded.loadAd();
        // The first show uses up the loaded ad. The second finds it not ready and is expected to
        // end the list with a failure to show carrying AD_NOT_READY.
        notLoaded.show();
        notLoaded.show();
        assertEquals("failedToShow", log.events.get(log.events.size() - 1));
        assertEquals(POBError.AD_NOT_READY, log.error.getErrorCode());
    }

    @Test
    public void receivedInstanceIsKeptAndExpiryReachesListener() {
        POBUnityInterstitial interstitial = interstitial("/15671365/interstitial");
        POBInterstitial received = new POBInterstitial(activity, "156276", 1165, "/15671365/other");
        // An inner class, so it is made through the wrapper instance and reports to that wrapper's
        // listener.
        POBUnityInterstitial.InterstitialListener sdkListener = interstitial.new InterstitialListener();

        // An ad received from another instance must replace the wrapper's interstitial field and
        // report loaded, and its expiry must be passed on too.
        sdkListener.onAdReceived(received);
        sdkListener.onAdExpired(received);

        assertSame(received, interstitial.interstitial);
        assertEquals(List.of("loaded", "expired"), log.events);
    }

    @Test
    public void destroyDropsLaterEvents() {
        POBUnityInterstitial interstitial = interstitial("/15671365/interstitial");
        interstitial.loadAd();
        // After destroy, show sends nothing, not even a failure, and isReady is false.
        interstitial.destroy();
        interstitial.show();

        assertEquals(List.of("loaded"), log.events);
        assertFalse(interstitial.isReady());
    }
}
