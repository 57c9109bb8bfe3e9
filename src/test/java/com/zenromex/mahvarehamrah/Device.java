package com.zenromex.mahvarehamrah;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;



import com.zenromex.mahvarehamrah.activities.MainActivity;
import com.zenromex.mahvarehamrah.dialogs.LanguageDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
