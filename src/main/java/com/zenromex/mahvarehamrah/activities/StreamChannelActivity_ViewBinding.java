/*
 * Binds a StreamChannelActivity's video view and ad container by looking up required views of the
 * expected types in a source view, and sets both fields back to null on unbind. The one-argument
 * constructor uses the window's decor view as that source.
 */
package com.zenromex.mahvarehamrah.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenromex.mahvarehamrah.R;

public class StreamChannelActivity_ViewBinding implements Unbinder {
  private StreamChannelActivity target;

  public StreamChannelActivity_ViewBinding(StreamChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamChannelActivity_ViewBinding(StreamChannelActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.show_channel_video_view, "field 'videoView'", VideoView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StreamChannelActivity target = this.target;
    // unbind can run only once: it nulls target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.adContainer = null;
  }
}
