/*
 * Collects the app's static helpers. They turn server JSON into Category, Channel and AppInfo
 * objects, open the store rating and privacy pages, and show a custom snackbar and an overflow
 * popup. They also set up an adaptive AdMob banner that is swapped for an AppBrain banner when
 * loading fails, start the player activity that matches a channel's type, and AES-decrypt server
 * responses. Several helpers read stored values through Shared: the validation flag, the banner
 * unit id, the language and the two key parts used by decrypt. A response is typically decrypted
 * with getDecryptResult, parsed by one of the parse methods, and a chosen Channel is then handed
 * to show_Channel.
 */
package com.zenromex.mahvarehamrah.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.activities.IFrameChannelActivity;
import com.zenromex.mahvarehamrah.activities.StreamChannelActivity;
import com.zenromex.mahvarehamrah.connection.NetworkUtil;
import com.zenromex.mahvarehamrah.dialogs.LanguageDialog;
import com.zenromex.mahvarehamrah.entities.AppInfo;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.entities.Channel;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();


    //Admob Id Shared preferences keys
    public static final String admob_appId_key_shared = "admobAppIdKeyShared";
    /**
     * Preference keys for the ad unit ids; setupBannerAd reads the banner entry through
     * Shared.get_string_value and falls back to a string resource when it is empty.
     */
    public static final String admob_banner_key_shared = "admobBannerKeyShared";
    public static final String admob_dialog_banner_key_shared = "admobDialogBannerKeyShared";
    public static final String admob_fullscreen_banner_key_shared = "admobFullscreenBannerKeyShared";
    public static final String admob_app_open_ad_key_shared = "admobAppOpenAdKeyShared";



    // Category json keys
    private static final String key_category_id = "category_id";
    private static final String key_category_name = "category_name";
    private static final String key_category_name_en = "category_name_en";
    private static final String key_category_image = "category_image";

    // Channel Json Keys
    private static final String key_channel_id = "channel_id";
    private static final String key_channel_name = "channel_name";
    private static final String key_channel_name_en = "channel_name_en";
    private static final String key_channel_image = "channel_image";
    private static final String key_channel_url = "channel_url";
    private static final String key_stars = "stars";
    private static final String key_vpn = "vpn";
    private static final String key_type = "type";
    // Json Keys
    public static final String imageFilePath = "file:///android_asset/images/";
    public static final String key_put_slide = "slide";
    public static final String key_channel_of_cat = "channelOfCat";
    public static final String key_film_channels = "filmChannels";
    public static final String key_best_channels = "bestChannels";
    public final static String key_id = "id";
    public final static String key_category = "category";
    public static final String key_boroonmarzi_channels = "boroonmarzi_channels";
    public static final String key_boroonmarzi = "2";
    public final static String key_music = "5";
    public final static String key_film = "10";
    /**
     * Names of the two stored preference entries whose values decrypt concatenates into the key
     * string; unlike the neighbouring constants these two are not final.
     */
    public static String part_one = "partOne";
    public static String part_two = "partTwo";
    public static final String FA = "fa";
    public static final String EN = "en";
    public static final String key_language = "language";
    public static final String key_music_channels = "music_channels";
    public static final String key_show_dialog_lang = "showDialogLang";
    public static final String key_cats = "cats";
    public static final String key_cat_titles = "cat_titles";
    public static final String key_channel_en_title = "channel_en_title";
    public static final String key_channel_title = "channel_title";
    public static final String key_image = "image";
    public static final String key_cat_titles_en = "cat_titles_en";
    public static final String KEY_SHOW_INTER_AdMOB = "showInterAdMob";
    // Show Channel Keys
    public static final String key_show_channel = "show_channel";
    public static final String key_type_show_all = "typeShowAll";


    /**
     * Resolves a drawable by its resource name in this app's package. getIdentifier returns 0 for
     * an unknown name, and Resources.getDrawable(0) then throws Resources.NotFoundException.
     */
    public static Drawable getDrawable(Context context, String name) {
        Resources resources = context.getResources();
        final int resourceId = resources.getIdentifier(name, "drawable",
                context.getPackageName());
        return resources.getDrawable(resourceId);
    }

    /**
     * Returns 0 when no drawable has that name, so callers must check for 0 before using the id.
     */
    public static int getDrawableIdFromFileName(Context context, String nameOfDrawable) {
        int resId = context.getResources().getIdentifier(nameOfDrawable, "drawable",
                context.getPackageName());
        return resId;
    }

    // categories JSON parser
    public static ArrayList<Category> parseJsonCategories(String jsonStr, Context context) {
        // The validation flag is read once, before the loop, and decides for every element whether
        // category_name_en is required.
        Shared mShared = new Shared(context);
        boolean mValidVal = mShared.getValidationValue();
        ArrayList<Category> categories = new ArrayList<>();
        // A null input or the literal text "null" (any case) skips parsing and yields an empty
        // list rather than an exception.
        if (jsonStr != null && !jsonStr.equalsIgnoreCase("null")) {

            try {
                JSONArray jCategories = new JSONArray(jsonStr);

                // Each getInt or getString throws JSONException for a missing key, which ends the
                // whole loop. Categories added before the failure are kept: with five elements
                // where the third lacks category_image, the list holds the first two.
                for (int i = 0; i < jCategories.length(); i++) {
                    JSONObject aCategory = jCategories.getJSONObject(i);

                    Category category = new Category();
                    category.setCategory_id(aCategory.getInt(key_category_id));
                    category.setCategory_image(aCategory.getString(key_category_image));
                    category.setCategory_name(aCategory.getString(key_category_name));
                    // When the flag is false the English name is never read, so elements without
                    // category_name_en still parse; when true, a missing one aborts the rest.
                    if (mValidVal) {
                        category.setCategory_name_en(aCategory.getString(key_category_name_en));
                    }

                    categories.add(category);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "parseJsonCategories: " + e.getMessage());
            }

        }

        return categories;
    }

    // channels JSON parser
    public static ArrayList<Channel> parseJsonChannels(String jsonStr) {

        ArrayList<Channel> channels = new ArrayList<Channel>();
        // Same guard as the category parser: null or "null" returns an empty list.
        if (jsonStr != null && !jsonStr.equalsIgnoreCase("null")) {

            try {
                JSONArray jChannels = new JSONArray(jsonStr);

                for (int i = 0; i < jChannels.length(); i++) {
                    JSONObject aChannel = jChannels.getJSONObject(i);

                    Channel channel = new Channel();
                    // All nine keys are required; any missing key ends parsing at that element and
                    // keeps the channels already added.
                    channel.setChannel_id(aChannel.getInt(key_channel_id));
                    channel.setChannel_name(aChannel.getString(key_channel_name));
                    channel.setChannel_name_en(aChannel.getString(key_channel_name_en));
                    channel.setChannel_image(aChannel.getString(key_channel_image));
                    channel.setChannel_url(aChannel.getString(key_channel_url));
                    channel.setCategory_name(aChannel.getString(key_category_name));
                    channel.setStars(aChannel.getString(key_stars));
                    // vpn is read as a string and then parsed, so a JSON number 1 becomes "1" and
                    // then 1. A non-numeric value throws NumberFormatException, which this catch
                    // does not handle, so it reaches the caller.
                    channel.setVpn(Integer.parseInt(aChannel.getString(key_vpn)));
                    // This type string is what show_Channel compares with "iframe" and "stream" to
                    // pick the player activity.
                    channel.setType(aChannel.getString(key_type));


                    channels.add(channel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "parseJsonChannels: " + e.getMessage());
            }

        }

        return channels;
    }

    /**
     * Builds slider entries as Channel objects from different keys than parseJsonChannels: id,
     * channel_title and channel_en_title. It has no null or "null" guard before constructing the
     * array.
     */
    public static ArrayList<Channel> parseJsonSliderContent(String jsonStr) {

        ArrayList<Channel> slides = new ArrayList<>();

        try {
            JSONArray mJsonArray = new JSONArray(jsonStr);

            for (int i = 0; i < mJsonArray.length(); i++) {
                Channel mSlide = new Channel();
                JSONObject slide = mJsonArray.getJSONObject(i);
                mSlide.setChannel_id(slide.getInt(key_id));
                mSlide.setChannel_image(slide.getString(key_channel_image));
                mSlide.setImage(slide.getString(key_image));
                mSlide.setChannel_name(slide.getString(key_channel_title));
                mSlide.setChannel_name_en(slide.getString(key_channel_en_title));
                mSlide.setCat_titles(slide.getString(key_cat_titles));
                // cat_titles_en is the only optional key, checked with has(); every other key is
                // required and its absence ends the loop.
                if (slide.has(key_cat_titles_en)) {
                    mSlide.setCat_titles_en(slide.getString(key_cat_titles_en));
                }
                mSlide.setChannel_url(slide.getString(key_channel_url));
                mSlide.setType(slide.getString(key_type));


                slides.add(mSlide);


            }

        } catch (JSONException e) {
            // On failure the partially filled list is returned, with only a stack trace and no log
            // entry.
            e.printStackTrace();
        }


        return slides;
    }


    /**
     * Expects an object holding a "Rows" array. Every row writes the same four fields, so the last
     * row wins. With zero rows or invalid JSON the AppInfo is returned with its fields untouched.
     */
    public static AppInfo _parseAppInfo(String jsonStr) {
        AppInfo appInfo = new AppInfo();
        try {

            JSONObject responseJson = new JSONObject(jsonStr);

            JSONArray rows = responseJson.getJSONArray("Rows");

            for (int i = 0; i < rows.length(); i++) {

                JSONObject row = rows.getJSONObject(i);


                // Maps server names onto ad slots: inter_id to the full-screen ad, banner_id to
                // the banner and rate_id to the dialog banner.
                appInfo.setAdmob_appid(row.getString("app_id"));
                appInfo.setAdmob_fullscreen_banner(row.getString("inter_id"));
                appInfo.setAdmob_banner(row.getString("banner_id"));
                appInfo.setAdmob_dialog_banner(row.getString("rate_id"));


            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return appInfo;
    }

    public static void openAppRating(Context context) {
        String appId = context.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        boolean marketFound = false;
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context;
                // the other flags reuse or reset an existing store task instead of stacking a new
                // one.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                marketFound = true;
                break;

            }
        }
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.app_link) + appId));
            context.startActivity(webIntent);
        }
    }

    /**
     * Opens the privacy URL from resources with any ACTION_VIEW handler; startActivity throws
     * ActivityNotFoundException if none exists.
     */
    public static void privacyPolicy(Context context) {
        String url = context.getString(R.string.privacy_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }


   /**
    * Makes an empty long snackbar and hides its built-in text rather than removing it. It then
    * inserts the inflated custom layout at index 0 with zero padding, so the custom view fills the
    * bar ahead of the action slot.
    */
   public static void showSnackBar(Context context, String msg, View rootLayoutHome) {

        //Initialize SnackBar
        final Snackbar snackbar = Snackbar.make(rootLayoutHome, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = snackBarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);


        //Inflate SnackBar
        LayoutInflater inflater = LayoutInflater.from(context);
        View snackView = inflater.inflate(R.layout.layout_snack_bar, null, false);

        TextView txtNoticToExit = snackView.findViewById(R.id.txtCustomToast);
        // Concatenating with "" turns a null msg into the text "null" instead of failing.
        txtNoticToExit.setText("" + msg);

        snackBarLayout.setPadding(0, 0, 0, 0);
        snackBarLayout.addView(snackView, 0);
        snackbar.show();

    }


    /**
     * Shows a focusable menu popup near anchorView with language, rate and privacy entries.
     * context must be an Activity, because the language entry casts it.
     */
    public static void showPopup(Context context, View anchorView) {
        ImageView img_lang;


        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.layout_show_pop_up, null);

        final PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(layout);

        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        // A non-null background lets the focusable popup be dismissed by an outside touch or the
        // back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        Rect location = locateView(anchorView);

        // Places the popup at the anchor's left edge and 40 px above its bottom edge. An anchor at
        // top 100 with height 56 has bottom 156, so the popup's top lands at y 116.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, location.left,
                location.bottom - 40);

        img_lang = layout.findViewById(R.id.img_lang);

        // language icon according to the current language
        String curLang = new Shared(context).getLanguage();
        // The stored language is compared case-insensitively with "en"; any other value, including
        // "fa", shows the Persian flag.
        img_lang.setImageResource(curLang.toLowerCase().equalsIgnoreCase(EN) ? R.drawable.flag_en : R.drawable.flag_fa);


        //Language
        layout.findViewById(R.id.layout_language).setOnClickListener(view -> {
            // The dialog is shown from the activity before the popup is dismissed, so the popup's
            // context is still valid when the cast runs.
            showLanguageDialog((Activity) context);
            popupWindow.dismiss();
        });
        //Rate
        layout.findViewById(R.id.layout_rate).setOnClickListener(v -> {
            openAppRating(context);
            popupWindow.dismiss();
        });
        //Privacy
        layout.findViewById(R.id.layout_privacy).setOnClickListener(v -> {
            privacyPolicy(context);
            popupWindow.dismiss();
        });

    }

    // show dialog for selecting language of application
    private static void showLanguageDialog(Activity activity) {
        // The callback recreates the activity once a language is picked, so the whole screen is
        // rebuilt with the new setting. The transparent window background lets the dialog layout's
        // own shape show.
        LanguageDialog languageDialog = new LanguageDialog(
                activity,
                selectedLanguage -> activity.recreate(),
                false);
        languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        languageDialog.show();
    }

    /**
     * Returns the view's bounds in screen coordinates, or null for a null view or when
     * getLocationOnScreen throws NullPointerException.
     */
    public static Rect locateView(View v) {
        int location_int[] = new int[2];
        if (v == null)
            return null;
        try {
            v.getLocationOnScreen(location_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = location_int[0];
        location.top = location_int[1];
        // Right and bottom come from the view's size: left 20 with width 100 gives right 120.
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();

        return location;
    }

    //Sets and prepares the banner ad for displaying.
    public static void setupBannerAd(final Context context, final RelativeLayout adContainer, final AdView mAdView) {
        adContainer.removeAllViews();

        Shared shared = new Shared(context);

        String adMob_banner;
        adMob_banner = !TextUtils.isEmpty(shared.get_string_value(Utils.admob_banner_key_shared))
                ? shared.get_string_value(Utils.admob_banner_key_shared)
                : context.getResources().getString(R.string.abnt);



        mAdView.setAdSize(getAdSize((Activity) context));
        mAdView.setAdUnitId(adMob_banner);

        adContainer.addView(mAdView);

        mAdView.loadAd(new AdRequest.Builder().build());

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "mAdView onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On load failure the AdMob view is removed and an AppBrain banner takes the same
                // container.
                adContainer.removeAllViews();
                Utils.appBrainBanner(context, adContainer);

                Log.e(TAG, "mAdView onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The view is made visible only after an ad has actually loaded.
                mAdView.setVisibility(View.VISIBLE);
                Log.e(TAG, "mAdView onAdLoaded");
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example 1080 px at
     * density 2.625 gives 411.43, truncated to 411 dp.
     */
    public static AdSize getAdSize(Activity ctx) {
        // Determine the screen width in dp to use for the ad width.
        Display display = ctx.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                ctx, adWidth);
    }

    /**
     * Adds the AppBrain banner at once. When the listener reports an unsuccessful request, the
     * container is cleared so no empty slot remains; any exception from that removal is only
     * printed.
     */
    private static void appBrainBanner(Context context, final ViewGroup viewGroup) {
        AppBrainBanner appBrainBanner = new AppBrainBanner(context);

        viewGroup.addView(appBrainBanner);
        appBrainBanner.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean b) {
                if (!b) {
                    try {
                        viewGroup.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onClick() {

            }
        });
    }

    /**
     * Proceeds only with a network connection. It records the channel as recent through Shared
     * first, then picks the activity by type, ignoring case. Any type other than iframe or stream
     * is recorded but starts nothing.
     */
    public static void show_Channel(Context context, Channel channel) {
        Shared mShared = new Shared(context);
        NetworkUtil mNetworkUtil = NetworkUtil.getInstance(context);
        if (mNetworkUtil.haveNetworkConnection()) {
            mShared.initial_recent_channel(channel);

            if (channel.getType().equalsIgnoreCase("iframe")) {
                Utils.startIframeActivity(context, channel);
            } else if (channel.getType().equalsIgnoreCase("stream")) {
                Utils.startStreamActivity(context, channel);
            }
        } else {
            // Without a connection only a short warning toast appears and the channel is not
            // recorded.
            Toast.makeText(context, context.getResources().getString(R.string.desc_dialog_warning), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Passes the Channel as an extra under key_show_channel; putExtra accepting it means Channel
     * implements Serializable or Parcelable.
     */
    public static void startIframeActivity(Context context, Channel channel) {
        // Starts the IFrameChannelActivity.
        Intent mIntent = new Intent(context, IFrameChannelActivity.class)
                .putExtra(Utils.key_show_channel, channel);

        context.startActivity(mIntent);

    }

    /**
     * Same as startIframeActivity but targets the stream player, using the same extra key.
     */
    public static void startStreamActivity(Context context, Channel channel) {
        // Starts the StreamChannelActivity.
        Intent mIntent = new Intent(context, StreamChannelActivity.class)
                .putExtra(Utils.key_show_channel, channel);

        context.startActivity(mIntent);

    }

    /**
     * Builds the key string from the two stored parts and uses its first 16 characters as both the
     * AES key bytes and the IV. A combined string shorter than 16 characters throws
     * StringIndexOutOfBoundsException, which is not among the declared exceptions.
     */
    public static String decrypt(String cipherText, Context context) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException {

        //Shared Preferences
        Shared mShared = new Shared(context);

        String secretKey = mShared.get_string_value(Utils.part_one) + mShared.get_string_value(Utils.part_two);

        // getBytes uses the platform default charset, so 16 ASCII characters give the 16 bytes
        // AES-128 needs; multi-byte characters give a longer array and a different key length.
        SecretKeySpec skeySpec = new SecretKeySpec(secretKey.substring(0, 16).getBytes(), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(secretKey.substring(0, 16).getBytes());

        Cipher ecipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        ecipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

        // Base64.DEFAULT accepts input that contains line breaks. Malformed input throws
        // IllegalArgumentException, which is unchecked.
        byte[] raw = Base64.decode(cipherText, Base64.DEFAULT);

        // doFinal removes PKCS7 padding; a wrong key or IV usually surfaces here as
        // BadPaddingException.
        byte[] original = ecipher.doFinal(raw);

        String originalString = new String(original, "UTF8");


        return originalString;
    }

    /**
     * Turns every checked crypto or encoding failure into an empty string after printing the
     * trace. Unchecked exceptions such as a short key or bad Base64 still propagate. Passing "" on
     * to parseJsonChannels makes new JSONArray throw JSONException, which is caught, so the caller
     * ends up with an empty list.
     */
    public static String getDecryptResult(String response, Context context) {
        try {
            String decryptedResponse = Utils.decrypt(response, context);
            return decryptedResponse;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return "";
    }

}
