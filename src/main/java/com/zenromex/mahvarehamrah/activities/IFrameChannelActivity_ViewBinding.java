/*
 * Fills and clears the activity's bound view fields. The one-argument constructor searches the
 * window's decor view. unbind nulls the fields so the activity drops its view references. A second
 * unbind throws, since target is already null.
 */
package com.zenromex.mahvarehamrah.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenromex.mahvarehamrah.R;

public class IFrameChannelActivity_ViewBinding implements Unbinder {
  private IFrameChannelActivity target;

  public IFrameChannelActivity_ViewBinding(IFrameChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IFrameChannelActivity_ViewBinding(IFrameChannelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.show_channel_web_view, "field 'webView'", WebView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IFrameChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.adContainer = null;
  }
}
