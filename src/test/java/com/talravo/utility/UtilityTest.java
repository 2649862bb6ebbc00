/*
 * Unit checks for the shared helpers: SessionManager's save, read and clear round trip, the bold
 * bundled font CustomBT applies when inflated from a layout, UtilMethod's string rules, and the
 * network test against Robolectric's connectivity shadow. Each scenario gets a fresh application,
 * so saved values and network state do not leak between them.
 */
package com.talravo.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;

import com.talravo.R;
import com.talravo.customview.CustomBT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowNetworkInfo;

/** SessionManager, CustomBT and the rules of UtilMethod. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * The application context reaches the same preferences and connectivity service that the
     * activities use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionSavesReadsAndClears() {
        SessionManager.saveUserId(context, "42");
        SessionManager.saveLastURL(context, "www.rental-pl.example");
        SessionManager.saveUserStatus(context, "active");
        assertEquals("42", SessionManager.getUserId(context));
        assertEquals("www.rental-pl.example", SessionManager.getLastURL(context));
        assertEquals("active", SessionManager.getUserStatus(context));
        // After clearing, every getter gives null rather than an empty string.
        SessionManager.clearSessionData(context);
        assertNull(SessionManager.getUserId(context));
        assertNull(SessionManager.getLastURL(context));
        assertNull(SessionManager.getUserStatus(context));
    }

    @Test
    public void customBtDrawsBundledFontBoldInLayouts() {
        // Inflating a real layout checks that the font is applied when CustomBT is built from XML
        // attributes.
        View up = LayoutInflater.from(context).inflate(R.layout.activity_webpage, null).findViewById(R.id.up_tv);
        Typeface typeface = ((CustomBT) up).getTypeface();
        assertEquals(Typeface.BOLD, typeface.getStyle());
        // The legacy Typeface shadow records the asset path it was created from, so the family
        // name is that path.
        assertEquals("fonts/calibri.ttf", ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName());
    }

    @Test
    public void stringRules() {
        // Only the first letter stays upper, and non-ASCII letters are case-mapped as well.
        assertEquals("Zařízení pro práci", UtilMethod.capitalizeFirst("zAŘÍZENÍ PRO PRÁCI"));
        assertTrue(UtilMethod.isStringNullOrBlank(null));
        // A tab is trimmed like a space.
        assertTrue(UtilMethod.isStringNullOrBlank(" \t"));
        // Spaces around a real character still count as not blank.
        assertFalse(UtilMethod.isStringNullOrBlank(" a "));
    }

    @Test
    public void networkNeedsConnectedActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts each scenario with a connected active network.
        assertTrue(UtilMethod.isNetworkAvailable(context));
        // A network that exists but is disconnected still counts as unavailable.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(UtilMethod.isNetworkAvailable(context));
        // No active network at all also counts as unavailable.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(UtilMethod.isNetworkAvailable(context));
    }
}
