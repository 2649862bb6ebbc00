/*
 * Holds the preferences file name, fixed device-type and city-id strings, and a SharedPreferences
 * handle that SessionManager assigns.
 */
package com.talravo.utility;

import android.content.SharedPreferences;

public class AppConstents {
    public static final String LOGEDIN_USER_DATA = "usersharedpref";
    public static final String user_device_type = "1";
    public static final String user_city_id = "1";
    public static SharedPreferences SHARED_PREFERENCE ;
}
