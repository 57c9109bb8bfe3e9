/*
 * Drives the main screen's popup menu. Rating opens the store's web page while no app resolves a
 * market link, and opens the store app directly once the package manager resolves one. The privacy
 * item opens the privacy link. Each pick opens the menu afresh and returns the intent the main
 * screen started.
 */
package com.zenromex.mahvarehamrah;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zenromex.mahvarehamrah.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends ServerTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Device.startToMain(R.id.txt_lang_en).get();
    }

    @Test
    public void menuRatesInTheStoreOrOnTheWebAndShowsPrivacy() {
        String pkg = main.getPackageName();
        Intent web = pick(R.id.layout_rate);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(main.getString(R.string.app_link) + pkg, web.getDataString());

        // Registering a resolver for the market URI makes the package manager report that a store
        // app can open it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.Details";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, store);
        Intent rate = pick(R.id.layout_rate);
        // The rate intent now carries the market URI and is aimed at the resolved activity.
        assertEquals(market.getData(), rate.getData());
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.Details"), rate.getComponent());

        assertEquals(main.getString(R.string.privacy_link), pick(R.id.layout_privacy).getDataString());
    }

    private Intent pick(int item) {
        main.findViewById(R.id.lMenu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        // Read without waiting, so the menu item is expected to start its activity during the
        // click.
        return shadowOf(main).getNextStartedActivity();
    }
}
