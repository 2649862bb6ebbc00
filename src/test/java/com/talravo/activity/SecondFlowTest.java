/*
 * Checks the separate activity-based flow: HomeActivity starts CompanyListActivity with a country
 * key, and that activity starts WebPageActivity with a partner URL. Robolectric only records
 * started activities, so each step is checked through the recorded intent, and the next activity
 * is built directly with start(). assertReturnsHome() is the shared check for menu icons that
 * return to HomeActivity.
 */
package com.talravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.talravo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The second flow: HomeActivity, CompanyListActivity and WebPageActivity. */
@RunWith(RobolectricTestRunner.class)
public class SecondFlowTest {

    static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        // setup() runs create, start and resume, so the returned activity has its views bound and
        // its first load done.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the oldest recorded intent and removes it, giving null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The menu icon goes back to the HomeActivity below instead of stacking a new one. */
    private static void assertReturnsHome(Intent next) {
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking ignores any extra flags, but all three named flags must be set.
        assertEquals(flags, next.getFlags() & flags);
    }

    @Test
    public void homeOpensCompanyListForCountry() {
        // Started with no extras, so the country picker gets no "from".
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = clickAndGetStarted(home, R.id.CZECH_REPUBLIC_tv);
        assertEquals(CompanyListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CZECH_REPUBLIC", next.getStringExtra("from"));
    }

    @Test
    public void companyListShowsLogosAndOpensPartner() {
        CompanyListActivity list = start(CompanyListActivity.class, "from", "LITHUANIA");
        assertEquals(View.VISIBLE, list.findViewById(R.id.logo3_lay).getVisibility());
        assertEquals(R.drawable.pastolis,
                shadowOf(((ImageView) list.findViewById(R.id.logo3_img)).getDrawable()).getCreatedFromResId());
        Intent next = clickAndGetStarted(list, R.id.logo3_lay);
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("www.partner-lithuania3.example", next.getStringExtra("url"));

        // Russia hides the first entry. This throwaway activity is not used further.
        assertEquals(View.GONE, start(CompanyListActivity.class, "from", "RUSSIA").findViewById(R.id.logo1_lay).getVisibility());
        // list is still the Lithuanian activity from the top of the scenario.
        assertReturnsHome(clickAndGetStarted(list, R.id.menu_img));
        list.findViewById(R.id.back_tv).performClick();
        // Its back label finishes the activity instead of starting another one.
        assertTrue(list.isFinishing());
    }

    @Test
    public void webPageLoadsFollowsLinksAndShowsProgress() {
        WebPageActivity page = start(WebPageActivity.class, "url", "www.partner-poland.example");
        WebView web = page.findViewById(R.id.webView1);
        assertEquals("http://www.partner-poland.example", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.partner-poland.example/b"));
        assertEquals("http://www.partner-poland.example/b", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        // The title shows "Loading..." below 100 and returns to the app name at 100.
        assertEquals("Loading...", page.getTitle().toString());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(page.getString(R.string.app_name), page.getTitle().toString());

        web.scrollTo(0, 300);
        page.findViewById(R.id.up_tv).performClick();
        assertEquals(0, web.getScrollY());
        assertReturnsHome(clickAndGetStarted(page, R.id.menu_img));
    }

    @Test
    public void webPageOfflineShowsErrorAndBackCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before start() because WebPageActivity checks the network when it is created. The
        // result is no load and a toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebPageActivity page = start(WebPageActivity.class, "url", "www.partner-poland.example");
        assertNull(shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.back_tv).performClick();
        assertTrue(page.isFinishing());
    }
}
