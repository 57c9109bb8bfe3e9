/*
 * Follows the splash from launch to the main screen, and along its failure paths. A clean start
 * must show a language dialog that cannot be cancelled. It must store the chosen language, the ad
 * ids and the served catalog, and leave the ad views off any activity. Losing the network, the
 * server, or the network between the two startup steps each brings up a WarningDialog once the
 * language is chosen. Its retry then reaches the main screen after the cause is undone. An invalid
 * answer makes the splash load the second catalog instead.
 */
package com.zenromex.mahvarehamrah;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.zenromex.mahvarehamrah.activities.Apps;
import com.zenromex.mahvarehamrah.activities.BaseActivity;
import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.activities.SplashActivity;
import com.zenromex.mahvarehamrah.dialogs.LanguageDialog;
import com.zenromex.mahvarehamrah.dialogs.WarningDialog;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.utils.Shared;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends ServerTest {
    private Shared shared;
    /**
     * Robolectric's connectivity shadow, used to take the network away and give it back.
     */
    private ShadowConnectivityManager network;
    /**
     * The default active network, kept so a test can restore it after setting null.
     */
    private NetworkInfo online;

    /**
     * A recovery step that may throw, such as restarting the server.
     */
    private interface Fix {
        void run() throws Exception;
    }

    @Before
    public void setUp() throws Exception {
        shared = new Shared(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = cm.getActiveNetworkInfo();
        network = shadowOf(cm);
    }

    @Test
    public void startsThroughTheSplashToTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Apps);
        // is_install_referr starts false in a fresh application.
        assertFalse(shared.is_install_referr());
        Activity splash = Device.launch();
        Device.waitFor(() -> Device.showingDialog() instanceof LanguageDialog);
        // The first-run dialog cannot be dismissed without a choice.
        assertFalse(shadowOf(Device.showingDialog()).isCancelable());
        Device.chooseLanguage(R.id.txt_lang_fa);
        assertEquals(MainActivity.class.getName(), Device.nextStarted(splash).getComponent().getClassName());
        assertEquals("fa", shared.getLanguage());
        assertTrue(shared.isShowDialogLang());
        // The splash has stored these values under these keys before it moves on.
        assertEquals("ca-app-pub-0000000000000000~0000000001", shared.get_string_value("admobAppIdKeyShared"));
        assertEquals("ca-app-pub-0000000000000000/0000000002", shared.get_string_value("admobFullscreenBannerKeyShared"));
        assertEquals("ca-app-pub-0000000000000000/0000000003", shared.get_string_value("admobBannerKeyShared"));
        assertEquals("ca-app-pub-0000000000000000/0000000004", shared.get_string_value("admobDialogBannerKeyShared"));
        // Sizes of the catalog the server serves when its answer is valid.
        assertEquals(5, shared.getCats().size());
        assertEquals(8, shared.getChannels().size());
        assertEquals(3, shared.getSliderContent().size());
        // The progress view is hidden once loading ends.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progress).getVisibility());
        // The ad views outlive the splash, so they must not hold it.
        assertFalse(BaseActivity.rateBannerAdView.getContext() instanceof Activity);
        assertFalse(BaseActivity.mAdViewBanner.getContext() instanceof Activity);
    }

    @Test
    public void withoutNetworkWarnsOnceTheLanguageIsChosenAndRetries() throws Exception {
        network.setActiveNetworkInfo(null);
        // Offline from launch; the warning appears only after the language dialog is answered.
        warnsThenRetries(Device.launch(), () -> network.setActiveNetworkInfo(online));
    }

    @Test
    public void withTheServerDownWarnsAndRetries() throws Exception {
        // Stopping the inherited server makes the splash's requests fail.
        server.stop();
        // The restarted server is stored in the field, so stopServer stops the new one.
        warnsThenRetries(Device.launch(), () -> server = ContentServer.start(ContentServer.PORT));
    }

    /** The network is lost after the validation step has checked it: the data step fails (flag 2). */
    @Test
    public void aFailedDataStepWarnsAndRetriesTheData() throws Exception {
        // The activity is created while online, and the network is cut before start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        network.setActiveNetworkInfo(null);
        warnsThenRetries(splash.start().resume().visible().get(), () -> network.setActiveNetworkInfo(online));
    }

    private void warnsThenRetries(Activity splash, Fix fix) throws Exception {
        // Every path shows the language dialog first, so it is answered before the warning can
        // appear.
        Device.chooseLanguage(R.id.txt_lang_en);
        Device.waitFor(() -> Device.showingDialog() instanceof WarningDialog);
        // The cause is undone before retry is pressed.
        fix.run();
        Device.showingDialog().findViewById(R.id.btn_retry).performClick();
        assertEquals(MainActivity.class.getName(), Device.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void anInvalidAnswerLoadsTheSecondCatalog() throws Exception {
        // Makes the server give an invalid answer.
        server.setValid(false);
        Activity splash = Device.launch();
        Device.chooseLanguage(R.id.txt_lang_en);
        // Only waits for the move to the main screen; the catalog is stored by then.
        Device.nextStarted(splash);
        // The second catalog uses other ids: channels 11 to 13 and categories 3 and 10.
        assertEquals(Arrays.asList(11, 12, 13), shared.getChannels().stream().map(Channel::getChannel_id).collect(Collectors.toList()));
        assertEquals(Arrays.asList(3, 10), shared.getCats().stream().map(Category::getCategory_id).collect(Collectors.toList()));
        // That catalog carries no English category names.
        assertTrue(shared.getCats().stream().allMatch(c -> c.getCategory_name_en() == null));
    }
}
