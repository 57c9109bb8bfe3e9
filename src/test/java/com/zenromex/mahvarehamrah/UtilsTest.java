/*
 * Robolectric tests that Utils parsers answer non-JSON input with empty lists or an AppInfo whose
 * four ad ids are null, and that getDecryptResult answers empty, plain-JSON, HTML and Base64 input
 * with an empty string once both key parts are stored.
 */
package com.zenromex.mahvarehamrah;

import android.content.Context;

import com.zenromex.mahvarehamrah.entities.AppInfo;
import com.zenromex.mahvarehamrah.utils.Shared;
import com.zenromex.mahvarehamrah.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void parsersGiveNothingForBadInput() {
        // Empty text, the literal null and an HTML error page must each give empty category and
        // channel lists.
        for (String bad : new String[]{"", "null", "<html>502</html>"}) {
            assertTrue(Utils.parseJsonCategories(bad, app).isEmpty());
            assertTrue(Utils.parseJsonChannels(bad).isEmpty());
        }
        assertTrue(Utils.parseJsonSliderContent("<html>502</html>").isEmpty());
        // The result is dereferenced, so a null AppInfo fails here rather than passing.
        AppInfo info = Utils._parseAppInfo("<html>502</html>");
        assertNull(info.getAdmob_appid());
        assertNull(info.getAdmob_banner());
        assertNull(info.getAdmob_fullscreen_banner());
        assertNull(info.getAdmob_dialog_banner());
    }

    @Test
    public void decryptGivesEmptyForWhatIsNotEncrypted() {
        Shared shared = new Shared(app);
        // Both key parts go into Shared before any decrypt call.
        shared.set_string_value(Utils.part_one, "3r3wegw/");
        shared.set_string_value(Utils.part_two, "32$@#$@#");
        for (String bad : new String[]{"", "[{\"category_id\": 2}]", "<html>502</html>", "AAAAAAAAAAAAAAAAAAAAAA=="})
            assertEquals("", Utils.getDecryptResult(bad, app));
    }
}
