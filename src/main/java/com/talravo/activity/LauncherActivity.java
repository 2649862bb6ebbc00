/*
 * Picks MainActivity's starting state from the saved last URL, passes it as the "from" extra, then
 * finishes so that only MainActivity stays on the back stack.
 */
package com.talravo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talravo.utility.SessionManager;
import com.talravo.utility.UtilMethod;

/**
 * Launcher entry. Opens MainActivity on the web state when a last URL is saved, else on the home
 * state.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        // A null or blank saved URL gives "login". Any other value gives "url", even if it has
        // spaces around it.
        intent.putExtra("from", UtilMethod.isStringNullOrBlank(SessionManager.getLastURL(this)) ? "login" : "url");
        startActivity(intent);
        finish();
    }
}
