/*
 * Serializable holder, with plain getters and setters, for a channel's id, names in two languages,
 * images, URL, category ids, stars, vpn value, type and slide titles. The joined category names
 * are filled in later. Screens read different fields: IFrameChannelActivity loads channel_url in
 * its WebView. SliderAdapter loads image, and MainActivity's slider titles use the name and
 * cat_titles pairs. Any field that is never set stays null, or 0 for the ints.
 */
package com.zenromex.mahvarehamrah.entities;

import java.io.Serializable;

/**
 * A channel of the catalog, or a slide of the slider (image, cat_titles, cat_titles_en). Gson stores
 * it under these field names, and it travels between screens as a Serializable extra.
 */
public class Channel implements Serializable {
    /**
     * 0 until it is set.
     */
    private int channel_id;
    private String channel_name;
    private String channel_name_en;
    private String channel_image;
    /**
     * IFrameChannelActivity loads this in its WebView, which fails if the value is null.
     */
    private String channel_url;
    /**
     * The channel's category ids, comma-separated, such as "10,3".
     */
    private String category_name;
    /**
     * Held as text, not as a number.
     */
    private String stars;
    private int vpn;
    private String type;
    /**
     * SliderAdapter appends this to base_img_url to build the slide's image address.
     */
    private String image;
    /**
     * MainActivity shows this under a slide's name, or the _en field below when the language is
     * English.
     */
    private String cat_titles;
    private String cat_titles_en;
    /**
     * The names of the channel's categories, joined by Shared.prepare_channels.
     */
    private String category_names_;
    /**
     * The English counterpart of category_names_.
     */
    private String category_names_en_;

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * MainActivity shows this, or getChannel_name_en when the language is English.
     */
    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_name_en() {
        return channel_name_en;
    }

    public void setChannel_name_en(String channel_name_en) {
        this.channel_name_en = channel_name_en;
    }

    public String getChannel_image() {
        return channel_image;
    }

    public void setChannel_image(String channel_image) {
        this.channel_image = channel_image;
    }

    public String getChannel_url() {
        return channel_url;
    }

    public void setChannel_url(String channel_url) {
        this.channel_url = channel_url;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public int getVpn() {
        return vpn;
    }

    public void setVpn(int vpn) {
        this.vpn = vpn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCat_titles() {
        return cat_titles;
    }

    public void setCat_titles(String cat_titles) {
        this.cat_titles = cat_titles;
    }

    public String getCat_titles_en() {
        return cat_titles_en;
    }

    public void setCat_titles_en(String cat_titles_en) {
        this.cat_titles_en = cat_titles_en;
    }

    public String getCategory_names_() {
        return category_names_;
    }

    public void setCategory_names_(String category_names_) {
        this.category_names_ = category_names_;
    }

    public String getCategory_names_en_() {
        return category_names_en_;
    }

    public void setCategory_names_en_(String category_names_en_) {
        this.category_names_en_ = category_names_en_;
    }
}
