/*
 * Robolectric tests of the ad layer: where a gallery puts its AdMob banner, that the network
 * manager always draws the same banner, that the banner slides out only on a small screen, and
 * that the interstitial helper retries after a failed load and loads a new ad once one is closed.
 */
package com.mivorio.dev522446.app482328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/** The ad banner under a gallery's grid and the interstitial helper. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void galleryPlacesTheAdMobBannerAndItsFallbackScanEnds() {
        Gallery61588 gallery = Robolectric.buildActivity(Gallery61588.class).setup().get();
        LinearLayout content = (LinearLayout) gallery.findViewById(R.id.contentLayout);
        // The grid comes first and the banner second, with nothing else in the content layout.
        assertEquals(2, content.getChildCount());
        assertSame(gallery.findViewById(R.id.gridview), content.getChildAt(0));
        View banner = content.getChildAt(1);
        assertTrue(banner.findViewById(R.id.adView) instanceof AdView);

        // Both no-fill failures have run during start: AdMob was tried once more and the scan
        // ran out, so a further failure leaves the banner as it is.
        AdNetworkManager manager = new AdNetworkManager();
        manager.onShow(gallery, banner);
        assertSame(banner, content.getChildAt(1));
        // A new pick starts the scan again, whose first step swaps in AdMob's layout afresh.
        manager.pickNetwork();
        manager.onShow(gallery, banner);
        assertNotSame(banner, content.getChildAt(1));
        // Draining posted work must leave two children, so the new layout replaced the banner
        // instead of being added beside it.
        ShadowLooper.idleMainLooper();
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void adMobAloneTakesEveryDraw() {
        AdNetworkManager manager = new AdNetworkManager();
        SlideBanner first = manager.pickNetwork();
        assertTrue(first instanceof AdNetworkBanner);
        // Fifty further draws all return the first banner instance, which has the manager as its
        // listener and is not yet visible.
        for (int i = 0; i < 50; i++) {
            assertSame(first, manager.pickNetwork());
        }
        assertSame(manager, first.listener);
        assertFalse(first.visible);
    }

    /** Shows the AdMob banner and reports whether it has slid out 20 s later. */
    private static boolean bannerSlidesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        activity.setContentView(parent);
        assertTrue(new AdNetworkBanner().show(activity, parent, ExpandDirection.DOWN));
        // Moves the main looper's clock on by 20 seconds, so delayed work posted by show() runs
        // before the visibility check.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        return parent.getChildAt(0).getVisibility() == View.GONE;
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void bannerSlidesOutOnASmallScreen() {
        assertTrue(bannerSlidesOut());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void bannerStaysOnALargerScreen() {
        assertFalse(bannerSlidesOut());
    }

    @Test
    public void interstitialRetriesAfterFailureAndReloadsAfterClose() {
        InterstitialHelper helper = (InterstitialHelper) new AdMobInterstitialSpec(1, "AdMob").createHelper();
        // loadAd takes the application context from this static field; with the field unset and no
        // context kept from an earlier call, nothing would load.
        InterstitialHelperBase.context = RuntimeEnvironment.getApplication();
        helper.loadAd();
        assertTrue(helper.loading);
        assertNotNull(helper.interstitialAd);

        // The test expects the load to fail under Robolectric, which clears the loading flag and
        // the held ad.
        ShadowLooper.idleMainLooper();
        assertFalse(helper.loading);
        assertNull(helper.interstitialAd);
        long failedAt = android.os.SystemClock.uptimeMillis();
        // runOneTask runs the next posted task and moves the clock to its time, so a clock exactly
        // 60000 ms on shows the retry was scheduled at the failure; the retry loads again from the
        // kept application context.
        ShadowLooper.shadowMainLooper().runOneTask();
        assertEquals(failedAt + InterstitialHelper.RETRY_DELAY_MS, android.os.SystemClock.uptimeMillis());
        assertNotNull(helper.interstitialAd);

        Object shown = helper.interstitialAd;
        InterstitialHelperBase.context = RuntimeEnvironment.getApplication();
        // Closing the ad clears the static context and replaces the held ad with a new instance.
        new InterstitialAdListener(helper).onAdClosed();
        assertNull(InterstitialHelperBase.context);
        assertNotNull(helper.interstitialAd);
        assertNotSame(shown, helper.interstitialAd);
    }
}
