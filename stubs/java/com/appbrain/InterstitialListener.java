// Stand-in for the AppBrain SDK: no network, every request is answered locally.
package com.appbrain;

public interface InterstitialListener {
    void onAdLoaded();

    void onDismissed(boolean clicked);
}
