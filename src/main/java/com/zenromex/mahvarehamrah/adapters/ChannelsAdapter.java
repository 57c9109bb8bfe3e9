/*
 * Shows channels in RecyclerView rows with a VPN marker, a Picasso image, the localized name and
 * the category names, and reports clicks to an IChanneclClick listener. Sizes are converted
 * through Dimens once in the constructor, which needs an Activity context, and each holder applies
 * them when it is created. swap replaces the contents of the list the adapter holds and redraws
 * every row.
 */
package com.zenromex.mahvarehamrah.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.interfaces.IChanneclClick;
import com.zenromex.mahvarehamrah.utils.Dimens;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ItemChannel> {

    private Context context;
    /**
     * This is the very list passed to the constructor, not a copy. swap therefore also changes the
     * caller's list, and the caller's own edits show here after a notify.
     */
    private ArrayList<Channel> channels;
    private IChanneclClick listener;
    private Dimens dimens;
    private boolean isEnglish;
    private int img_vpn_wh;
    private int img_channel_wh;
    private int margin_rl_img_channel;
    private int margin_b_img_channel;
    private int margin_b_txt_title;

    public ChannelsAdapter(Context context, ArrayList<Channel> channels, IChanneclClick listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        dimens = Dimens.getInstance((Activity) context);
        // Chooses English names for the whole life of the adapter; a later language change needs a
        // new adapter.
        isEnglish = new Shared(context).getLanguage().toLowerCase().equalsIgnoreCase(Utils.EN);
        img_vpn_wh = dimens.getWidth(0.056);
        img_channel_wh = dimens.getWidth(0.223);
        margin_rl_img_channel = dimens.getWidth(0.014);
        margin_b_img_channel = dimens.getHeight(0.008);
        margin_b_txt_title = dimens.getHeight(0.005);
    }

    @NonNull
    @Override
    public ItemChannel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemChannel(LayoutInflater.from(context).inflate(R.layout.layout_channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemChannel holder, int position) {
        // Visibility is set in both branches because recycled holders keep the last row's state;
        // only a vpn value of 0 hides the marker.
        if (channels.get(position).getVpn() == 0)
            holder.img_vpn.setVisibility(View.GONE);
        else
            holder.img_vpn.setVisibility(View.VISIBLE);

        holder.txt_title_channel.setText(isEnglish ? channels.get(position).getChannel_name_en() : channels.get(position).getChannel_name());
        holder.txt_cat_names_channel.setText(isEnglish ? channels.get(position).getCategory_names_en_() : channels.get(position).getCategory_names_());
        // The image URL is the base_img_url string resource plus the channel's image name, with
        // the thumbnail shown until loading ends.
        Picasso.get().load(context.getResources().getString(R.string.base_img_url) + channels.get(position).getChannel_image()).placeholder(R.drawable.thumbnail).into(holder.img_channel);
    }

    @Override
    public int getItemCount() {
        return Math.max(channels.size(), 0);
    }

    public void swap(ArrayList<Channel> _channels) {
        // Clears before copying, so the argument must be a different list: passing the adapter's
        // own list would leave it empty.
        channels.clear();
        channels.addAll(_channels);
        // Redraws all rows because the whole content may have changed.
        notifyDataSetChanged();
    }

    public class ItemChannel extends RecyclerView.ViewHolder {

        private ImageView img_vpn, img_channel;
        private TextView txt_title_channel, txt_cat_names_channel;

        public ItemChannel(View itemView) {
            super(itemView);
            img_vpn = itemView.findViewById(R.id.img_vpn_channel_item);
            img_channel = itemView.findViewById(R.id.img_channel_item);
            txt_title_channel = itemView.findViewById(R.id.txt_title_channel_item);
            txt_cat_names_channel = itemView.findViewById(R.id.txt_cat_names_channel_item);

            // The VPN marker is a square whose side is the 0.056 width value, with no margins set.
            RelativeLayout.LayoutParams params_img_vpn = new RelativeLayout.LayoutParams(img_vpn_wh, img_vpn_wh);
            img_vpn.setLayoutParams(params_img_vpn);

            // Square image with equal side margins, no top margin and a bottom margin above the
            // text.
            LinearLayout.LayoutParams params_img_channel = new LinearLayout.LayoutParams(img_channel_wh, img_channel_wh);
            params_img_channel.setMargins(margin_rl_img_channel, 0, margin_rl_img_channel, margin_b_img_channel);
            img_channel.setLayoutParams(params_img_channel);

            LinearLayout.LayoutParams params_txt_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_title.gravity = Gravity.CENTER;
            params_txt_title.setMargins(0, 0, 0, margin_b_txt_title);
            // These centered params with a bottom margin go on the category-names view.
            txt_cat_names_channel.setLayoutParams(params_txt_title);

            // The position is read at click time; a null listener, or a row with no position while the
            // list is rebound, makes the click do nothing.
            itemView.setOnClickListener(view -> { if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) listener.onChannelClick(channels.get(getAdapterPosition())); });
        }
    }
}
