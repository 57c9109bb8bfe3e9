/*
 * Checks the main screen, reached in English, against the catalog the content server serves. It
 * covers which channels and categories each section lists, that recent channels are hidden on a
 * fresh start, and the slider's size and first title. It also checks which ShowAllActivity mode
 * each "more" link and a category tap open, and the two-press back exit.
 */
package com.zenromex.mahvarehamrah;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.activities.ShowAllActivity;
import com.zenromex.mahvarehamrah.entities.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = Device.startToMain(R.id.txt_lang_en).get();
    }

    @Test
    public void eachSectionHoldsWhatItsRulePicks() {
        // Read through Device.texts, which binds every item, so off-screen items count as well.
        assertEquals(asList("Channel One", "News Channel", "Ava"), names(R.id.best_channels_recycler, R.id.txt_title_channel_item));
        assertEquals(asList("Channel One", "Namayesh", "Cinema"), names(R.id.film_channels_recycler, R.id.txt_title_channel_item));
        assertEquals(asList("World View", "Taraneh"), names(R.id.boroonmarzi_channels_recycler, R.id.txt_title_channel_item));
        assertEquals(asList("Ava", "Taraneh"), names(R.id.music_channels_recycler, R.id.txt_title_channel_item));
        assertEquals(asList("Foreign", "News", "Music", "Film"), names(R.id.cats_main_recycler, R.id.txt_title_cat_item));
        // Nothing has been watched on a fresh start, so the recent section is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.recent_channels_layout).getVisibility());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.slider_view_pager)).getAdapter().getCount());
        assertEquals("Channel One", text(R.id.txt_title_cat_slider));
    }

    @Test
    public void moreAndACategoryOpenShowAll() {
        main.findViewById(R.id.more_best_channels_layout).performClick();
        assertEquals("bestChannels", nextShowAll().getStringExtra("typeShowAll"));
        main.findViewById(R.id.more_cats_layout).performClick();
        assertEquals("cats", nextShowAll().getStringExtra("typeShowAll"));
        RecyclerView cats = main.findViewById(R.id.cats_main_recycler);
        // Unlike the "more" links, a category item exists only once the list is laid out, so this
        // waits for its first view holder.
        Device.waitFor(() -> cats.findViewHolderForAdapterPosition(0) != null);
        cats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextShowAll();
        assertEquals("channelOfCat", intent.getStringExtra("typeShowAll"));
        // The first listed category, id 2, is passed whole as a Serializable extra.
        assertEquals(2, ((Category) intent.getSerializableExtra("category")).getCategory_id());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // The first press shows the custom exit toast and keeps the activity open.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.exit_notice), text(R.id.txtCustomToast));
        assertFalse(main.isFinishing());
        // Moving the clock two seconds closes the window, so the next press counts as a first
        // press again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press within the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent nextShowAll() {
        // Reads without waiting, unlike Device.nextStarted, and consumes the intent, so each call
        // sees only the next start.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowAllActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private List<String> names(int recyclerId, int textId) {
        return Device.texts(main.findViewById(recyclerId), textId);
    }
}
