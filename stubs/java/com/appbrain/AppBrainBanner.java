// Stand-in for the AppBrain SDK: no network, every request is answered locally.
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A plain grey 50dp-high placeholder. Its one request starts when it is built and is filled later
 * on the main thread; the listener set at that time hears onAdRequestDone(true), and a listener
 * set after that hears it in a later post.
 */
public class AppBrainBanner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerListener bannerListener;
    private boolean requestDone;

    public AppBrainBanner(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestDone = true;
                if (bannerListener != null) {
                    bannerListener.onAdRequestDone(true);
                }
            }
        });
    }

    public void setBannerListener(final BannerListener listener) {
        bannerListener = listener;
        if (requestDone && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdRequestDone(true);
                }
            });
        }
    }
}
