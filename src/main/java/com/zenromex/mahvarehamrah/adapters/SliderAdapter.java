/*
 * Supplies the slider's pages, one for each Channel in the caller's list. The list is kept as the
 * same reference, not copied. For each page the pager asks for, instantiateItem inflates the slide
 * layout and loads the slide's image through Picasso, from base_img_url plus getImage. It also
 * wires the page's tap to the listener. destroyItem removes the page when the pager drops it.
 */
package com.zenromex.mahvarehamrah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.interfaces.IChanneclClick;

import java.util.ArrayList;

/**
 * The main screen's slider: one page a slide showing its image; a tap reports the slide's channel.
 */
public class SliderAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Channel> slides;
    private IChanneclClick listener;

    public SliderAdapter(Context context, ArrayList<Channel> slides, IChanneclClick listener) {
        this.context = context;
        this.slides = slides;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object that instantiateItem returns is the page view itself, so an identity check
        // pairs them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_slider_item, container, false);
        ImageView img_slider = view.findViewById(R.id.img_slider);
        // The thumbnail drawable shows until the image arrives, and stays in place if loading
        // fails.
        Picasso.get().load(context.getResources().getString(R.string.base_img_url) + slides.get(position).getImage()).placeholder(R.drawable.thumbnail).into(img_slider);
        // Each page's listener captures its own position, so a tap reports that page's slide. A
        // null listener makes taps do nothing.
        view.setOnClickListener(v -> { if (listener != null) listener.onChannelClick(slides.get(position)); });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This undoes the addView in instantiateItem.
        container.removeView((View) object);
    }
}
