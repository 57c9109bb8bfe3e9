// Stand-in for the Google Mobile Ads SDK: no network, every request is answered locally.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

/**
 * What the stand-in's interstitial and app-open ads share. load answers later on the main thread:
 * a null or empty ad unit id fails, any other is filled. show posts "showed" and then, in a further
 * post, "dismissed", each to the callback set when it is delivered.
 */
public abstract class FullScreenAd {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;

    protected static void answerLoad(String adUnitId, Runnable filled, Consumer<LoadAdError> failed) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
            } else {
                filled.run();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            handler.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
