/*
 * Opens channels from the main screen, reached in English, and checks where each one goes. A
 * stream channel plays its m3u8 URL in a VideoView. An iframe channel loads its embed URL in a
 * WebView with JavaScript on. Both are stored as recent channels in tap order, and the recent
 * section appears only after the main screen is paused and resumed. Without a network, showing a
 * channel only raises the warning toast: nothing is started or recorded.
 */
package com.zenromex.mahvarehamrah;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenromex.mahvarehamrah.activities.IFrameChannelActivity;
import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.activities.StreamChannelActivity;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends ServerTest {
    /**
     * Kept so the test can pause and resume the same main screen that the taps came from.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        controller = Device.startToMain(R.id.txt_lang_en);
        main = controller.get();
    }

    @Test
    public void tappedChannelsPlayInTheirViewerAndBecomeRecent() {
        Intent stream = tap(R.id.film_channels_recycler);
        assertEquals(StreamChannelActivity.class.getName(), stream.getComponent().getClassName());
        StreamChannelActivity player = Robolectric.buildActivity(StreamChannelActivity.class, stream).setup().get();
        // The path the player was given is read from the VideoView's shadow rather than from any
        // playback.
        assertEquals("http://127.0.0.1:18089/live/1.m3u8", shadowOf((VideoView) player.findViewById(R.id.show_channel_video_view)).getVideoPath());

        Intent iframe = tap(R.id.boroonmarzi_channels_recycler);
        assertEquals(IFrameChannelActivity.class.getName(), iframe.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(IFrameChannelActivity.class, iframe).setup().get().findViewById(R.id.show_channel_web_view);
        assertEquals("http://127.0.0.1:18089/embed/3", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Ids 1 and 3 are the first items of the two tapped lists, kept in the order they were
        // tapped.
        assertEquals(Arrays.asList(1, 3), new Shared(main).get_recent_channels().stream().map(Channel::getChannel_id).collect(Collectors.toList()));
        // The section does not refresh on its own when channels are added; only the pause and
        // resume below make it show the two channels.
        assertEquals(View.GONE, main.findViewById(R.id.recent_channels_layout).getVisibility());
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.recent_channels_layout).getVisibility());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recent_channels_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void withoutNetworkAChannelOnlyToasts() {
        // A null active network is how the connectivity check sees being offline.
        shadowOf((ConnectivityManager) main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Channel channel = new Shared(main).getChannels().get(0);
        // Calls the shared entry point directly, without going through a list.
        Utils.show_Channel(main, channel);
        assertEquals(main.getString(R.string.desc_dialog_warning), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(new Shared(main).get_recent_channels().isEmpty());
    }

    private Intent tap(int recyclerId) {
        RecyclerView recycler = main.findViewById(recyclerId);
        // Position 0 has a view holder only because the list was laid out on screen. The click is
        // what starts the channel's activity.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits until main has started an activity and consumes that intent, so the next tap sees
        // only its own.
        return Device.nextStarted(main);
    }
}
