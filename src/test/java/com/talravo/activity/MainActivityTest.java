/*
 * Drives MainActivity through the country picker, company list, web page, drawer and back
 * navigation. Every scenario starts with launch() and no saved URL, so CompanyCountryFragment is
 * on screen first. click() drains the main looper after each tap, so fragment replacements and
 * posted work finish before the asserts. inFragment() and loaded() always look inside the fragment
 * that content_frame holds at that moment.
 */
package com.talravo.activity;

import static com.talravo.activity.LauncherActivityTest.launch;
import static com.talravo.activity.LauncherActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talravo.R;
import com.talravo.fragment.CompanyCountryFragment;
import com.talravo.fragment.CompanyListFragment;
import com.talravo.fragment.WebFragment;
import com.talravo.utility.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main flow through MainActivity and its fragments. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void click(View view) {
        view.performClick();
        // Without idling, a replacement fragment committed by the click would not yet be attached.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View inFragment(MainActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    private static MainActivity openCountry(int labelId) {
        MainActivity activity = launch();
        click(inFragment(activity, labelId));
        return activity;
    }

    private static String loaded(MainActivity activity) {
        // Null when the WebView never loaded anything, which the offline scenario depends on.
        return shadowOf((WebView) inFragment(activity, R.id.webView1)).getLastLoadedUrl();
    }

    /** Draws frames until the drawer's animation ends. */
    private static void settle(MainActivity activity) {
        // DrawerLayout moves its slide forward while the view is drawn, so idling the looper alone
        // would leave the drawer mid-animation. Each pass advances time and then draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give about 0.96 s of clock time for the open or close to finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void eachCountryOpensItsCompanyList() {
        // Parallel arrays: labels[i] is the picker label and keys[i] the "from" argument the list
        // fragment must receive.
        int[] labels = {R.id.ESTONIA_tv, R.id.RUSSIA_tv, R.id.UKRAINE_tv, R.id.LATVIA_tv, R.id.LITHUANIA_tv,
                R.id.POLAND_tv, R.id.CZECH_REPUBLIC_tv};
        String[] keys = {"ESTONIA", "RUSSIA", "UKRAINE", "LATVIA", "LITHUANIA", "POLAND", "CZECH_REPUBLIC"};
        for (int i = 0; i < labels.length; i++) {
            // A fresh launch on each pass, so every country is picked from a new country picker.
            Fragment list = shown(openCountry(labels[i]));
            assertTrue(list instanceof CompanyListFragment);
            assertEquals(keys[i], list.getArguments().getString("from"));
        }
    }

    @Test
    public void companyListShowsEntriesInCapitals() {
        MainActivity activity = openCountry(R.id.LITHUANIA_tv);
        // Lithuanian entries come out in upper case, including letters such as Į and Ė, and the
        // back label is also in Lithuanian.
        assertEquals("ĮRANGA DARBUI AUKŠTYJE", ((TextView) inFragment(activity, R.id.logo1_tv)).getText().toString());
        assertEquals("MODULINIAI-RĖMINIAI PASTOLIAI", ((TextView) inFragment(activity, R.id.logo3_tv)).getText().toString());
        assertEquals(R.drawable.irankis,
                shadowOf(((ImageView) inFragment(activity, R.id.logo2_img)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, inFragment(activity, R.id.logo3_lay).getVisibility());
        assertEquals("Grįžti", activity.back_tv.getText().toString());

        // Poland has no second entry, and its back label stays in English.
        activity = openCountry(R.id.POLAND_tv);
        assertEquals("SPRZĘT DO PRAC WYSOKOŚCIOWYCH", ((TextView) inFragment(activity, R.id.logo1_tv)).getText().toString());
        assertEquals(View.GONE, inFragment(activity, R.id.logo2_lay).getVisibility());
        assertEquals("BACK", activity.back_tv.getText().toString());
    }

    @Test
    public void openingCompanySavesAndLoadsItsUrl() {
        MainActivity activity = openCountry(R.id.LITHUANIA_tv);
        click(inFragment(activity, R.id.logo2_lay));
        assertTrue(shown(activity) instanceof WebFragment);
        assertEquals("www.rental-lt-two.example", SessionManager.getLastURL(activity));
        assertEquals("http://www.rental-lt-two.example", loaded(activity));

        WebView web = (WebView) inFragment(activity, R.id.webView1);
        ProgressBar bar = (ProgressBar) inFragment(activity, R.id.progressBar);
        // Progress below 100 keeps the bar visible. Reaching 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // Returning true means the WebView's default handling is skipped, and the link is loaded
        // into the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.rental-lt-two.example/a"));
        assertEquals("http://www.rental-lt-two.example/a", loaded(activity));
    }

    @Test
    public void offlineLoadsNothingAndShowsError() {
        MainActivity activity = openCountry(R.id.ESTONIA_tv);
        // With no active network, tapping a partner must neither load a page nor fail silently.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(inFragment(activity, R.id.logo1_lay));
        assertNull(loaded(activity));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webButtonsScrollUpAndRestartHome() {
        MainActivity activity = openCountry(R.id.ESTONIA_tv);
        click(inFragment(activity, R.id.logo1_lay));
        WebView web = (WebView) inFragment(activity, R.id.webView1);
        // Scrolled away from the top so the up button has something to undo.
        web.scrollTo(0, 500);
        click(inFragment(activity, R.id.up_tv));
        assertEquals(0, web.getScrollY());

        // The web page's menu icon starts MainActivity again with an empty "from", which is
        // neither "login" nor "url", and finishes this one.
        click(inFragment(activity, R.id.menu_img));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOpensClosesAndNavigates() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The same icon opens and closes the right-hand drawer.
        click(activity.menu_img);
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        click(activity.menu_img);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));

        Menu menu = activity.navigationView.getMenu();
        // Fires the navigation listener as if the item were tapped. The partners item loads a
        // fixed page.
        menu.performIdentifierAction(R.id.partners, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://rental-app.example/partners.html", loaded(activity));
        menu.performIdentifierAction(R.id.change_location, 0);
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLithuanianPartnerShowsB2bLogin() {
        MainActivity activity = openCountry(R.id.LITHUANIA_tv);
        // Only the first Lithuanian partner shows the B2B login. It also hides the toolbar and
        // menu icon.
        click(inFragment(activity, R.id.logo1_lay));
        assertEquals(View.VISIBLE, activity.b2b_login_tv.getVisibility());
        assertTrue(activity.navigationView.getMenu().findItem(R.id.b2b_login).isVisible());
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals(View.GONE, activity.menu_img.getVisibility());

        click(activity.b2b_login_tv);
        assertEquals("https://erp.rental-app.example/app/user/login", loaded(activity));
        // Back from the login page restores the toolbar and menu icon.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.menu_img.getVisibility());
    }

    @Test
    public void backPopsThenRestartsHome() {
        MainActivity activity = openCountry(R.id.LATVIA_tv);
        // The first back only pops the company list, so the activity stays open on the picker.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof CompanyCountryFragment);
        assertFalse(activity.isFinishing());
        click(activity.back_tv);
        // The back label restarts in the "login" state rather than popping.
        assertEquals("login", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
        assertTrue(activity.isFinishing());

        activity = launch();
        // With nothing left to pop, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webStateWithoutSavedUrlStillOpens() {
        // Asks for the web state with no saved URL. A WebFragment must still appear.
        MainActivity activity = SecondFlowTest.start(MainActivity.class, "from", "url");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof WebFragment);
    }
}
