package com.zenromex.mahvarehamrah.utils;

import android.content.Context;
import android.util.Log;

import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;

/**
 * Process-wide holder for one AppBrain interstitial, AdMobManager's counterpart. It starts loading
 * as soon as it is created and loads again after each dismissal.
 */
public class AppBrainManager {
    private static final String TAG = AppBrainManager.class.getSimpleName();
    private static AppBrainManager mInstance;
    private Context mContext;
    private InterstitialBuilder interstitialBuilder;
    private IInterstitialListener mInterstitialListener;

    public static AppBrainManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppBrainManager(context);
        }
        return mInstance;
    }

    private AppBrainManager(Context context) {
        mContext = context;
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        interstitialBuilder = InterstitialBuilder.create().setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onDismissed(boolean clicked) {
                if (mInterstitialListener != null) {
                    mInterstitialListener.onAdClosed();
                }
                loadInterstitialAd();
            }
        }).preload(mContext);
    }

    /**
     * Shows the loaded interstitial; the listener hears onAdClosed once it is closed, or
     * onAdNotLoaded at once when none is ready.
     */
    public void showAd(IInterstitialListener iInterstitialListener) {
        mInterstitialListener = iInterstitialListener;
        if (!interstitialBuilder.show(mContext) && iInterstitialListener != null) {
            iInterstitialListener.onAdNotLoaded();
        }
    }

    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }

    public void empty_instance() {
        mInstance = null;
    }
}
