/*
 * Application subclass that, at process start, reads the Play install referrer once per install
 * and turns on the AppMetrica analytics SDK. onCreate calls the referrer routine first. That
 * routine builds a Shared preferences wrapper and opens an InstallReferrerClient connection only
 * when Shared says the referrer has not been read. The asynchronous OK callback marks it read,
 * logs the referrer details and closes the connection. AppMetrica is activated straight after,
 * without waiting for that callback. attachBaseContext installs MultiDex.
 */
package com.zenromex.mahvarehamrah.activities;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class Apps extends MultiDexApplication {
    /**
     * Kept as a field so the listener callback and get_details_install_referr use the same
     * connected client; it stays null when the referrer was already read.
     */
    InstallReferrerClient referrerClient;
    private Shared shared;

    @Override
    public void onCreate() {
        super.onCreate();

        //initial install referrer and AppMetrica library
        request_connection_install_referr();
        initial_appmetric_library();
    }

    private void initial_appmetric_library() {
        // The API key comes from a string resource, and the session timeout is set to 15 seconds.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getResources().getString(R.string.api_appmetric))
                .withSessionTimeout(15)
                .build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }

    private void request_connection_install_referr() {
        try {
            shared = new Shared(this);
            // Once a read has been recorded, this flag stops a new connection from being opened on
            // every launch.
            if (!shared.is_install_referr()) {
                referrerClient = InstallReferrerClient.newBuilder(this).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                // Connection established
                                shared.set_state_install_referr(true);
                                get_details_install_referr();
                                // Closes the connection once the details are read, so the client
                                // is not used after this point.
                                referrerClient.endConnection();
                                break;
                            // FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE leave the flag unset,
                            // so the next onCreate tries again.
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                // API not available on the current Play Store app.
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                // Connection couldn't be established.
                                break;
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                        // Mark the referrer as not yet read
                        shared.set_state_install_referr(false);
                    }
                });
            }
        } catch (Exception e) {
            // A failure while building Shared or the client is only printed, so start-up goes on
            // and AppMetrica is still activated.
            e.printStackTrace();
        }

    }

    private void get_details_install_referr() {
        try {
            // Works only while connected, which is why it is called from the OK branch before
            // endConnection; both timestamps are in seconds.
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
            Log.e("install_referr", "= " + referrerUrl + " ," + referrerClickTime + " ," + appInstallTime + " ," + instantExperienceLaunched);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs on the base context right after super, before onCreate, so classes in secondary dex
        // files can load from the start.
        MultiDex.install(base);
    }
}
