/*
 * Shows each category in a RecyclerView row with its localized name, its channel count and a
 * Picasso-loaded image, and reports row clicks to an ICatClick listener. The constructor reads the
 * language once and gets Dimens from the context, which must be an Activity. Each new holder then
 * sizes its image and counter from Dimens, and binding fills the texts and image for the list
 * position.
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

public class AllCatsAdapter extends RecyclerView.Adapter<AllCatsAdapter.ItemAllCats> {

    private Context context;
    private ArrayList<Category> categories;
    private ICatClick listener;
    private Dimens dimens;
    private boolean isEnglish;

    public AllCatsAdapter(Context context, ArrayList<Category> categories, ICatClick listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        // The cast throws ClassCastException unless the adapter is built with an Activity context.
        dimens = Dimens.getInstance((Activity) context);
        // The language is read only once here, so a later language change shows only in a new
        // adapter.
        isEnglish = new Shared(context).getLanguage().toLowerCase().equalsIgnoreCase(Utils.EN);
    }

    @NonNull
    @Override
    public ItemAllCats onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemAllCats(LayoutInflater.from(context).inflate(R.layout.layout_all_cat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAllCats holder, int position) {
        holder.txt_title_cat.setText(isEnglish ? categories.get(position).getCategory_name_en() : categories.get(position).getCategory_name());
        // Joins the count, a space and the channel string resource, so a count of 12 shows as 12
        // followed by that word.
        holder.txt_counter_channel.setText(categories.get(position).getCount_channels() + " " + context.getResources().getString(R.string.channel));
        try {
            // Any cats/ part is removed from the image name, which is then appended to
            // Utils.imageFilePath. A null image name throws at replace; the catch prints the
            // error, and the texts above are already set.
            Picasso.get().load(Utils.imageFilePath + categories.get(position).getCategory_image().replace("cats/", "")).placeholder(R.drawable.thumbnail).into(holder.img_cat);
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public int getItemCount() {
        return Math.max(categories.size(), 0);
    }

    public class ItemAllCats extends RecyclerView.ViewHolder {

        private ImageView img_cat;
        private TextView txt_title_cat;
        private TextView txt_counter_channel;

        public ItemAllCats(View itemView) {
            super(itemView);
            img_cat = itemView.findViewById(R.id.img_all_cat_item);
            txt_title_cat = itemView.findViewById(R.id.txt_title_all_cat_item);
            txt_counter_channel = itemView.findViewById(R.id.txt_counter_channel_all_cat_item);

            // Sizes come from Dimens for fixed fractions and are worked out again for each new
            // holder, not once per adapter.
            int width_height = dimens.getWidth(0.28);
            int margin_top = dimens.getHeight(0.016);
            int margin_left_of_img_cat = dimens.getWidth(0.014);
            int margin_bottom_of_img_cat = dimens.getHeight(0.010);
            int margin_bottom_of_txt_title = dimens.getHeight(0.005);

            // The image spans the parent's width and takes the 0.28 width value as its height.
            LinearLayout.LayoutParams params_img_cat = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width_height);
            params_img_cat.gravity = Gravity.CENTER;
            params_img_cat.setMargins(margin_left_of_img_cat, margin_top, margin_left_of_img_cat, margin_bottom_of_img_cat);
            img_cat.setLayoutParams(params_img_cat);

            LinearLayout.LayoutParams params_txt_title = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params_txt_title.gravity = Gravity.CENTER;
            params_txt_title.setMargins(0, 0, 0, margin_bottom_of_txt_title);
            // These centered params with a bottom margin go on the channel counter, not on the
            // title view.
            txt_counter_channel.setLayoutParams(params_txt_title);

            // The category is looked up by adapter position when the click happens, so it follows
            // later changes to the list.
            itemView.setOnClickListener(view -> { if (listener != null) listener.onCatClick(categories.get(getAdapterPosition())); });
        }
    }
}
