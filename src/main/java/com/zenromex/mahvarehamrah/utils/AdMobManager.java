/*
 * Keeps one process-wide interstitial ad, loading it when the manager is created and loading a new
 * one after each close or failed show. getInstance builds the single instance, whose constructor
 * picks the ad unit id from preferences or a string resource and starts the first load.
 * showInterstitialAd either shows the cached ad and reports its close through the listener, or
 * reports onAdNotLoaded at once. The isLoading flag and mInterstitialAd field are shared between
 * the load callbacks, the show callbacks and checkInterstitial.
 */
package com.zenromex.mahvarehamrah.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenromex.mahvarehamrah.R;

public class AdMobManager {
    AdRequest adRequest;
    Context mContext;
    String mInterstitialId;
    private static AdMobManager mInstance;
    private InterstitialAd mInterstitialAd;
    boolean isLoading;
    private static final String TAG = AdMobManager.class.getSimpleName();

    private IInterstitialListener mInterstitialListener;

    /**
     * Only the context from the first call is kept and used for every later load; later calls
     * ignore their argument until empty_instance clears the instance.
     */
    public static AdMobManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdMobManager(context);
        }
        return mInstance;
    }

    private AdMobManager(Context context) {
        Shared shared = new Shared(context);
        // get_string_value returns an empty string for a missing key, so the resource id is used
        // until an id has been stored in preferences.
        if (!TextUtils.isEmpty(shared.get_string_value(Utils.admob_fullscreen_banner_key_shared))) {
            mInterstitialId = shared.get_string_value(Utils.admob_fullscreen_banner_key_shared);
        } else {
            mInterstitialId = context.getResources().getString(R.string.ain);
        }
        mContext = context;
        adRequest = new AdRequest.Builder().build();
        // Starting the load here gives the ad time to arrive before the first showInterstitialAd
        // call.
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // Set before the asynchronous load so checkInterstitial will not start a second request
        // while this one is pending.
        isLoading = true;
        InterstitialAd.load(mContext, mInterstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        isLoading = false;
                        mInterstitialAd = interstitialAd;
                        Log.e(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, loadAdError.getMessage());
                        isLoading = false;
                        // With no cached ad, showInterstitialAd reports onAdNotLoaded until
                        // checkInterstitial or a later close starts a new load.
                        mInterstitialAd = null;
                    }
                });
    }


    public void showInterstitialAd(Context context, IInterstitialListener iInterstitialListener) {
        // Kept in a field, so the close callbacks report to the listener of the most recent call.
        mInterstitialListener = iInterstitialListener;
        if (mInterstitialAd != null) {
            // The context must be an Activity, or the cast throws ClassCastException.
            mInterstitialAd.show((Activity) context);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Dropping the shown ad makes the next show report onAdNotLoaded until the
                    // reload below delivers a new one.
                    mInterstitialAd = null;
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onAdClosed();
                    }
                    loadInterstitialAd();
                    Log.e(TAG, "onAdDismissedFullScreenContent...");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // A failed show is handled like a close, so the caller gets onAdClosed and can
                    // continue.
                    mInterstitialAd = null;
                    if (mInterstitialListener != null) {
                        mInterstitialListener.onAdClosed();
                    }
                    loadInterstitialAd();
                    Log.e(TAG, "onAdFailedToShowFullScreenContent...");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Log.e(TAG, "onAdShowedFullScreenContent...");
                }
            });
        } else {
            // A null listener is accepted and simply not notified.
            if (iInterstitialListener != null) {
                iInterstitialListener.onAdNotLoaded();
            }
        }
    }

    public void checkInterstitial() {
        if (!isLoading && mInterstitialAd == null) {
            loadInterstitialAd();
        }
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }

    /**
     * Clears only the static reference; the next getInstance call builds a new manager, rereads
     * the ad unit id and starts a fresh load.
     */
    public void empty_instance() {
        try {
            mInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
