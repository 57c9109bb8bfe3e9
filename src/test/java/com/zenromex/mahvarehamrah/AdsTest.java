/*
 * Checks the app's ad fallbacks under Robolectric, with no content server. A channel interstitial
 * and the ad button report through a callback whether an ad showed. A banner whose AdMob load
 * fails is replaced by an AppBrain banner in its container. Each test builds a fresh MainActivity
 * and calls empty_objects on it before acting.
 */
package com.zenromex.mahvarehamrah;

import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity main;
    /**
     * Set by the show callbacks. Null means no answer yet, so waitFor polls until it is non-null.
     */
    private Boolean heard;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.empty_objects();
    }

    @Test
    public void channelInterstitialFallsBackToAppBrain() {
        main.initialAppBrain();
        // Runs whatever the initialisation posted to the main looper before the ad is requested.
        ShadowLooper.idleMainLooper();
        main.show_interstitial_ad(shown -> heard = shown);
        Device.waitFor(() -> heard != null);
        assertTrue(heard);
    }

    @Test
    public void adButtonAlternatesAdMobThenAppBrain() {
        Shared shared = new Shared(main);
        main.initialAdMob();
        ShadowLooper.idleMainLooper();
        // The flag starts false and turns true after the first button ad, so the second press
        // takes the other branch.
        assertFalse(shared.isShowInterAdMobOnBtn());
        main.showInterstitialAdBtn(shown -> heard = shown);
        Device.waitFor(() -> heard != null);
        assertTrue(heard);
        assertTrue(shared.isShowInterAdMobOnBtn());
        ShadowLooper.idleMainLooper();
        // Reset so the second answer can be told apart. The assertion below reads it without
        // waiting, so the callback must run before showInterstitialAdBtn returns; a null here
        // would fail on unboxing.
        heard = null;
        main.showInterstitialAdBtn(shown -> heard = shown);
        assertFalse(heard);
    }

    @Test
    public void failedBannerFallsBackToAppBrain() {
        RelativeLayout container = new RelativeLayout(main);
        AdView adView = new AdView(main);
        Utils.setupBannerAd(main, container, adView);
        // Fires the failure callback directly with a no-fill error instead of loading a real ad.
        adView.getAdListener().onAdFailedToLoad(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
        ShadowLooper.idleMainLooper();
        // The container ends with a single child, the fallback banner.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AppBrainBanner);
    }
}
