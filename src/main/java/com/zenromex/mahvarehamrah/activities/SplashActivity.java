/*
 * Startup screen that runs the app's loading chain one callback at a time. It settles the
 * language, then fetches a validity flag that picks which pair of category and channel URLs to
 * use. Next it fetches ad unit IDs and initializes Mobile Ads and the ad helpers. After that it
 * downloads and decrypts categories and channels, then loads slider content. Finally it opens
 * MainActivity after a delay and a possible app-open ad. Failures set flag to 1 (URL step) or 2
 * (data step) and offer a retry dialog. When no language choice is stored yet, a language dialog
 * opens after one second, and flag and isFinished carry results to its dismiss listener.
 */
package com.zenromex.mahvarehamrah.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.connection.NetworkUtil;
import com.zenromex.mahvarehamrah.connection.OkHttpConnection;
import com.zenromex.mahvarehamrah.dialogs.LanguageDialog;
import com.zenromex.mahvarehamrah.dialogs.WarningDialog;
import com.zenromex.mahvarehamrah.entities.AppInfo;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.interfaces.IAsyncConnection;
import com.zenromex.mahvarehamrah.utils.AppOpenManager;
import com.zenromex.mahvarehamrah.utils.LanguageUtil;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.SliderContent;
import com.zenromex.mahvarehamrah.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Static reference to the most recent instance, set in initials.
     */
    public static SplashActivity splashActivity;
    /**
     * Chosen in prepare_urls and read by getData. Retries of the data step reuse them.
     */
    private static String cat_urls = "";
    private static String channel_urls = "";
    ArrayList<Category> categories = new ArrayList<>();
    ArrayList<Channel> channels = new ArrayList<>();
    ArrayList<Channel> slider_content = new ArrayList<>();
    private Shared shared;
    /**
     * Set when loading ends while the language dialog is still pending. The dialog's dismiss
     * listener then starts the next activity.
     */
    private boolean isFinished;
    private WarningDialog warningDialog;
    /**
     * 0 means no pending failure, 1 a failed validation step, and 2 a failed data step. It is kept
     * so a failure hidden behind the language dialog can be shown once the dialog closes.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(this);
        String current_lang = shared.getLanguage();
        // no saved language: derive it from the system locale
        if (current_lang == null || TextUtils.isEmpty(current_lang)) {
            // A system locale of "fa" gives FA and marks the dialog state as set, so the language
            // dialog is skipped. Any other locale, such as "en", gives EN and leaves that state as
            // stored.
            current_lang = Resources.getSystem().getConfiguration().locale.getLanguage().toLowerCase()
                    .equalsIgnoreCase(Utils.FA) ? Utils.FA : Utils.EN;
            shared.setLanguage(current_lang);
            if (current_lang.equalsIgnoreCase(Utils.FA))
                shared.setStateShowDialogLang(true);
            Log.e("lang", current_lang + ", isShowLangDialog: " + shared.isShowDialogLang());
        }
        LanguageUtil.changeLanguage(this, current_lang);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash);
        /*
         * empty all arrays list
         * */
        empty_objects();
        /*
         * initial objects
         * */
        initials();
        /*
         * prepare urls
         * */
        prepare_urls();
        //show language dialog
        if (!shared.isShowDialogLang())
            new Handler().postDelayed(this::showLanguageDialog, 1000);
    }

    private void initials() {
        splashActivity = this;
        isFinished = false;
        flag = 0;
        // Writes two fixed strings under the part_one and part_two keys on every launch.
        shared.set_string_value(Utils.part_one, "3r3wegw/");
        shared.set_string_value(Utils.part_two, "32$@#$@#");
        // The empty lists replace whatever Shared held from an earlier launch. This way the check
        // in onChannelsData counts only categories fetched in this run.
        shared.set_cats_list(categories);
        shared.set_channels_list(channels);
        shared.set_slider_content(slider_content);
        shared.setStateShowInterAdMobOnBtn(false);
    }

    private void showLanguageDialog() {
        final LanguageDialog languageDialog = new LanguageDialog(this, lang -> {
            LanguageUtil.changeLanguage(this, lang);
            //restore splash background
            findViewById(R.id.layout_splash).setBackgroundResource(R.drawable.splash);
        }, true);
        // show_warning_dialog does nothing while isShowDialogLang is false, so a failure during
        // the dialog is only recorded in flag. It is shown here, unless a warning is already open.
        languageDialog.setOnDismissListener(dialogInterface -> {
            if (isFinished)
                start_next_activity();
            else if (flag != 0 && (warningDialog == null || !warningDialog.isShowing()))
                show_warning_dialog(flag);
        });
        // A transparent window background lets only the dialog's own layout show.
        languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        languageDialog.show();
    }

    private void prepare_urls() {
        if (NetworkUtil.getInstance(this).haveNetworkConnection()) {
            /*
             * Get Value of isValid
             * */
            new OkHttpConnection().getValueOfIsValid(
                    getResources().getString(R.string.validation_url),
                    result -> {
                        try {
                            // Clears any earlier failure before this attempt is parsed.
                            flag = 0;
                            JSONObject jObj = new JSONObject(result);
                            // getBoolean throws JSONException when the key is missing or not a
                            // boolean, which leads to retry dialog 1.
                            boolean isValid = jObj.getBoolean("is_valid");
                            shared.setValidationValue(isValid);
                            if (isValid) {
                                channel_urls = getResources().getString(R.string.channel_url);
                                cat_urls = getResources().getString(R.string.cat_url);
                            } else {
                                channel_urls = getResources().getString(R.string.channel_url2);
                                cat_urls = getResources().getString(R.string.cat_url2);
                            }
                            getAdMobInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            flag = 1;
                            show_warning_dialog(1);
                        }
                    });
        } else {
            flag = 1;
            show_warning_dialog(1);
        }
    }

    private void getAdMobInfo() {
        try {
            new OkHttpConnection().getAppInfo(
                    getResources().getString(R.string.admob_info_url),
                    data -> {
                        AppInfo appInfo = Utils._parseAppInfo(data);
                        // The stored IDs are replaced only when all four are non-empty, so a
                        // partial response keeps the earlier values. Either way the chain goes on
                        // to manageAdMobIds.
                        if (!TextUtils.isEmpty(appInfo.getAdmob_appid()) &&
                                !TextUtils.isEmpty(appInfo.getAdmob_banner()) &&
                                !TextUtils.isEmpty(appInfo.getAdmob_fullscreen_banner()) &&
                                !TextUtils.isEmpty(appInfo.getAdmob_dialog_banner())) {
                            shared.set_string_value(Utils.admob_appId_key_shared, appInfo.getAdmob_appid());
                            shared.set_string_value(Utils.admob_banner_key_shared, appInfo.getAdmob_banner());
                            shared.set_string_value(Utils.admob_fullscreen_banner_key_shared, appInfo.getAdmob_fullscreen_banner());
                            shared.set_string_value(Utils.admob_dialog_banner_key_shared, appInfo.getAdmob_dialog_banner());
                        }
                        manageAdMobIds();
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // If starting the request throws, startup still goes on without new IDs.
            manageAdMobIds();
        }
    }

    private void manageAdMobIds() {
        // The content-rating limit from resources is set before initialize, so it applies to
        // requests made after startup.
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(getString(R.string.cr)).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        MobileAds.initialize(this);
        // Must be assigned here, because start_next_activity calls showAdIfAvailable on it.
        appOpenManager = new AppOpenManager(this);
        initialAdMob();
        initialAppBrain();
        initialRateDlgAd();
        initialMainActivityBanner();
        //Start Network Loading Content
        getData();
    }

    private void getData() {
        if (NetworkUtil.getInstance(this).haveNetworkConnection()) {
            /*
             * Get Categories, Channels Data (Async Call)
             * */
            new OkHttpConnection().getData(
                    cat_urls,
                    channel_urls,
                    new IAsyncConnection() {
                        @Override
                        public void onCategoriesData(String result, int responseCode) {
                            //parse categories into array list object
                            categories = Utils.parseJsonCategories(Utils.getDecryptResult(result, SplashActivity.this), SplashActivity.this);
                            Log.e(TAG, "categories size: " + categories.size());
                            //put data into Shared Pref
                            if (categories.size() > 0)
                                shared.set_cats_list(categories);
                        }

                        @Override
                        public void onChannelsData(String result, int responseCode) {
                            //parse channels into array list Object
                            channels = Utils.parseJsonChannels(Utils.getDecryptResult(result, SplashActivity.this));
                            Log.e(TAG, "channels size: " + channels.size());
                            //put data into shared pref
                            if (channels.size() > 0)
                                shared.set_channels_list(channels);
                            // Categories are read back from Shared, so this only sees categories
                            // already stored when this callback runs. Both lists must be non-empty
                            // or retry dialog 2 appears.
                            if (shared.getCats().size() > 0 && channels.size() > 0)
                                getSliderContent();
                            else {
                                flag = 2;
                                show_warning_dialog(2);
                            }
                        }
                    });
        } else {
            flag = 2;
            show_warning_dialog(2);
        }
    }

    private void show_warning_dialog(final int flag) {
        // Shows nothing while the activity is finishing or while isShowDialogLang is false. The
        // parameter, not the field, picks which step to retry.
        if (!isFinishing() && shared.isShowDialogLang()) {
            // Clears the pending failure, because the dialog now owns the retry.
            this.flag = 0;
            warningDialog = new WarningDialog(this, () -> {
                warningDialog.dismiss();
                // retry the step that failed
                if (flag == 1)
                    prepare_urls();
                else if (flag == 2) {
                    getData();
                }
            });
            warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            warningDialog.show();
        }
    }

    private void getSliderContent() {
        new SliderContent().getSliderContent(slider_content -> {
            if (slider_content != null && slider_content.size() > 0)
                this.shared.set_slider_content(slider_content);
            Log.e(TAG, "slider_content size: " + (slider_content != null ? slider_content.size() : 0));
            // If the language dialog is still pending, the next activity is started from its
            // dismiss listener instead. That listener may come after the choice is saved, so it
            // starts the activity only when this did not.
            if (this.shared.isShowDialogLang())
                start_next_activity();
            else
                isFinished = true;
        }, this);
    }

    /**
     * The delay comes from a string resource read as milliseconds. Long.parseLong throws
     * NumberFormatException if that value is not a whole number.
     */
    private void start_next_activity() {
        String timeOut = getString(R.string.timeOut);
        new Handler().postDelayed(() -> {
            appOpenManager.showAdIfAvailable(new AppOpenManager.AppOpenListener() {
                @Override
                public void onShowAdState(boolean isShowing) {
                    // Called whether or not an ad was shown. Finishing the splash screen keeps
                    // Back from returning to it.
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onShowFullScreen() {
                    // Hides the loading spinner while the full-screen ad covers the screen.
                    findViewById(R.id.progress).setVisibility(View.INVISIBLE);
                }
            });
        }, Long.parseLong(timeOut));
    }

    /**
     * Left empty so Back does nothing while startup is loading.
     */
    @Override
    public void onBackPressed() {
    }

}
