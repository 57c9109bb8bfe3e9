/*
 * Loads and shows one app-open ad for the activity passed to the constructor. The constructor
 * resolves the ad unit id from preferences or a string resource, then fetchAd requests a portrait
 * ad unless one is already held. showAdIfAvailable shows the held ad only when none is on screen,
 * tracked by a static flag shared by every instance; otherwise it reports false to the listener
 * and requests a new ad. Dismissal clears the held ad so the next fetchAd loads again.
 */
package com.zenromex.mahvarehamrah.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenromex.mahvarehamrah.R;

import java.util.Date;

public class AppOpenManager {
    private static final String LOG_TAG = AppOpenManager.class.getSimpleName();
    private final Activity activity;
    /**
     * Static, so each new instance overwrites the id used by every instance for later loads.
     */
    private static String AD_UNIT_ID;


    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd = null;
    private static boolean isShowingAd = false;

    /**
     * Epoch milliseconds of the last successful load, set in onAdLoaded.
     */
    public long loadTime = 0;


    public AppOpenManager(Activity activity) {
        this.activity = activity;
        Shared shared = new Shared(activity);
        if (!TextUtils.isEmpty(shared.get_string_value(Utils.admob_app_open_ad_key_shared))) {
            AD_UNIT_ID = shared.get_string_value(Utils.admob_app_open_ad_key_shared);
        } else {
            AD_UNIT_ID = activity.getResources().getString(R.string.aoa);
        }
        fetchAd();
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // Returning early keeps a loaded but unshown ad from being replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                Log.e(LOG_TAG, "onAdLoaded...!");
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            // A failure leaves appOpenAd unchanged; the next showAdIfAvailable call that finds no
            // ad retries through fetchAd.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
                Log.e(LOG_TAG, "onAdFailedToLoad...! " + loadAdError.getMessage());
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable(final AppOpenListener listener) {
        // If the app open ad is already showing, do not show the ad again.
        Log.e(LOG_TAG, isShowingAd + ", isAdAvailable: " + isAdAvailable());
        // Both conditions must hold: no app-open ad on screen and a loaded ad held.
        if (!isShowingAd && isAdAvailable()) {
            Log.e(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        // Dismissal reports true, then clears the ad and the flag; no new load
                        // starts here, so the next ad comes from a later fetchAd or
                        // showAdIfAvailable call.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            if (listener != null) listener.onShowAdState(true);
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // On a failed show the ad is kept and isShowingAd is unchanged, so the
                            // same ad is tried again on the next call.
                            if (listener != null) listener.onShowAdState(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set once the ad is on screen and cleared only on dismissal; while
                            // true, every showAdIfAvailable call takes the else branch.
                            isShowingAd = true;
                            if (listener != null) listener.onShowFullScreen();
                        }
                    };

            // The callback is registered before show so the show and dismiss events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);

        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            // The listener hears false first; fetchAd then returns at once if an ad is held but
            // blocked by isShowingAd.
            if (listener != null) listener.onShowAdState(false);
            fetchAd();
        }
    }

    /**
     * Dropping the held ad makes the next fetchAd request a new one.
     */
    public void empty_instance() {
        try {
            appOpenAd = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AppOpenListener {
        void onShowAdState(boolean state);

        void onShowFullScreen();
    }
}
