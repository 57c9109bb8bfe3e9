/*
 * Base activity for screens that show ads. It lazily creates AdMob and AppBrain manager singletons
 * in static fields and builds banner views for the main screen and a rating dialog. It shows
 * interstitials with AdMob first and AppBrain as the fallback. Ad unit ids come from Shared
 * preferences when a non-empty value is stored, otherwise from string resources. Because the
 * managers and banners are static, every subclass instance reuses them until empty_objects clears
 * the managers. onCreate must run before the banner or button-interstitial methods, since they
 * read the shared field it sets.
 */
package com.zenromex.mahvarehamrah.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.interfaces.ShowInterListener;
import com.zenromex.mahvarehamrah.utils.AdMobManager;
import com.zenromex.mahvarehamrah.utils.AppBrainManager;
import com.zenromex.mahvarehamrah.utils.AppOpenManager;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static so every activity reuses one manager; null means it has not been created yet or was
     * cleared by empty_objects.
     */
    private static AdMobManager adMobManager;
    private static AppBrainManager appBrainManager;
    public static AppOpenManager appOpenManager;
    /**
     * Replaced on each initialMainActivityBanner call and set to null if the latest load fails, so
     * callers need a null check before attaching it.
     */
    public static AdView mAdViewBanner;
    Shared shared;
    /**
     * Set back to null when loading fails, so the next initialRateDlgAd call makes a fresh request
     * instead of reusing the failed view.
     */
    public static AdView rateBannerAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shared = new Shared(this);
    }

    public void initialAdMob() {
        // The guard keeps the first manager, so getInstance receives an activity only on the first
        // call.
        if (adMobManager == null) {
            adMobManager = AdMobManager.getInstance(this);
        }
    }


    public void initialAppBrain() {
        if (appBrainManager == null) {
            appBrainManager = AppBrainManager.getInstance(this);
        }
    }

    public void checkInterstitial() {
        // check ad loaded or not. if it not loaded send new request
        if (adMobManager != null) {
            adMobManager.checkInterstitial();
        } else {
            // When no manager exists yet, this call only creates it and does not run
            // checkInterstitial.
            initialAdMob();
        }
    }



    public void initialRateDlgAd() {
        // A view is built only when none is held, so a loaded banner is reused across activities
        // and each time the dialog opens.
        if (rateBannerAdView == null) {
            String ad_id;
            // A null or empty stored id falls back to the resource id; a stored non-empty id takes
            // priority.
            if (!TextUtils.isEmpty(shared.get_string_value(Utils.admob_dialog_banner_key_shared))) {
                ad_id = shared.get_string_value(Utils.admob_dialog_banner_key_shared);
            } else {
                ad_id = getResources().getString(R.string.arbnt);
            }
            // Built on the application context, so the static view's context is the application
            // rather than this activity.
            rateBannerAdView = new AdView(getApplicationContext());
            rateBannerAdView.setAdUnitId(ad_id);
            rateBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            rateBannerAdView.loadAd(adRequest);
            rateBannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("RateBanner", "Ad Loaded...");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("RateBanner", "Ad Failed To Load...");
                    rateBannerAdView = null;
                }
            });
        }
    }

    public void initialMainActivityBanner() {
        String ad_id;
        if (!TextUtils.isEmpty(shared.get_string_value(Utils.admob_banner_key_shared))) {
            ad_id = shared.get_string_value(Utils.admob_banner_key_shared);
        } else {
            ad_id = getResources().getString(R.string.abnt);
        }
        // Always creates a new view, which replaces any earlier banner held in the static field.
        mAdViewBanner = new AdView(getApplicationContext());
        mAdViewBanner.setAdUnitId(ad_id);
        AdSize adSize = getAdSize();
        mAdViewBanner.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewBanner.loadAd(adRequest);
        mAdViewBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdViewBanner = null;

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }


        });


    }

    /**
     * Show interstitial ads and track if ad is shown or not
     *
     * @param listener Listener to track ad state
     */
    public void show_interstitial_ad(ShowInterListener listener) {
        // Makes sure the manager exists, so the first call does not use a null field.
        initialAdMob();
        adMobManager.showInterstitialAd(this, new AdMobManager.IInterstitialListener() {

            @Override
            public void onAdClosed() {
                // Reports true only after the ad is closed, so the caller resumes its action once
                // the user has dismissed the ad.
                if (listener != null) {
                    listener.onShowInterResult(true);
                }
            }

            @Override
            public void onAdNotLoaded() {
                //When admob ad not loaded, try to open appBrain interstitial ads
                initialAppBrain();
                appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        if (listener != null) {
                            listener.onShowInterResult(true);
                        }
                    }

                    @Override
                    public void onAdNotLoaded() {
                        // The result is false only when neither AdMob nor AppBrain had an ad
                        // ready.
                        if (listener != null) {
                            listener.onShowInterResult(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Show interstitial ads and Alternate them with AppBrain
     *
     * @param listener Listener to track ad state
     */
    public void showInterstitialAdBtn(ShowInterListener listener) {
        // The stored flag alternates the networks. While it is false, AdMob goes first; once an
        // AdMob ad is closed the flag becomes true and later calls go straight to AppBrain. This
        // class never sets it back to false.
        if (!shared.isShowInterAdMobOnBtn()) {
            //Show AdMob InterstitialAd
            initialAdMob();
            adMobManager.showInterstitialAd(BaseActivity.this, new AdMobManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    // Only a closed AdMob ad sets the flag; if the AppBrain fallback is used
                    // instead, the flag stays false and AdMob is tried first again next time.
                    shared.setStateShowInterAdMobOnBtn(true);
                    if (listener != null) {
                        listener.onShowInterResult(true);
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    //When admob ad not loaded, try to open appBrain interstitial ads
                    initialAppBrain();
                    appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            if (listener != null) {
                                listener.onShowInterResult(true);
                            }
                        }

                        @Override
                        public void onAdNotLoaded() {
                            if (listener != null) {
                                listener.onShowInterResult(false);
                            }
                        }
                    });
                }
            });
        } else {
            //AdMob was displayed already, show AppBrain this time
            initialAppBrain();
            // This branch makes no AdMob attempt, so if AppBrain has no ad the listener receives
            // false at once.
            appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onShowInterResult(true);
                    }
                }

                @Override
                public void onAdNotLoaded() {
                    if (listener != null) {
                        listener.onShowInterResult(false);
                    }
                }
            });
        }
    }

    public AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp and truncates it: a 1080-pixel-wide display at density
        // 2.75 gives 392 dp, the width used for the anchored adaptive banner.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Releases both managers and nulls their static fields, so the next initialAdMob or
     * initialAppBrain creates fresh instances; the banner views and appOpenManager are not
     * touched.
     */
    public void empty_objects() {
        try {
            if (adMobManager != null) {
                adMobManager.empty_instance();
                adMobManager = null;
            }
            if (appBrainManager != null) {
                appBrainManager.empty_instance();
                appBrainManager = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
