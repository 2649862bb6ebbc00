/*
 * Static helpers used across the screens: string tidying, a blank check, and a connectivity test
 * paired with the toast shown when it fails.
 */
package com.talravo.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class UtilMethod {

    /**
     * Upper-cases the first letter and lower-cases the rest.
     */
    public static String capitalizeFirst(String text) {
        // Needs at least one character, since substring(0, 1) on an empty string throws. Both case
        // changes use the default locale, so "zAŘÍZENÍ" becomes "Zařízení".
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    public static boolean isStringNullOrBlank(String text) {
        // trim() strips only characters up to U+0020, so " \t" counts as blank but a string of
        // non-breaking spaces does not.
        return text == null || text.trim().isEmpty();
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo() gives null when there is no active network, so null is checked
        // before isConnected().
        return info != null && info.isConnected();
    }

    public static void showNetworkError(Context context) {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
    }
}
