/*
 * Robolectric tests that start the app the way the launcher does and check which fragment
 * MainActivity shows, with and without a saved last URL. The launcher only records the
 * MainActivity intent it asks for, so launch() builds that activity by hand from the recorded
 * intent. launch() and shown() are shared with MainActivityTest.
 */
package com.talravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.talravo.R;
import com.talravo.fragment.CompanyCountryFragment;
import com.talravo.fragment.WebFragment;
import com.talravo.utility.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app started as the launcher starts it. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Starts the launcher activity from its MAIN intent, then the MainActivity it asks for. */
    static MainActivity launch() {
        // The MAIN/LAUNCHER intent comes from the manifest, so this also checks that the
        // manifest's entry point is LauncherActivity.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talravo");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        assertTrue(launcher.isFinishing());
        // Robolectric records started activities instead of running them. This intent carries the
        // "from" extra the launcher chose.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Drains posted work so MainActivity's fragment transaction is committed before the caller
        // looks for the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Whatever content_frame holds at call time, so the result changes after each navigation.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void withoutSavedUrlOpensCountryPicker() {
        MainActivity activity = launch();
        assertEquals("login", activity.getIntent().getStringExtra("from"));
        assertTrue(shown(activity) instanceof CompanyCountryFragment);
    }

    @Test
    public void withSavedUrlOpensWebFragmentOnIt() {
        // Saved before launch() because LauncherActivity reads it in onCreate. Each Robolectric
        // test gets a fresh application, so the other test sees no saved URL.
        SessionManager.saveLastURL(RuntimeEnvironment.getApplication(), "www.rental-lv.example");
        MainActivity activity = launch();
        assertEquals("url", activity.getIntent().getStringExtra("from"));
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof WebFragment);
        WebView web = fragment.getView().findViewById(R.id.webView1);
        assertEquals("http://www.rental-lv.example", shadowOf(web).getLastLoadedUrl());
    }
}
