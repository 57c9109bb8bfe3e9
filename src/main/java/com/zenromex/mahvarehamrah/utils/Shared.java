/*
 * Wraps one private SharedPreferences file holding flags, counters, strings and lists of Channel
 * and Category stored as Gson JSON. Channel lists are enriched when saved: each channel's
 * comma-separated category ids are matched against the stored categories to fill its name fields,
 * so set_cats_list must run before set_channels_list for names to appear. update_cats_list and
 * set_best_channels_list derive their data from the stored channels, so they belong after
 * set_channels_list. Each list getter falls back to the text "[]", so a missing key parses to an
 * empty list. List writes use commit, while single values use apply.
 */
package com.zenromex.mahvarehamrah.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.entities.Channel;

import java.util.ArrayList;
import java.util.List;

public class Shared {
    /**
     * The editor is created once in the constructor and reused for every write.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context context;


    private static final String shared_name = "tvOnline_shared";

    private static final String key_version_code = "versionCode";
    private static final String key_install_referr = "installReferr";
    private static final String key_channels_list = "channelsList";
    private static final String key_recent_channels = "recentChannels";
    private static final String key_slider_content = "sliderContent";
    private static final String key_best_channel_list = "bestChannelList";
    private static final String key_cats_list = "catsList";
    private static final String key_state_click_ratingBar = "StatClickRatingBar";
    private static final String key_counter_show_ratingBar = "counterShowRatingBar";
    private static final String key_validation_value = "ValidationValue";

    public Shared(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(shared_name, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void set_state_install_referr(boolean state) {
        editor.putBoolean(key_install_referr, state);
        editor.apply();
    }

    public boolean is_install_referr() {
        return pref.getBoolean(key_install_referr, false);
    }

    /* =================================    channels list    ============================================== */

    public void set_channels_list(ArrayList<Channel> channels) {
        // prepare_channels fills the name fields on the passed objects and returns the same list,
        // so the caller's channels are changed too.
        ArrayList<Channel> prepared_channels = prepare_channels(channels);
        Gson gson = new Gson();
        String json = gson.toJson(prepared_channels);
        editor.putString(key_channels_list, json);
        // commit writes to disk before returning, unlike the apply used for single values.
        editor.commit();
    }

    private ArrayList<Channel> prepare_channels(ArrayList<Channel> channels) {
        for (Channel channel : channels) {
            // Example: a value of "3,7" gives items "3" and "7", each compared as text with every
            // stored category id.
            String[] items = channel.getCategory_name().split(",");
            for (String item : items) {
                // getCats reads and parses the stored categories again for each item; with none
                // stored, no names are added.
                for (Category cat : getCats()) {
                    if (String.valueOf(cat.getCategory_id()).equalsIgnoreCase(item)) {
                        String cat_names = channel.getCategory_names_();
                        String cat_names_en = channel.getCategory_names_en_();
                        if (!TextUtils.isEmpty(cat_names)) {
                            // Names build up joined by "- ": a channel already holding "News" that
                            // matches category "Sport" ends with "News- Sport".
                            cat_names = cat_names + "- " + cat.getCategory_name();
                        } else {
                            cat_names = cat.getCategory_name();
                        }
                        channel.setCategory_names_(cat_names);

                        if (!TextUtils.isEmpty(cat_names_en)) {
                            cat_names_en = cat_names_en + "- " + cat.getCategory_name_en();
                        } else {
                            cat_names_en = cat.getCategory_name_en();
                        }
                        channel.setCategory_names_en_(cat_names_en);
                    }
                }
            }
        }
        return channels;
    }

    public ArrayList<Channel> getChannels() {
        ArrayList<Channel> channels = new ArrayList<>();
        Gson gson = new Gson();
        // The default String.valueOf of an empty ArrayList is "[]", which Gson parses to an empty
        // list when the key is missing.
        return gson.fromJson(pref.getString(key_channels_list, String.valueOf(channels)), new TypeToken<List<Channel>>() {
        }.getType());
    }
    /* ==========================           best_channels list    =================================== */

