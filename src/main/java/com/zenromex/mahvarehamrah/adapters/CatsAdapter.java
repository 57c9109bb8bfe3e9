/*
 * Renders categories as RecyclerView rows with a Picasso image, a localized title and a channel
 * count, and sends clicks to an ICatClick listener. The constructor gets Dimens from the context,
 * which must be an Activity, turns fixed fractions into pixel sizes once and reads the language.
 * Each holder applies those sizes when created, and binding fills the row for its position.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenromex.mahvarehamrah.R;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.interfaces.ICatClick;
import com.zenromex.mahvarehamrah.utils.Dimens;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CatsAdapter extends RecyclerView.Adapter<CatsAdapter.ItemCat> {

    private Context context;
    private ArrayList<Category> categories;
    private ICatClick listener;
    private int size_img;
    private int margin_rl_img;
    private int margin_bottom_of_img;
    private int margin_bottom_title;
    private boolean isEnglish;

    public CatsAdapter(Context context, ArrayList<Category> categories, ICatClick listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        Dimens dimens = Dimens.getInstance((Activity) context);
        // The image side comes from a height fraction, so this square image scales with the Dimens
        // height rather than the width.
        size_img = dimens.getHeight(0.125);
        margin_rl_img = dimens.getWidth(0.014);
        margin_bottom_of_img = dimens.getHeight(0.008);
        margin_bottom_title = dimens.getHeight(0.005);
        // Read once, so a later language change does not reach this adapter.
        isEnglish = new Shared(context).getLanguage().toLowerCase().equalsIgnoreCase(Utils.EN);
    }

    @NonNull
    @Override
    public ItemCat onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemCat(LayoutInflater.from(context).inflate(R.layout.layout_cat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCat holder, int position) {
        // The image load has its own try so that a failure, such as a null image name throwing at
        // replace, still lets the texts below be set.
        try {
            // Any cats/ part of the stored image name is removed before the name is appended to
            // Utils.imageFilePath.
            Picasso.get().load(Utils.imageFilePath + categories.get(position).getCategory_image().replace("cats/", "")).placeholder(R.drawable.thumbnail).into(holder.img_cat);
        } catch (Exception ex) { ex.printStackTrace(); }
        try {
            holder.txt_title_cat.setText(isEnglish ? categories.get(position).getCategory_name_en() : categories.get(position).getCategory_name());
            // A count of 5 shows as 5, a space, then the channel string resource.
            holder.txt_counter_channel.setText(categories.get(position).getCount_channels() + " " + context.getResources().getString(R.string.channel));
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public int getItemCount() {
        return Math.max(categories.size(), 0);
    }

    public class ItemCat extends RecyclerView.ViewHolder {

        private ImageView img_cat;
        private TextView txt_title_cat;
        private TextView txt_counter_channel;

        public ItemCat(View itemView) {
            super(itemView);
            img_cat = itemView.findViewById(R.id.img_cat_item);
            txt_title_cat = itemView.findViewById(R.id.txt_title_cat_item);
            txt_counter_channel = itemView.findViewById(R.id.txt_counter_channel_cat_item);

            // Square image with equal left and right margins, no top margin and a bottom gap above
            // the text.
            LinearLayout.LayoutParams params_img_cat = new LinearLayout.LayoutParams(size_img, size_img);
            params_img_cat.setMargins(margin_rl_img, 0, margin_rl_img, margin_bottom_of_img);
            img_cat.setLayoutParams(params_img_cat);

            LinearLayout.LayoutParams params_txt_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_title.gravity = Gravity.CENTER;
            params_txt_title.setMargins(0, 0, 0, margin_bottom_title);
            // The centered params with a bottom margin are applied to the counter view, not to the
            // title.
            txt_counter_channel.setLayoutParams(params_txt_title);

            // Looks up the category by adapter position at click time; a null listener makes the
            // click do nothing.
            itemView.setOnClickListener(view -> { if (listener != null) listener.onCatClick(categories.get(getAdapterPosition())); });
        }
    }
}
