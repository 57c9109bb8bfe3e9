/*
 * Lists channels in RecyclerView rows with a VPN marker, a Picasso-loaded image, the localized
 * name and the category names, and passes row clicks to an IChanneclClick listener. The
 * constructor reads the language and converts every layout size through Dimens once. Each holder
 * applies those shared sizes when it is created, and binding then fills the row for its position.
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

public class AllChannelsAdapter extends RecyclerView.Adapter<AllChannelsAdapter.ItemAllChannels> {

    private ArrayList<Channel> channels;
    private Context context;
    private IChanneclClick listener;
    private Dimens dimens;
    private boolean isEnglish;
    /**
     * Pixel sizes computed in the constructor and reused by every holder.
     */
    private int img_vpn_wh;
    private int margin_img_vpn;
    private int img_channel_wh;
    private int margin_t_img_channel;
    private int margin_rl_img_channel;
    private int margin_b_img_channel;
    private int margin_b_txt_title;

    public AllChannelsAdapter(Context context, ArrayList<Channel> channels, IChanneclClick listener) {
        this.channels = channels;
        this.context = context;
        this.listener = listener;
        // Requires an Activity context; any other Context makes this cast throw.
        dimens = Dimens.getInstance((Activity) context);
        isEnglish = new Shared(context).getLanguage().toLowerCase().equalsIgnoreCase(Utils.EN);
        img_vpn_wh = dimens.getWidth(0.06);
        margin_img_vpn = dimens.getWidth(0.018);
        img_channel_wh = dimens.getWidth(0.28);
        margin_t_img_channel = dimens.getHeight(0.016);
        margin_rl_img_channel = dimens.getWidth(0.014);
        margin_b_img_channel = dimens.getHeight(0.008);
        margin_b_txt_title = dimens.getHeight(0.005);
    }

    @NonNull
    @Override
    public ItemAllChannels onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemAllChannels(LayoutInflater.from(context).inflate(R.layout.layout_all_channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAllChannels holder, int position) {
        // Both branches set visibility because a recycled holder keeps the state of its previous
        // row. A vpn value of 0 hides the marker, and any other value shows it.
        if (channels.get(position).getVpn() == 0)
            holder.img_vpn.setVisibility(View.GONE);
        else
            holder.img_vpn.setVisibility(View.VISIBLE);

        // The URL is the base_img_url string resource followed by the channel's image name; the
        // placeholder shows until the load completes.
        Picasso.get().load(context.getResources().getString(R.string.base_img_url) + channels.get(position).getChannel_image()).placeholder(R.drawable.thumbnail).into(holder.img_channel);

        // An exception while setting the texts is printed and swallowed, so any text not yet set
        // keeps the value from the holder's previous row.
        try {
            holder.txt_title_channel.setText(isEnglish ? channels.get(position).getChannel_name_en() : channels.get(position).getChannel_name());
            holder.txt_cat_names_channel.setText(isEnglish ? channels.get(position).getCategory_names_en_() : channels.get(position).getCategory_names_());
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public int getItemCount() {
        return Math.max(channels.size(), 0);
    }

    public class ItemAllChannels extends RecyclerView.ViewHolder {

        private ImageView img_vpn, img_channel;
        private TextView txt_title_channel, txt_cat_names_channel;

        public ItemAllChannels(View itemView) {
            super(itemView);
            img_channel = itemView.findViewById(R.id.img_all_channel_item);
            img_vpn = itemView.findViewById(R.id.img_vpn_all_channel_item);
            txt_title_channel = itemView.findViewById(R.id.txt_title_all_channel_item);
            txt_cat_names_channel = itemView.findViewById(R.id.txt_cat_names_all_channel_item);

            // The VPN marker is a square whose side is the 0.06 width value, with that 0.018
            // margin on all four sides.
            RelativeLayout.LayoutParams params_img_vpn = new RelativeLayout.LayoutParams(img_vpn_wh, img_vpn_wh);
            params_img_vpn.setMargins(margin_img_vpn, margin_img_vpn, margin_img_vpn, margin_img_vpn);
            img_vpn.setLayoutParams(params_img_vpn);

            // Square channel image with equal side margins and separate top and bottom margins.
            LinearLayout.LayoutParams params_img_channel = new LinearLayout.LayoutParams(img_channel_wh, img_channel_wh);
            params_img_channel.setMargins(margin_rl_img_channel, margin_t_img_channel, margin_rl_img_channel, margin_b_img_channel);
            img_channel.setLayoutParams(params_img_channel);

            LinearLayout.LayoutParams params_txt_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_title.gravity = Gravity.CENTER;
            params_txt_title.setMargins(0, 0, 0, margin_b_txt_title);
            // The centered params with a bottom margin go on the category-names view.
            txt_cat_names_channel.setLayoutParams(params_txt_title);

            // The channel is looked up by adapter position when the click happens; a null listener
            // makes the click do nothing.
            itemView.setOnClickListener(view -> { if (listener != null) listener.onChannelClick(channels.get(getAdapterPosition())); });
        }
    }
}
