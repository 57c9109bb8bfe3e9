/*
 * Callback told whether an interstitial ad was actually shown.
 */
package com.zenromex.mahvarehamrah.interfaces;

public interface ShowInterListener {
    void onShowInterResult(boolean isShown);
}
