/*
 * Robolectric tests of the rewarded ad wrapper, made through its getInstance factory and checked
 * through EventLog. They cover reward delivery, refusal of an empty ad unit id, a show after the
 * ad is used up, expiry, the skip dialog texts and destroy.
 */
package com.pubmatic.unity.openwrapsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pubmatic.sdk.common.POBError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class POBUnityRewardedAdTest {

    private Activity activity;
    private EventLog log;
    private POBUnityRewardedAd rewardedAd;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        log = new EventLog();
        // Made before any listener is set, so events until setListener reach nobody.
        rewardedAd = POBUnityRewardedAd.getInstance(activity, "156276", 1165, "/15671365/rewarded");
    }

    @Test
    public void showGrantsRewardToListenerSetAfterLoad() {
        rewardedAd.loadAd();
        // The listener is set after loadAd, so the load event is missing and the list starts at
        // opened.
        rewardedAd.setListener(log);
        assertTrue(rewardedAd.isReady());
        assertNotNull(rewardedAd.getBid());

        rewardedAd.show();

        assertEquals(List.of("opened", "impression", "reward", "closed"), log.events);
        // The reward must carry a positive amount.
        assertTrue(log.reward.getAmount() > 0);
        assertFalse(rewardedAd.isReady());
    }

    @Test
    public void noInstanceWithoutAdUnitId() {
        // An empty ad unit id makes getInstance return null instead of an ad that cannot load.
        assertNull(POBUnityRewardedAd.getInstance(activity, "156276", 1165, ""));
    }

    @Test
    public void showWhenNoLongerReadyFailsAndExpiryReachesListener() {
        rewardedAd.loadAd();
        // This show runs with no listener and uses up the ad. The second show, after setListener,
        // is expected to fail with AD_NOT_READY.
        rewardedAd.show();
        rewardedAd.setListener(log);
        rewardedAd.show();
        // Expiry is sent through an AdListener made on this wrapper, so it reaches this wrapper's
        // listener.
        rewardedAd.new AdListener().onAdExpired(rewardedAd.rewardedAd);

        assertEquals(List.of("failedToShow", "expired"), log.events);
        assertEquals(POBError.AD_NOT_READY, log.error.getErrorCode());
    }

    @Test
    public void skipAlertDialogInfoReachesAd() {
        // The four texts must reach the SDK ad unchanged and in the same order.
        rewardedAd.setSkipAlertDialogInfo("Skip?", "No reward if you skip.", "Close", "Resume");

        assertArrayEquals(new String[]{"Skip?", "No reward if you skip.", "Close", "Resume"},
                rewardedAd.rewardedAd.getSkipAlertDialogInfo());
    }

    @Test
    public void destroyDropsLaterEvents() {
        rewardedAd.setListener(log);
        rewardedAd.loadAd();
        rewardedAd.destroy();
        // After destroy only the earlier loaded remains; show sends nothing and isReady is false.
        rewardedAd.show();

        assertEquals(List.of("loaded"), log.events);
        assertFalse(rewardedAd.isReady());
    }
}
