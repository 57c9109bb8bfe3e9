/*
 * Switches the main screen from English to Persian through the menu's language item. It checks
 * that the activity is recreated and shows Persian text. The dialog opened from the menu can be
 * cancelled, unlike the first-run one.
 */
package com.zenromex.mahvarehamrah;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.dialogs.LanguageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends ServerTest {

    @Test
    public void theMenuRecreatesTheScreenInTheOtherLanguage() throws Exception {
        ActivityController<MainActivity> main = Device.startToMain(R.id.txt_lang_en);
        MainActivity english = main.get();
        english.findViewById(R.id.lMenu).performClick();
        // The menu is a popup window, so it is reached through the application's shadow rather
        // than the activity's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_language).performClick();
        Dialog dialog = Device.showingDialog();
        assertTrue(dialog instanceof LanguageDialog && shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.txt_lang_fa).performClick();
        // Runs the main looper so the recreation completes; main.get() then returns the new
        // instance.
        ShadowLooper.idleMainLooper();
        MainActivity persian = main.get();
        assertNotSame(english, persian);
        ArrayList<View> titles = new ArrayList<>();
        // Searches the whole window for the Persian section title, whatever view holds it.
        persian.getWindow().getDecorView().findViewsWithText(titles, "بهترین شبکه\u200cها", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(titles.isEmpty());
        // The slider's first slide title, now in Persian.
        assertEquals("شبکه یک", ((TextView) persian.findViewById(R.id.txt_title_cat_slider)).getText().toString());
    }
}
