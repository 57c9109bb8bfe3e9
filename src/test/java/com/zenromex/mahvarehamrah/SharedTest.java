/*
 * Checks Shared's list rules on the application's storage, with no server. The recent list ignores
 * a channel already in it and keeps only the ten latest. The catalog step counts channels per
 * category, picks best channels by stars, and joins each channel's category names in both
 * languages.
 */
package com.zenromex.mahvarehamrah;

import com.zenromex.mahvarehamrah.entities.Category;
import com.zenromex.mahvarehamrah.entities.Channel;
import com.zenromex.mahvarehamrah.utils.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedTest {
    private final Shared shared = new Shared(RuntimeEnvironment.getApplication());

    @Test
    public void recentChannelsSkipRepeatsAndKeepTheLastTen() {
        shared.initial_recent_channel(channel(1, "Ava", "1", "0"));
        shared.initial_recent_channel(channel(1, "Other", "1", "0"));
        // A repeated id and a name differing only in case both count as repeats, so only the first
        // entry stays.
        shared.initial_recent_channel(channel(2, "AVA", "1", "0"));
        assertEquals(Arrays.asList(1), ids(shared.get_recent_channels()));
        // Ids 2 to 11 would make eleven entries, so the oldest, id 1, is dropped and ten remain in
        // insertion order.
        for (int id = 2; id <= 11; id++)
            shared.initial_recent_channel(channel(id, "C" + id, "1", "0"));
        assertEquals(IntStream.rangeClosed(2, 11).boxed().collect(Collectors.toList()), ids(shared.get_recent_channels()));
    }

    @Test
    public void catalogDerivesCountsBestChannelsAndCategoryNames() {
        shared.set_cats_list(new ArrayList<>(Arrays.asList(cat(1, "Akhbar", "News"), cat(2, "Varzesh", "Sports"), cat(10, "Film", "Movies"), cat(7, "Kudak", "Kids"))));
        // The category field holds comma-separated category ids, and stars are strings, so both
        // "5" and "5.0" occur.
        shared.set_channels_list(new ArrayList<>(Arrays.asList(channel(1, "A", "1,2", "5"), channel(2, "B", "2", "4"), channel(3, "C", "10", "5.0"))));
        shared.update_cats_list();
        shared.set_best_channels_list();
        // Counts follow category order: id 1 is in A; id 2 is in A and B; id 10 is in C; id 7 is
        // in none.
        assertEquals(Arrays.asList(1, 2, 1, 0), shared.getCats().stream().map(Category::getCount_channels).collect(Collectors.toList()));
        // Only channel 1 is picked; channel 3, whose stars read "5.0", is not.
        assertEquals(Arrays.asList(1), ids(shared.get_best_channels()));
        assertEquals(Arrays.asList(1), ids(shared.get_channel_by_id("1")));
        // The argument is a category id: category 2 holds channels 1 and 2.
        assertEquals(Arrays.asList(1, 2), ids(shared.get_channel_by_id("2")));
        Channel a = shared.getChannels().get(0);
        // Names come from the category list in the order of the channel's ids "1,2" and are joined
        // with "- ", one field per language.
        assertEquals("Akhbar- Varzesh", a.getCategory_names_());
        assertEquals("News- Sports", a.getCategory_names_en_());
    }

    private static Channel channel(int id, String name, String cats, String stars) {
        Channel channel = new Channel();
        channel.setChannel_id(id);
        channel.setChannel_name(name);
        channel.setCategory_name(cats);
        channel.setStars(stars);
        return channel;
    }

    private static Category cat(int id, String name, String nameEn) {
        Category cat = new Category();
        cat.setCategory_id(id);
        cat.setCategory_name(name);
        cat.setCategory_name_en(nameEn);
        return cat;
    }

    private static List<Integer> ids(List<Channel> channels) {
        return channels.stream().map(Channel::getChannel_id).collect(Collectors.toList());
    }
}
