/*
 * Connects each annotated view field of a ShowAllActivity to its view, found by id under a root
 * view, and clears those fields again on unbind.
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

import com.zenromex.mahvarehamrah.R;

public class ShowAllActivity_ViewBinding implements Unbinder {
  private ShowAllActivity target;

  /**
   * Uses the window's decor view as the root. The layout must already be set, which
   * ShowAllActivity ensures by binding after setContentView.
   */
  public ShowAllActivity_ViewBinding(ShowAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowAllActivity_ViewBinding(ShowAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field description goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd, "field 'lAd'", LinearLayout.class);
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenu, "field 'lMenu'", LinearLayout.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'txt_title_toolbar'", TextView.class);
    target.show_all_recycler = Utils.findRequiredViewAsType(source, R.id.show_all_recycler, "field 'show_all_recycler'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowAllActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.lAd = null;
    target.lMenu = null;
    target.imgMenu = null;
    target.txt_title_toolbar = null;
    target.show_all_recycler = null;
    target.adContainer = null;
  }
}