    public void set_best_channels_list() {
        ArrayList<Channel> channels = new ArrayList<>();
        for (Channel channel : getChannels()) {
            // Stars are compared as text, so only a value equal to "5" ignoring case puts a
            // channel on the best list.
            if (channel.getStars().equalsIgnoreCase("5")) {
                channels.add(channel);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(channels);
        editor.putString(key_best_channel_list, json);
        editor.commit();
    }

    public ArrayList<Channel> get_best_channels() {
        ArrayList<Channel> channels = new ArrayList<>();
        Gson gson = new Gson();
        return gson.fromJson(pref.getString(key_best_channel_list, String.valueOf(channels)), new TypeToken<List<Channel>>() {
        }.getType());
    }

    /*=====================================     cats_list   =================================*/
    public void set_cats_list(ArrayList<Category> categories) {
        Gson gson = new Gson();
        String json = gson.toJson(categories);
        editor.putString(key_cats_list, json);
        editor.commit();
    }

    public ArrayList<Category> getCats() {
        ArrayList<Category> categories = new ArrayList<>();
        Gson gson = new Gson();
        return gson.fromJson(pref.getString(key_cats_list, String.valueOf(categories)), new TypeToken<List<Category>>() {
        }.getType());
    }

    /**
     * Recounts the channels of each category from the stored channels and saves the categories
     * again. Example: channels with ids "2,5" and "5" give category 5 a count of 2. Every item
     * must be a plain integer, or parseInt throws NumberFormatException.
     */
    public void update_cats_list() {
        ArrayList<Category> cats = getCats();

        for (Category cat : cats) {
            int i = 0;
            for (Channel channel : getChannels()) {
                String[] items = channel.getCategory_name().split(",");
                for (String item : items) {
                    if (Integer.parseInt(item) == cat.getCategory_id()) {
                        i++;
                        // The break counts a channel once per category even if its id list repeats
                        // that id.
                        break;
                    }
                }
            }
            cat.setCount_channels(i);
        }
        set_cats_list(cats);
    }


    /* =================================    recent channels list    ============================================== */

    public void initial_recent_channel(Channel channel) {
        // Adds a channel to the stored recent list unless one with the same id, or the same name
        // ignoring case, is already there; an existing match keeps its place.
        ArrayList<Channel> channels = get_recent_channels();
        // A null result skips the duplicate check and the add, and is written back as is.
        if (channels != null) {
            boolean isThere = false;
            for (Channel _channel : channels) {
                if (channel.getChannel_id() == _channel.getChannel_id()) {
                    isThere = true;
                    break;
                } else if (channel.getChannel_name().equalsIgnoreCase(_channel.getChannel_name())) {
                    isThere = true;
                    break;
                }
            }

            if (!isThere) {
                // Caps the list at 10: with 10 entries, the oldest at index 0 is removed before
                // the new one is appended, so the size stays 10.
                if (channels.size() >= 10) {
                    channels.remove(0);
                }
                channels.add(channel);
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(channels);
        editor.putString(key_recent_channels, json);
        editor.commit();
    }

    public ArrayList<Channel> get_recent_channels() {
        ArrayList<Channel> recent_channels = new ArrayList<>();
        Gson gson = new Gson();
        return gson.fromJson(pref.getString(key_recent_channels, String.valueOf(recent_channels)), new TypeToken<List<Channel>>() {
        }.getType());
    }

    /* ===============================  slider content   =============================== */
    public void set_slider_content(ArrayList<Channel> slider_content) {
        Gson gson = new Gson();
        String json = gson.toJson(slider_content);
        editor.putString(key_slider_content, json);
        editor.commit();
    }

    public ArrayList<Channel> getSliderContent() {
        ArrayList<Channel> slider_content = new ArrayList<>();
        Gson gson = new Gson();
        return gson.fromJson(pref.getString(key_slider_content, String.valueOf(slider_content)), new TypeToken<List<Channel>>() {
        }.getType());
    }

    /**
     * Returns the stored channels whose comma-separated category list contains cat_id, compared as
     * text ignoring case; a channel that lists the same id twice is added twice.
     */
    public ArrayList<Channel> get_channel_by_id(String cat_id) {
        ArrayList<Channel> channels_by_cat_id = new ArrayList<>();
        ArrayList<String> cat_ids = new ArrayList<>();

        for (Channel channel : getChannels()) {
            // The list is reused across channels, so it is cleared before each channel's ids are
            // added.
            cat_ids.clear();
            String[] items = channel.getCategory_name().split(",");
            for (String item : items) {
                cat_ids.add(item);
            }

            for (String catId : cat_ids) {
                if (catId.equalsIgnoreCase(String.valueOf(cat_id))) {
                    channels_by_cat_id.add(channel);
                }
            }
        }
        return channels_by_cat_id;
    }


    public void set_string_value(String key_name, String value) {
        editor.putString(key_name, value);
        editor.apply();
    }

    /**
     * Missing keys give an empty string, which the ad managers treat as "use the resource id".
     */
    public String get_string_value(String key_name) {
        return pref.getString(key_name, "");
    }


    public void setStatClickRatingBar(boolean state) {
        editor.putBoolean(key_state_click_ratingBar, state);
        editor.apply();
    }

    public boolean isRatingBarClick() {
        return pref.getBoolean(key_state_click_ratingBar, false);
    }

    public void setCounterShowRatingBar(int count) {
        editor.putInt(key_counter_show_ratingBar, count);
        editor.apply();
    }

    public int getCounterShowRatinfBar() {
        // Returns 2 until a count has been stored.
        return pref.getInt(key_counter_show_ratingBar, 2);
    }

    public void setVersionCode(int version) {
        editor.putInt(key_version_code, version);
        editor.apply();
    }

    public int getVersionCode() {
        return pref.getInt(key_version_code, 0);
    }

    public boolean isShowDialogLang() {
        return pref.getBoolean(Utils.key_show_dialog_lang, false);
    }

    public void setStateShowDialogLang(boolean state) {
        editor.putBoolean(Utils.key_show_dialog_lang, state);
        editor.apply();
    }

    public String getLanguage() {
        return pref.getString(Utils.key_language, "");
    }

    public void setLanguage(String language) {
        // The put and apply are chained on the shared editor, the same as the other setters.
        editor.putString(Utils.key_language, language).apply();
    }


    public void setValidationValue(boolean isValid) {
        editor.putBoolean(key_validation_value, isValid);
        editor.apply();
    }

    public boolean getValidationValue() {
        return pref.getBoolean(key_validation_value, false);
    }

    public boolean isShowInterAdMobOnBtn() {
        return pref.getBoolean(Utils.KEY_SHOW_INTER_AdMOB, false);
    }

    public void setStateShowInterAdMobOnBtn(boolean state) {
        editor.putBoolean(Utils.KEY_SHOW_INTER_AdMOB, state).apply();
    }


}
