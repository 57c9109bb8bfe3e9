/*
 * Shows a three-column grid of either channels or categories, picked by a type string in the
 * launching intent. onCreate applies the saved language before the layout is built, then
 * initial_views binds the views and hands off to one of three loaders, each of which reads a list
 * from Shared and installs an adapter. A banner ad is attached after that. Tapping a channel runs
 * an interstitial ad and then opens the channel. Tapping a category relaunches this same activity
 * with the channel-of-category type and the chosen Category. onResume recreates the screen when
 * the stored language no longer matches the one read at creation.
 */
package com.zenromex.mahvarehamrah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.adapters.AllCatsAdapter;
import com.zenromex.mahvarehamrah.adapters.AllChannelsAdapter;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.interfaces.IChanneclClick;
import com.zenromex.mahvarehamrah.utils.Dimens;
import com.zenromex.mahvarehamrah.utils.LanguageUtil;
import com.zenromex.mahvarehamrah.utils.RtlGridLayoutManager;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

import java.util.ArrayList;

public class ShowAllActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lAd)
    LinearLayout lAd;
    @BindView(R.id.lMenu)
    LinearLayout lMenu;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.txt_title_toolbar)
    TextView txt_title_toolbar;
    @BindView(R.id.show_all_recycler)
    RecyclerView show_all_recycler;
    @BindView(R.id.adContainer)
    RelativeLayout adContainer;
    private AdView adView;

    private Shared shared;
    /**
     * The default instance stays in place except in the key_channel_of_cat branch, which replaces
     * it with the Category from the intent.
     */
    private Category category = new Category();
    private String type = "";
    private ArrayList<Category> cats = new ArrayList<>();
    private ArrayList<Channel> channels = new ArrayList<>();
    private ArrayList<Channel> _channels = new ArrayList<>();
    private AllChannelsAdapter all_channels_adapter;
    private AllCatsAdapter all_cats_adapter;
    private RtlGridLayoutManager rtl_layout_manager;
    /**
     * Holds the last tapped channel, so the ad callback in event_click_recent_channel opens that
     * channel.
     */
    private Channel channel = new Channel();
    private String language;
    /**
     * Picks the English category name over the default one for the toolbar title.
     */
    private boolean isEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(this);
        // The locale is applied before super.onCreate and setContentView so the inflated layout
        // and strings use it. An empty stored value leaves the default locale in place.
        if (!shared.getLanguage().equals(""))
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        // Cached in lowercase. onResume compares the current stored language against it.
        language = shared.getLanguage().toLowerCase();
        isEnglish = language.equalsIgnoreCase(Utils.EN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_all);
        /*
         * initial views
         * */
        initial_views();
        /*
         * adMob Banner Ad
         * */
        adView = new AdView(this);
        // This runs after initial_views because adContainer is only bound there.
        Utils.setupBannerAd(this, adContainer, adView);
    }

    private void initial_views() {
        // Must come first, because the padding and the switch below use the bound fields.
        ButterKnife.bind(this);
        // Top padding uses the 0.02 height fraction. Bottom padding is twice the value for 0.0245,
        // so it comes out at roughly 2.45 times the top padding.
        show_all_recycler.setPadding(0, Dimens.getInstance(this).getHeight(0.02),
                0, Dimens.getInstance(this).getHeight(0.0245) * 2);
        type = getIntent().getStringExtra(Utils.key_type_show_all);
        // The intent must carry this extra, since a switch on a null String throws
        // NullPointerException. A value that matches no case leaves the grid with no adapter.
        switch (type) {
            case Utils.key_best_channels:
                initial_best_channels();
                break;
            case Utils.key_cats:
                initial_cats();
                break;
            case Utils.key_channel_of_cat:
                // The Category arrives serialized, as put in the intent by the click handler in
                // initial_cats.
                category = (Category) getIntent().getSerializableExtra(Utils.key_category);
                txt_title_toolbar.setText(isEnglish ? category.getCategory_name_en() : category.getCategory_name());
                initial_channels_of_cat(String.valueOf(category.getCategory_id()));
                break;
            case Utils.key_film_channels:
                txt_title_toolbar.setText(getResources().getString(R.string.film));
                // The three fixed keys (film, boroonmarzi, music) are passed as category ids to
                // the same loader as a real category id.
                initial_channels_of_cat(Utils.key_film);
                break;
            case Utils.key_boroonmarzi_channels:
                txt_title_toolbar.setText(getResources().getString(R.string.boroonmarzi));
                initial_channels_of_cat(Utils.key_boroonmarzi);
                break;
            case Utils.key_music_channels:
                txt_title_toolbar.setText(getResources().getString(R.string.music));
                initial_channels_of_cat(Utils.key_music);
                break;
        }
        toolbar.setBackground(getResources().getDrawable(R.drawable.bg_collapsing_toolbar));
        lAd.setOnClickListener(this);
        lMenu.setOnClickListener(this);
    }

    /**
     * Loads the stored channels for the given category id into a three-column RTL grid. Each tap
     * goes through event_click_recent_channel.
     */
    private void initial_channels_of_cat(String cat_id) {
        channels = shared.get_channel_by_id(cat_id);
        all_channels_adapter = new AllChannelsAdapter(this, channels, new IChanneclClick() {
            @Override
            public void onChannelClick(Channel channel) {
                event_click_recent_channel(channel);
            }
        });
        rtl_layout_manager = new RtlGridLayoutManager(this, 3);
        show_all_recycler.setLayoutManager(rtl_layout_manager);
        // Fixed size and disabled nested scrolling: the list is set once and is not reloaded while
        // this screen is open.
        show_all_recycler.setHasFixedSize(true);
        show_all_recycler.setNestedScrollingEnabled(false);
        show_all_recycler.setAdapter(all_channels_adapter);
    }

    /**
     * Same grid setup as initial_channels_of_cat, but fed from the best-channels list. It sets no
     * title, so the layout's default toolbar text stays.
     */
    private void initial_best_channels() {
        channels = shared.get_best_channels();
        all_channels_adapter = new AllChannelsAdapter(this, channels, new IChanneclClick() {
            @Override
            public void onChannelClick(Channel channel) {
                event_click_recent_channel(channel);
            }
        });
        rtl_layout_manager = new RtlGridLayoutManager(this, 3);
        show_all_recycler.setLayoutManager(rtl_layout_manager);
        show_all_recycler.setHasFixedSize(true);
        show_all_recycler.setNestedScrollingEnabled(false);
        show_all_recycler.setAdapter(all_channels_adapter);
    }

    private void initial_cats() {
        ArrayList<Category> _cats = shared.getCats();
        // only categories that contain channels
        for (Category cat : _cats) {
            // Example: stored categories with channel counts 0, 5 and 2 give a grid of two
            // categories. The cats field starts empty and this method runs once per creation, so
            // no category is added twice.
            if (cat.getCount_channels() > 0)
                cats.add(cat);
        }
        txt_title_toolbar.setText(getResources().getString(R.string.cats));
        // Each category tap starts a new instance of this activity on top of the current one, so
        // Back returns to the category grid.
        all_cats_adapter = new AllCatsAdapter(this, cats, category -> {
            Intent intent = new Intent(ShowAllActivity.this, ShowAllActivity.class);
            intent.putExtra(Utils.key_type_show_all, Utils.key_channel_of_cat);
            intent.putExtra(Utils.key_category, category);
            startActivity(intent);
        });
        rtl_layout_manager = new RtlGridLayoutManager(ShowAllActivity.this, 3);
        show_all_recycler.setHasFixedSize(true);
        show_all_recycler.setNestedScrollingEnabled(false);
        show_all_recycler.setLayoutManager(rtl_layout_manager);
        show_all_recycler.setAdapter(all_cats_adapter);
    }

    private void event_click_recent_channel(Channel channel) {
        this.channel = channel;
        // The isFinished value is not read, so the channel opens whatever the outcome of the ad,
        // once the callback fires.
        show_interstitial_ad(isFinished -> {
            //go to channel page
            Utils.show_Channel(this, this.channel);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkInterstitial();
        if (adView != null)
            adView.resume();
        // language changed elsewhere
        if (!language.equalsIgnoreCase(shared.getLanguage().toLowerCase())) {
            // recreate runs onCreate again, which reapplies the locale and re-caches language, so
            // the next onResume comparison matches.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lAd:
                // The ad button only logs the state it gets back from the interstitial request.
                showInterstitialAdBtn(state -> Log.e("ShowAllActivity", "State: " + state));
                break;
            case R.id.lMenu:
                // The popup menu is anchored to the menu icon.
                Utils.showPopup(this, imgMenu);
                break;
        }
    }
}
