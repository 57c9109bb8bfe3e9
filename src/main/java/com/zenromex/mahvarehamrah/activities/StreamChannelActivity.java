/*
 * Full-screen player for the Channel passed in the intent. It plays the channel's URL in a
 * VideoView with media controls and shows a banner ad below. The locale is applied before
 * super.onCreate, and the window is made full screen and kept on while it is open. Lifecycle
 * methods pause and resume the ad and the video. stopPlayback nulls videoView, so later lifecycle
 * calls skip the video.
 */
package com.zenromex.mahvarehamrah.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.utils.LanguageUtil;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

public class StreamChannelActivity extends AppCompatActivity {
    private static String TAG = StreamChannelActivity.class.getSimpleName();
    @BindView(R.id.show_channel_video_view)
    VideoView videoView;
    @BindView(R.id.adContainer)
    RelativeLayout adContainer;
    private AdView adView;
    private MediaController mediaController;
    private Channel channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Shared shared = new Shared(this);
        if (!shared.getLanguage().equals(""))
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_stream_channel);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //views
        initialViews();
        /*
         * adMob Banner Ad
         * */
        adView = new AdView(this);
        Utils.setupBannerAd(this, adContainer, adView);


        // channel is set in initialViews, which runs just above, so it is non-null here only if
        // the intent carried the extra.
        Log.e("Type", channel.getType() + " ***");
    }

    private void initialViews() {
        ButterKnife.bind(this);
        // Without this extra, channel is null and getChannel_url below throws.
        channel = (Channel) getIntent().getSerializableExtra(Utils.key_show_channel);
        /*
            media controller
        */
        mediaController = new MediaController(this, false);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        //start
        videoView.setVideoPath(channel.getChannel_url());
        videoView.setOnPreparedListener(mp -> Log.e(TAG, "Duration = " + mp.getDuration()));
        videoView.setOnCompletionListener(mp -> {
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            //return false -> call onCompletionListener after an error
            return false;
        });
        // VideoView defers the actual start until the source is prepared.
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();

        // Also runs right after onCreate, so start is called a second time on first launch. After
        // stopPlayback, the null check skips it.
        if (videoView != null)
            videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
        stopPlayback();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback stops as soon as Back is pressed rather than waiting for onDestroy. The later
        // call in onDestroy finds videoView null and does nothing.
        stopPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();

        // Pausing keeps the position, so the start in onResume continues from there.
        if (videoView != null)
            videoView.pause();
    }

    public void stopPlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }
}
