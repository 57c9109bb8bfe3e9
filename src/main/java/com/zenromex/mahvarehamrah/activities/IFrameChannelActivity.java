/*
 * Shows one channel's web page full screen, with a banner ad below it. onCreate applies the saved
 * language before super.onCreate, so the layout inflates in that locale. It then binds the views,
 * loads the channel URL into the WebView and sets up the banner. The lifecycle methods pass
 * resume, pause and destroy on to both the ad and the WebView, so neither keeps working while the
 * screen is hidden or gone.
 */
package com.zenromex.mahvarehamrah.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.utils.LanguageUtil;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

/**
 * Full-screen web page of the channel passed in the "show_channel" extra, with a banner ad.
 */
public class IFrameChannelActivity extends AppCompatActivity {
    @BindView(R.id.show_channel_web_view)
    WebView webView;
    @BindView(R.id.adContainer)
    RelativeLayout adContainer;
    private AdView adView;
    private Channel channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Shared shared = new Shared(this);
        // An empty stored language leaves the device locale in place.
        if (!shared.getLanguage().equals(""))
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        super.onCreate(savedInstanceState);
        // Android only accepts a window feature request before content is set, so this must come
        // before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_iframe_channel);

        //views
        initialViews();
        /*
         * adMob Banner Ad
         * */
        adView = new AdView(this);
        Utils.setupBannerAd(this, adContainer, adView);
    }

    private void initialViews() {
        ButterKnife.bind(this);
        // The cast holds only because Channel is Serializable and the caller stored one under this
        // same key.
        channel = (Channel) getIntent().getSerializableExtra(Utils.key_show_channel);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages and their redirects stay in this view.
        webView.setWebViewClient(new WebViewClient());
        // Loading starts as soon as the views are bound, before the banner is set up in onCreate.
        webView.loadUrl(channel.getChannel_url());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
        // The WebView is destroyed last, after the ad, and must not be used again once this has
        // run.
        webView.destroy();
    }
}
