/*
 * Builds the home catalog from data already stored in Shared. Each section is a horizontal
 * RecyclerView that is hidden when its list is empty. onCreate applies the saved language, has
 * Shared derive its lists, then wires every section and the banner. A tapped channel goes through
 * show_interstitial_ad before it opens, and each "more" header opens ShowAllActivity with a type
 * key. onResume refreshes the recent row and recreates the screen when the stored language differs
 * from the one the screen was built with.
 */
package com.zenromex.mahvarehamrah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.adapters.CatsAdapter;
import com.zenromex.mahvarehamrah.adapters.ChannelsAdapter;
import com.zenromex.mahvarehamrah.adapters.SliderAdapter;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.utils.CustomViewPager;
import com.zenromex.mahvarehamrah.utils.LanguageUtil;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * The catalog in sections: the slider, recent channels, categories, best channels, and the film,
 * boroonmarzi and music channels. An empty section is hidden.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar_main;
    @BindView(R.id.lAd)
    LinearLayout lAd;
    @BindView(R.id.lMenu)
    LinearLayout lMenu;
    @BindView(R.id.imgMenu)
    ImageView imgMenu_main;
    @BindView(R.id.layout_slider)
    LinearLayout layout_slider;
    @BindView(R.id.adContainer)
    RelativeLayout adContainer;
    @BindView(R.id.slider_view_pager)
    CustomViewPager slider_view_pager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.txt_title_cat_slider)
    TextView txt_title_cat;
    @BindView(R.id.txt_channels_cat_slider)
    TextView txt_channels_cat;
    @BindView(R.id.recent_channels_layout)
    LinearLayout recent_channels_layout;
    @BindView(R.id.recent_channels_recycler)
    RecyclerView recent_channels_recycler;
    @BindView(R.id.more_cats_layout)
    LinearLayout more_cats_layout;
    @BindView(R.id.cats_main_recycler)
    RecyclerView cats_main_recycler;
    @BindView(R.id.layout_cats)
    LinearLayout layout_cats;
    @BindView(R.id.more_best_channels_layout)
    LinearLayout more_best_channels_layout;
    @BindView(R.id.best_channels_recycler)
    RecyclerView best_channels_recycler;
    @BindView(R.id.layout_best_channels)
    LinearLayout layout_best_channels;
    @BindView(R.id.layout_film_channels)
    LinearLayout layout_film_channels;
    @BindView(R.id.more_film_channels_layout)
    LinearLayout more_film_channels_layout;
    @BindView(R.id.film_channels_recycler)
    RecyclerView film_channels_recycler;
    @BindView(R.id.layout_boroonmarzi_channels)
    LinearLayout layout_boroonmarzi_channels;
    @BindView(R.id.more_boroonmarzi_channels_layout)
    LinearLayout more_boroonmarzi_channels_layout;
    @BindView(R.id.boroonmarzi_channels_recycler)
    RecyclerView boroonmarzi_channels_recycler;
    @BindView(R.id.layout_music_channels)
    LinearLayout layout_music_channels;
    @BindView(R.id.more_music_channels_layout)
    LinearLayout more_music_channels_layout;
    @BindView(R.id.music_channels_recycler)
    RecyclerView music_channels_recycler;
    /**
     * Only set when no shared banner exists; otherwise it stays null and the lifecycle calls below
     * skip it.
     */
    private AdView adView;

    private Shared shared;
    /**
     * The lowercase language in force when the screen was built, compared with the stored one in
     * onResume.
     */
    private String language;
    /**
     * Chooses the _en name fields for the slide titles.
     */
    private boolean isEnglish;
    private ArrayList<Channel> slides = new ArrayList<>();
    private ChannelsAdapter recent_channels_adapter;
    /**
     * Starts as an empty placeholder and is replaced by each tap in event_click_channel.
     */
    private Channel channel = new Channel();
    /**
     * Set by the first back press; a second press within two seconds leaves.
     */
    private boolean isBackPressedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(this);
        if (!shared.getLanguage().equals(""))
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        // With nothing stored this is "", so isEnglish is false and the default name fields are
        // shown.
        language = shared.getLanguage().toLowerCase();
        isEnglish = language.equalsIgnoreCase(Utils.EN);
        // The locale is changed before super.onCreate so that resources load in the chosen
        // language.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        ButterKnife.bind(this);
        // The category counts and the best channels are derived from the stored channels.
        shared.update_cats_list();
        shared.set_best_channels_list();
        // Both Shared calls above must run first, because initial_cats and get_best_channels read
        // what they produce.
        initial_slider();
        // Filled in onResume, since opening a channel adds to the list.
        recent_channels_adapter = new ChannelsAdapter(this, new ArrayList<>(), this::event_click_channel);
        initial_recycler(recent_channels_recycler, recent_channels_adapter);
        initial_cats();
        initial_channels(shared.get_best_channels(), layout_best_channels, best_channels_recycler);
        initial_channels(shared.get_channel_by_id(Utils.key_film), layout_film_channels, film_channels_recycler);
        initial_channels(shared.get_channel_by_id(Utils.key_boroonmarzi), layout_boroonmarzi_channels, boroonmarzi_channels_recycler);
        initial_channels(shared.get_channel_by_id(Utils.key_music), layout_music_channels, music_channels_recycler);
        // The ad button, the menu and every "more" header all route to onClick below.
        lAd.setOnClickListener(this);
        lMenu.setOnClickListener(this);
        more_cats_layout.setOnClickListener(this);
        more_best_channels_layout.setOnClickListener(this);
        more_film_channels_layout.setOnClickListener(this);
        more_boroonmarzi_channels_layout.setOnClickListener(this);
        more_music_channels_layout.setOnClickListener(this);
        initial_banner();
    }

    private void initial_slider() {
        slides = shared.getSliderContent();
        // The early return matters because show_slide_titles(0) at the end would fail on
        // slides.get(0) for an empty list.
        if (slides.isEmpty()) {
            layout_slider.setVisibility(View.GONE);
            return;
        }
        slider_view_pager.setAdapter(new SliderAdapter(this, slides, this::event_click_channel));
        indicator.setViewPager(slider_view_pager);
        slider_view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show_slide_titles(position);
            }
        });
        // ViewPager does not call onPageSelected for the first page, so its titles are set here by
        // hand.
        show_slide_titles(0);
    }

    /**
     * Picks the English fields when isEnglish is true: with language "en", a slide shows
     * getChannel_name_en and getCat_titles_en.
     */
    private void show_slide_titles(int position) {
        Channel slide = slides.get(position);
        txt_title_cat.setText(isEnglish ? slide.getChannel_name_en() : slide.getChannel_name());
        txt_channels_cat.setText(isEnglish ? slide.getCat_titles_en() : slide.getCat_titles());
    }

    /**
     * Only categories that contain channels; a tap opens that category's channels.
     */
    private void initial_cats() {
        // Example: categories with counts 3, 0 and 5 give a list of two. If every count is 0, the
        // section is hidden, but it still gets an empty adapter.
        ArrayList<Category> cats = new ArrayList<>();
        for (Category cat : shared.getCats()) {
            if (cat.getCount_channels() > 0)
                cats.add(cat);
        }
        layout_cats.setVisibility(cats.isEmpty() ? View.GONE : View.VISIBLE);
        // The tap passes key_channel_of_cat together with the Category itself, which travels as a
        // Serializable extra.
        initial_recycler(cats_main_recycler, new CatsAdapter(this, cats, category -> {
            Intent intent = new Intent(MainActivity.this, ShowAllActivity.class);
            intent.putExtra(Utils.key_type_show_all, Utils.key_channel_of_cat);
            intent.putExtra(Utils.key_category, category);
            startActivity(intent);
        }));
    }

    private void initial_channels(ArrayList<Channel> channels, LinearLayout layout, RecyclerView recycler) {
        // The adapter is attached even when the section is hidden, so every recycler always has
        // one.
        layout.setVisibility(channels.isEmpty() ? View.GONE : View.VISIBLE);
        initial_recycler(recycler, new ChannelsAdapter(this, channels, this::event_click_channel));
    }

    /**
     * Every row scrolls horizontally. Nested scrolling is turned off, so the rows do not join a
     * parent's nested scroll.
     */
    private void initial_recycler(RecyclerView recycler, RecyclerView.Adapter<?> adapter) {
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    /**
     * The banner that SplashActivity prepared, or a new one when that failed.
     */
    private void initial_banner() {
        // mAdViewBanner is not declared in this class.
        if (mAdViewBanner != null) {
            // After a recreate the shared banner still sits in the old screen's container.
            if (mAdViewBanner.getParent() != null)
                ((ViewGroup) mAdViewBanner.getParent()).removeView(mAdViewBanner);
            adContainer.removeAllViews();
            // addView throws IllegalStateException for a view that still has a parent, which is
            // why the banner is detached above.
            adContainer.addView(mAdViewBanner);
        } else {
            adView = new AdView(this);
            Utils.setupBannerAd(this, adContainer, adView);
        }
    }

    private void event_click_channel(Channel channel) {
        // As in ShowAllActivity, the ad callback reads the latest tapped channel.
        this.channel = channel;
        // The isShown result is not used; the channel opens whether or not an ad appeared.
        show_interstitial_ad(isShown -> Utils.show_Channel(this, this.channel));
    }

    /**
     * Only the type key is sent; unlike the category tap in initial_cats, no item is attached.
     */
    private void show_all(String type) {
        startActivity(new Intent(this, ShowAllActivity.class).putExtra(Utils.key_type_show_all, type));
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkInterstitial();
        if (adView != null)
            adView.resume();
        // The recent list is swapped in on every resume, and the row's visibility follows the new
        // count. An empty list hides the row; the first entry shows it.
        recent_channels_adapter.swap(shared.get_recent_channels());
        recent_channels_layout.setVisibility(recent_channels_adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // language changed elsewhere
        if (!language.equalsIgnoreCase(shared.getLanguage().toLowerCase())) {
            // recreate runs onCreate again, which rereads the language and rebuilds every section
            // in it.
            recreate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onBackPressed() {
        if (isBackPressedOnce) {
            super.onBackPressed();
            return;
        }
        isBackPressedOnce = true;
        Utils.showSnackBar(this, getResources().getString(R.string.exit_notice), rootLayout);
        // The Handler is tied to the main thread's looper, so the reset runs there. Example: a
        // press at 0 s shows the snackbar, a press at 1.5 s exits, and a press at 2.5 s only shows
        // the snackbar again.
        new Handler().postDelayed(() -> isBackPressedOnce = false, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lAd:
                // This button only logs the state that showInterstitialAdBtn reports.
                showInterstitialAdBtn(state -> Log.e("MainActivity", "State: " + state));
                break;
            case R.id.lMenu:
                Utils.showPopup(this, imgMenu_main);
                break;
            case R.id.more_cats_layout:
                show_all(Utils.key_cats);
                break;
            case R.id.more_best_channels_layout:
                show_all(Utils.key_best_channels);
                break;
            case R.id.more_film_channels_layout:
                show_all(Utils.key_film_channels);
                break;
            case R.id.more_boroonmarzi_channels_layout:
                show_all(Utils.key_boroonmarzi_channels);
                break;
            case R.id.more_music_channels_layout:
                show_all(Utils.key_music_channels);
                break;
        }
    }
}
