/*
 * Stores and reads three string values (user id, last URL and status) in the private preferences
 * file named by AppConstents.LOGEDIN_USER_DATA. Every method first reloads that file into the
 * shared static AppConstents.SHARED_PREFERENCE, so no setup call is needed beforehand, and then
 * reads or writes one key; clearSessionData wipes the whole file.
 */
package com.talravo.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    public static void saveUserId(Context context,String userID){
        AppConstents.SHARED_PREFERENCE=context.getSharedPreferences(AppConstents.LOGEDIN_USER_DATA,Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor =AppConstents.SHARED_PREFERENCE.edit();
        myEditor.putString("user_id",userID);
        // commit blocks until the value is written to disk, unlike apply.
        myEditor.commit();
    }

    /**
     * Returns null when no id has been saved or after clearSessionData.
     */
    public static String getUserId(Context context){
        AppConstents.SHARED_PREFERENCE=context.getSharedPreferences(AppConstents.LOGEDIN_USER_DATA,Context.MODE_PRIVATE);
        return AppConstents.SHARED_PREFERENCE.getString("user_id",null);
    }


    public static void saveLastURL(Context context, String lastUrl){
        AppConstents.SHARED_PREFERENCE=context.getSharedPreferences(AppConstents.LOGEDIN_USER_DATA,Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor =AppConstents.SHARED_PREFERENCE.edit();
        myEditor.putString("LastURL",lastUrl);
        myEditor.commit();
    }

    public static String getLastURL(Context context){
        AppConstents.SHARED_PREFERENCE=context.getSharedPreferences(AppConstents.LOGEDIN_USER_DATA,Context.MODE_PRIVATE);
        return AppConstents.SHARED_PREFERENCE.getString("LastURL",null);
    }


    public static void saveUserStatus(Context context,String userStatus){
        AppConstents.SHARED_PREFERENCE=context.getSharedPreferences(AppConstents.LOGEDIN_USER_DATA,Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor =AppConstents.SHARED_PREFERENCE.edit();
        myEditor.putString("status",userStatus);
        myEditor.commit();
    }

    public static String getUserStatus(Context context){
        AppConstents.SHARED_PREFERENCE=context.getSharedPreferences(AppConstents.LOGEDIN_USER_DATA,Context.MODE_PRIVATE);
        return AppConstents.SHARED_PREFERENCE.getString("status",null);
    }

    /**
     * Removes every key in the file, so user id, last URL and status all read back as null
     * afterward.
     */
    public static void clearSessionData(Context context){
        AppConstents.SHARED_PREFERENCE=context.getSharedPreferences(AppConstents.LOGEDIN_USER_DATA,Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor =AppConstents.SHARED_PREFERENCE.edit();
        myEditor.clear();
        myEditor.commit();
    }
}
