/*
 * Butter Knife Unbinder for MainActivity. The constructor looks up each required view by id in a
 * source view and assigns it to the matching activity field; unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the source, so it needs the layout
 * already set as the content view. findRequiredViewAsType throws when an id is missing or its view
 * has another type, and the quoted field description goes into the message. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.zenromex.mahvarehamrah.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.utils.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and the null also marks this binding as already
   * cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view contains the whole window, so ids from the content layout, including the
    // toolbar, can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup names its target field in the error text, so a layout without this id fails at
    // once and points to the field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The field name and id differ here (toolbar_main is bound to R.id.toolbar), so renaming
    // either side means changing this line.
    target.toolbar_main = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar_main'", Toolbar.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd, "field 'lAd'", LinearLayout.class);
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenu, "field 'lMenu'", LinearLayout.class);
    // imgMenu_main is bound to R.id.imgMenu; renaming either side means changing this line.
    target.imgMenu_main = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu_main'", ImageView.class);
    target.layout_slider = Utils.findRequiredViewAsType(source, R.id.layout_slider, "field 'layout_slider'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
    // The view with this id must be a CustomViewPager or a subclass of it, or the typed lookup
    // throws.
    target.slider_view_pager = Utils.findRequiredViewAsType(source, R.id.slider_view_pager, "field 'slider_view_pager'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // These two fields are bound to ids ending in _slider, so the field names do not match the
    // layout ids.
    target.txt_title_cat = Utils.findRequiredViewAsType(source, R.id.txt_title_cat_slider, "field 'txt_title_cat'", TextView.class);
    target.txt_channels_cat = Utils.findRequiredViewAsType(source, R.id.txt_channels_cat_slider, "field 'txt_channels_cat'", TextView.class);
    target.recent_channels_layout = Utils.findRequiredViewAsType(source, R.id.recent_channels_layout, "field 'recent_channels_layout'", LinearLayout.class);
    target.recent_channels_recycler = Utils.findRequiredViewAsType(source, R.id.recent_channels_recycler, "field 'recent_channels_recycler'", RecyclerView.class);
    target.more_cats_layout = Utils.findRequiredViewAsType(source, R.id.more_cats_layout, "field 'more_cats_layout'", LinearLayout.class);
    target.cats_main_recycler = Utils.findRequiredViewAsType(source, R.id.cats_main_recycler, "field 'cats_main_recycler'", RecyclerView.class);
    target.layout_cats = Utils.findRequiredViewAsType(source, R.id.layout_cats, "field 'layout_cats'", LinearLayout.class);
    target.more_best_channels_layout = Utils.findRequiredViewAsType(source, R.id.more_best_channels_layout, "field 'more_best_channels_layout'", LinearLayout.class);
    target.best_channels_recycler = Utils.findRequiredViewAsType(source, R.id.best_channels_recycler, "field 'best_channels_recycler'", RecyclerView.class);
    target.layout_best_channels = Utils.findRequiredViewAsType(source, R.id.layout_best_channels, "field 'layout_best_channels'", LinearLayout.class);
    target.layout_film_channels = Utils.findRequiredViewAsType(source, R.id.layout_film_channels, "field 'layout_film_channels'", LinearLayout.class);
    target.more_film_channels_layout = Utils.findRequiredViewAsType(source, R.id.more_film_channels_layout, "field 'more_film_channels_layout'", LinearLayout.class);
    target.film_channels_recycler = Utils.findRequiredViewAsType(source, R.id.film_channels_recycler, "field 'film_channels_recycler'", RecyclerView.class);
    target.layout_boroonmarzi_channels = Utils.findRequiredViewAsType(source, R.id.layout_boroonmarzi_channels, "field 'layout_boroonmarzi_channels'", LinearLayout.class);
    target.more_boroonmarzi_channels_layout = Utils.findRequiredViewAsType(source, R.id.more_boroonmarzi_channels_layout, "field 'more_boroonmarzi_channels_layout'", LinearLayout.class);
    target.boroonmarzi_channels_recycler = Utils.findRequiredViewAsType(source, R.id.boroonmarzi_channels_recycler, "field 'boroonmarzi_channels_recycler'", RecyclerView.class);
    target.layout_music_channels = Utils.findRequiredViewAsType(source, R.id.layout_music_channels, "field 'layout_music_channels'", LinearLayout.class);
    target.more_music_channels_layout = Utils.findRequiredViewAsType(source, R.id.more_music_channels_layout, "field 'more_music_channels_layout'", LinearLayout.class);
    target.music_channels_recycler = Utils.findRequiredViewAsType(source, R.id.music_channels_recycler, "field 'music_channels_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the check and the nulling below act on
    // the same activity.
    MainActivity target = this.target;
    // Guards against a second call; the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulls every field that the constructor set, one for one, so the views can be collected while
    // the activity object lives on; code reading these fields afterwards sees null, and a field
    // added to the constructor must be cleared here too.
    target.rootLayout = null;
    target.appbar = null;
    target.toolbar_main = null;
    target.lAd = null;
    target.lMenu = null;
    target.imgMenu_main = null;
    target.layout_slider = null;
    target.adContainer = null;
    target.slider_view_pager = null;
    target.indicator = null;
    target.txt_title_cat = null;
    target.txt_channels_cat = null;
    target.recent_channels_layout = null;
    target.recent_channels_recycler = null;
    target.more_cats_layout = null;
    target.cats_main_recycler = null;
    target.layout_cats = null;
    target.more_best_channels_layout = null;
    target.best_channels_recycler = null;
    target.layout_best_channels = null;
    target.layout_film_channels = null;
    target.more_film_channels_layout = null;
    target.film_channels_recycler = null;
    target.layout_boroonmarzi_channels = null;
    target.more_boroonmarzi_channels_layout = null;
    target.boroonmarzi_channels_recycler = null;
    target.layout_music_channels = null;
    target.more_music_channels_layout = null;
    target.music_channels_recycler = null;
  }
}
