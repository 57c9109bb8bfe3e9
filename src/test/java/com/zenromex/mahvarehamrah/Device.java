package com.zenromex.mahvarehamrah;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.dialogs.LanguageDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone does around the app in tests and in the start command: it runs the main looper
 * while the content server answers, and starts the app from its launcher.
 */
public final class Device {

    /**
     * Runs the main looper, moving its clock on, until the condition holds; the server and Picasso
     * answer on their own threads in real time.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Creates the manifest's content providers, as the phone does when the app's process starts;
     * Robolectric creates them only when first asked for.
     */
    public static void boot() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(BuildConfig.APPLICATION_ID + ".com.squareup.picasso").close();
    }

    /**
     * Starts the activity that the launcher intent names, as the home screen would.
     */
    public static Activity launch() throws ClassNotFoundException {
        boot();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Each item of the list as its adapter binds it, the ones off screen too.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<View> items(RecyclerView recycler) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<View> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            items.add(holder.itemView);
        }
        return items;
    }

    /**
     * The text of the view with that id in each item of the list.
     */
    public static List<String> texts(RecyclerView recycler, int textId) {
        List<String> texts = new ArrayList<>();
        for (View item : items(recycler))
            texts.add(((TextView) item.findViewById(textId)).getText().toString());
        return texts;
    }

    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Answers the first-run language dialog when it shows.
     */
    public static void chooseLanguage(int languageViewId) {
        waitFor(() -> showingDialog() instanceof LanguageDialog);
        showingDialog().findViewById(languageViewId).performClick();
    }

    /**
     * From the launcher through the splash, answering its language dialog, to the main screen.
     */
    public static ActivityController<MainActivity> startToMain(int languageViewId) throws ClassNotFoundException {
        Activity splash = launch();
        chooseLanguage(languageViewId);
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup();
    }

    /**
     * The activity that the given one starts next, once it has started one.
     */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
