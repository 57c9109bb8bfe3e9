package com.zenromex.mahvarehamrah.interfaces;

/**
 * Receives the bodies of the categories and the channels request, in that order, on the main
 * thread.
 */
public interface IAsyncConnection {
    void onCategoriesData(String result, int responseCode);

    void onChannelsData(String result, int responseCode);
}
