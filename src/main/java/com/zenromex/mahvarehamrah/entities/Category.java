/*
 * Serializable holder for one category: its numeric id, its default and English names, an image
 * and a channel count. Being Serializable is what lets MainActivity put it into an Intent extra
 * for ShowAllActivity.
 */
package com.zenromex.mahvarehamrah.entities;

import java.io.Serializable;

/**
 * A category of the catalog. count_channels is filled by Shared.update_cats_list.
 */
public class Category implements Serializable {
    private int category_id;
    private String category_name;
    private String category_name_en;
    private String category_image;
    /**
     * Stays 0 until it is set. MainActivity shows a category only when this is above 0, so counts
     * of 3, 0 and 5 show two categories.
     */
    private int count_channels;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_name_en() {
        return category_name_en;
    }

    public void setCategory_name_en(String category_name_en) {
        this.category_name_en = category_name_en;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public int getCount_channels() {
        return count_channels;
    }

    public void setCount_channels(int count_channels) {
        this.count_channels = count_channels;
    }
}
