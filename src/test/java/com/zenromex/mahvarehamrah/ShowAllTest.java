package com.zenromex.mahvarehamrah;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.activities.ShowAllActivity;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShowAllTest {
    private ContentServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = ContentServer.start(ContentServer.PORT);
        main = Device.startToMain(R.id.txt_lang_en).get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void gridListsWhatTheScreenWasOpenedFor() {
        assertEquals(Arrays.asList("Foreign", "News", "Music", "Film"), grid(more(R.id.more_cats_layout), R.id.txt_title_all_cat_item));
        assertEquals(Arrays.asList("Channel One", "News Channel", "Ava"), grid(more(R.id.more_best_channels_layout), R.id.txt_title_all_channel_item));
        Category film = new Shared(main).getCats().stream().filter(c -> c.getCategory_id() == 10).findFirst().get();
        ShowAllActivity cat = show(new Intent(main, ShowAllActivity.class)
                .putExtra(Utils.key_type_show_all, Utils.key_channel_of_cat).putExtra(Utils.key_category, film));
        assertEquals("Film", ((TextView) cat.findViewById(R.id.txt_title_toolbar)).getText().toString());
        assertEquals(Arrays.asList("Channel One", "Namayesh", "Cinema"), grid(cat, R.id.txt_title_all_channel_item));
    }

    private ShowAllActivity more(int id) {
        main.findViewById(id).performClick();
        return show(Device.nextStarted(main));
    }

    private static ShowAllActivity show(Intent intent) {
        return Robolectric.buildActivity(ShowAllActivity.class, intent).setup().get();
    }

    private static List<String> grid(ShowAllActivity activity, int titleId) {
        RecyclerView recycler = activity.findViewById(R.id.show_all_recycler);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }
}
