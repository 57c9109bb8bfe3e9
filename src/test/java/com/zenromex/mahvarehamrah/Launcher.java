/*
 * Runs the app end to end as a JUnit test. It starts the content server on its fixed port, walks
 * from the launcher through the splash with Persian chosen, and prints the main screen. The
 * printout lists the slide titles when the slider is visible. It then gives one line per visible
 * section: the section's first text, followed by each item's texts joined by commas, with items
 * separated by bars. The server is stopped in a finally block, so the port is freed even when the
 * start fails.
 */
package com.zenromex.mahvarehamrah;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenromex.mahvarehamrah.activities.MainActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): the content server, then the app from its launcher through the
 * splash to the main screen, whose sections it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Sections in screen order. Each is printed only when visible and is expected to contain a
     * RecyclerView.
     */
    private static final int[] SECTIONS = {R.id.recent_channels_layout, R.id.layout_cats,
            R.id.layout_best_channels, R.id.layout_film_channels, R.id.layout_boroonmarzi_channels,
            R.id.layout_music_channels};

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start(ContentServer.PORT);
        try {
            print(Device.startToMain(R.id.txt_lang_fa).get());
        } finally {
            server.stop();
        }
    }

    private static void print(MainActivity main) {
        System.out.println("== " + main.getClass().getSimpleName());
        ViewPager slider = main.findViewById(R.id.slider_view_pager);
        if (main.findViewById(R.id.layout_slider).getVisibility() == View.VISIBLE) {
            List<String> slides = new ArrayList<>();
            for (int i = 0; i < slider.getAdapter().getCount(); i++) {
                // Selecting each page makes the title view show that slide's title, so the loop
                // reads one title per page.
                slider.setCurrentItem(i);
                slides.add(((TextView) main.findViewById(R.id.txt_title_cat_slider)).getText().toString());
            }
            System.out.println("slider: " + String.join(" | ", slides));
        }
        for (int id : SECTIONS) {
            ViewGroup section = main.findViewById(id);
            if (section.getVisibility() != View.VISIBLE)
                continue;
            List<String> items = new ArrayList<>();
            // Device.items binds every adapter item, so items scrolled off screen are printed too.
            for (View item : Device.items(find(section, RecyclerView.class)))
                items.add(String.join(", ", texts(item)));
            // The section's first text, found depth first, serves as its heading.
            System.out.println(texts(section).get(0) + ": " + String.join(" | ", items));
        }
    }

    /**
     * Collects non-empty TextView texts depth first. It does not descend into RecyclerViews, so a
     * section's heading is not mixed with its items.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup && !(view instanceof RecyclerView))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
