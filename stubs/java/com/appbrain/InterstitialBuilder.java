// Stand-in for the AppBrain SDK: no network, every request is answered locally.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * preload answers later on the main thread with onAdLoaded. show returns false until then;
 * otherwise it uses the ad up, posts onDismissed(false) and returns true.
 */
public class InterstitialBuilder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;
    private boolean loaded;

    private InterstitialBuilder() {
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
        return this;
    }

    public boolean show(Context context) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDismissed(false);
                }
            }
        });
        return true;
    }
}
