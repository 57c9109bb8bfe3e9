/*
 * Opens ShowAllActivity in its three modes: all categories, best channels, and one category's
 * channels. It checks the toolbar title and grid titles against the served catalog. The first two
 * modes are reached through the main screen's "more" links. The category mode is started with a
 * hand-built intent carrying the type key and the Category object.
 */
package com.zenromex.mahvarehamrah;

import android.content.Intent;
import android.widget.TextView;

import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.activities.ShowAllActivity;
import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShowAllTest extends ServerTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Device.startToMain(R.id.txt_lang_en).get();
    }

    @Test
    public void gridListsWhatTheScreenWasOpenedFor() {
        ShowAllActivity cats = more(R.id.more_cats_layout);
        assertEquals("Categories", title(cats));
        assertEquals(Arrays.asList("Foreign", "News", "Music", "Film"), grid(cats, R.id.txt_title_all_cat_item));
        ShowAllActivity best = more(R.id.more_best_channels_layout);
        assertEquals("Best channels", title(best));
        assertEquals(Arrays.asList("Channel One", "News Channel", "Ava"), grid(best, R.id.txt_title_all_channel_item));
        // Category 10 is taken from what the splash stored, so the extra carries the served names.
        Category film = new Shared(main).getCats().stream().filter(c -> c.getCategory_id() == 10).findFirst().get();
        ShowAllActivity cat = show(new Intent(main, ShowAllActivity.class)
                .putExtra(Utils.key_type_show_all, Utils.key_channel_of_cat).putExtra(Utils.key_category, film));
        assertEquals("Film", title(cat));
        assertEquals(Arrays.asList("Channel One", "Namayesh", "Cinema"), grid(cat, R.id.txt_title_all_channel_item));
    }

    private ShowAllActivity more(int id) {
        main.findViewById(id).performClick();
        // Device.nextStarted waits for and consumes the link's intent, which then builds the
        // screen.
        return show(Device.nextStarted(main));
    }

    private static ShowAllActivity show(Intent intent) {
        return Robolectric.buildActivity(ShowAllActivity.class, intent).setup().get();
    }

    private static String title(ShowAllActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_title_toolbar)).getText().toString();
    }

    private static List<String> grid(ShowAllActivity activity, int titleId) {
        // Device.texts binds every grid item, so the list is complete even beyond the screen.
        return Device.texts(activity.findViewById(R.id.show_all_recycler), titleId);
    }
}
