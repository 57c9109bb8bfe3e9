// Stand-in for the AppBrain SDK: no network, every request is answered locally.
package com.appbrain;

public interface BannerListener {
    void onAdRequestDone(boolean success);

    void onClick();
}
