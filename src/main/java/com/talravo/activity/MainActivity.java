/*
 * Single activity that swaps fragments into content_frame for three screens: the country chooser,
 * a company list and a web page. A right-side navigation drawer and the toolbar buttons choose
 * among them. onCreate binds the views, wires the drawer and the menu, B2B login and back buttons,
 * then shows a first screen chosen by the "from" extra. displayView sets the visibility of the
 * toolbar, menu icon and B2B login for the target state, then replaces the fragment. Back handling
 * pops the fragment back stack or, when it is empty, leaves or restarts the activity.
 */
package com.talravo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talravo.R;
import com.talravo.fragment.CompanyCountryFragment;
import com.talravo.fragment.CompanyListFragment;
import com.talravo.fragment.WebFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Screen codes accepted by displayView. Any other value makes it do nothing beyond looking up
     * the B2B menu item.
     */
    public static final int STATE_HOME = 0;
    public static final int STATE_CompanyCountry = 1;
    public static final int STATE_Webview = 2;

    Context mContext;
    /**
     * Static so that the static openDrawer and closeDrawer helpers can reach it; it holds the
     * drawer of the most recently created MainActivity.
     */
    private static DrawerLayout drawer;

    FragmentTransaction ft;
    FragmentManager fm;
    FrameLayout content_frame;
    NavigationView navigationView;
    TextView b2b_login_tv, back_tv,up_tv;
    ImageView menu_img, logo_image;
    Toolbar toolbar;
    RelativeLayout bg_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // mContext is assigned after this call, and only click handlers that fire later read it.
        initializeViews();
        mContext = this;

        fm = getSupportFragmentManager();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    drawer.openDrawer(Gravity.RIGHT);
                }
            }
        });
        menu_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    drawer.openDrawer(Gravity.RIGHT);
                }
            }
        });

        b2b_login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url","https://erp.rental-app.example/app/user/login");
                displayView(STATE_Webview,bundle);
            }
        });

        // The "from" extra is required here. "url" opens the web screen with no arguments. Any
        // other value, such as "login" or the empty string sent by the restart paths, opens the
        // country chooser.
        if (getIntent().getStringExtra("from").equals("url")){
            displayView(STATE_Webview,null);
        }else {
            displayView(STATE_HOME,null);
        }

        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                // The first screen is not on the back stack, so the count is 0 there.
                if (fm.getBackStackEntryCount() > 0) {
                    Log.i("MainActivity", "popping backstack");
                    fm.popBackStack();
                } else {
                    Log.i("MainActivity", "nothing on backstack, calling super");
                    // With an empty back stack the activity restarts itself with "from" set to
                    // "login", which the check above sends to the country chooser, then finishes
                    // the current instance.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("from","login");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * These act on the drawer stored by the last onCreate, so one must have run first.
     */
    public static void closeDrawer() {
        drawer.closeDrawer(Gravity.RIGHT);
    }

    public static void openDrawer() {
        drawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Popping can return from a web page that hid the menu icon and toolbar, so both are shown
        // again. With nothing to pop, the default handling closes the activity.
        if (fm.getBackStackEntryCount() > 0) {
            Log.i("MainActivity", "popping backstack");
            fm.popBackStack();
            menu_img.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            Log.i("MainActivity", "nothing on backstack, calling super");
            super.onBackPressed();
        }

    }

    /**
     * Unlike the other activities, this registers no click listeners; onCreate adds them after
     * this returns. A failed lookup is logged and leaves the later fields null.
     */
    public void initializeViews() {
        try {
            navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            drawer = findViewById(R.id.drawer_layout);
            menu_img = findViewById(R.id.menu_img);
            bg_layout = findViewById(R.id.bg_layout);
            logo_image = findViewById(R.id.logo_image);
            content_frame = findViewById(R.id.content_frame);
            back_tv = findViewById(R.id.back_tv);
            b2b_login_tv = findViewById(R.id.b2b_login_tv);
            up_tv = findViewById(R.id.up_tv);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item != null) {
                // android.R.id.home is the toolbar's navigation button, and it toggles the
                // right-side drawer the same way menu_img does.
                if (item.getItemId() == android.R.id.home) {
                    if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                        drawer.closeDrawer(Gravity.RIGHT);
                    } else {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        if (id == R.id.b2b_login) {
            Bundle bundle = new Bundle();
            bundle.putString("url","https://erp.rental-app.example/app/user/login");
            displayView(STATE_Webview,bundle);
        } else if (id == R.id.about_us) {
            Bundle bundle = new Bundle();
            bundle.putString("url","http://rental-app.example/about.html");
            displayView(STATE_Webview,bundle);
        } else if (id == R.id.partners) {
            Bundle bundle = new Bundle();
            bundle.putString("url","http://rental-app.example/partners.html");
            displayView(STATE_Webview,bundle);
        } else if (id == R.id.contacts) {
            Bundle bundle = new Bundle();
            bundle.putString("url","http://rental-app.example/contact.html");
            displayView(STATE_Webview,bundle);
        } else if (id == R.id.change_location) {
            // Restarts this activity with an empty "from", which onCreate treats as the country
            // chooser.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("from","");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        // Runs for every item, so the drawer closes after any choice, and returning true marks the
        // tapped item as selected.
        drawer.closeDrawer(Gravity.RIGHT);
        return true;
    }

    // Shows the fragment for the given state and adjusts the toolbar and B2B login visibility.
    public void displayView(int pos, Bundle bundle) {
        // Looked up on each call because every state sets whether the drawer's B2B login entry is
        // visible.
        MenuItem b2bLoginItem = navigationView.getMenu().findItem(R.id.b2b_login);
        if (pos == STATE_HOME) {
            menu_img.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            b2b_login_tv.setVisibility(View.INVISIBLE);
            b2bLoginItem.setVisible(false);
            ft = fm.beginTransaction();
            ft.replace(R.id.content_frame, new CompanyCountryFragment(), "home");
            // On launch content_frame is empty, so the back stack count stays 0. Showing HOME
            // later from a web page pushes one entry, so Back returns to that page.
            if (fm.findFragmentById(R.id.content_frame) != null) ft.addToBackStack(null);
            ft.commit();
        } else if (pos == STATE_CompanyCountry) {
            menu_img.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            if (bundle != null) {
                // The bundle must carry a "from" string. LITHUANIA switches the three toolbar
                // labels to Lithuanian, and any other value restores the English ones.
                if (bundle.getString("from").equals("LITHUANIA")) {
                    b2b_login_tv.setText("B2B prisijungimas");
                    back_tv.setText("Grįžti");
                    up_tv.setText("Į viršų");
                } else {
                    b2b_login_tv.setText("B2B LOGIN");
                    back_tv.setText("BACK");
                    up_tv.setText("UP");
                }
            } else {
                b2b_login_tv.setVisibility(View.INVISIBLE);
                b2bLoginItem.setVisible(false);
            }
            b2b_login_tv.setVisibility(View.INVISIBLE);
            b2bLoginItem.setVisible(false);
            ft = fm.beginTransaction();
            CompanyListFragment companyListFragment = new CompanyListFragment();
            companyListFragment.setArguments(bundle);
            ft.replace(R.id.content_frame, companyListFragment, "STATE_CompanyCountry");
            // Always pushed, unlike the other two states, so Back from a company list returns to
            // the screen shown before it.
            ft.addToBackStack(null);
            ft.commit();
        } else if (pos == STATE_Webview) {
            if (bundle != null) {
                // Only this exact address shows the B2B login button and menu entry and hides the
                // menu icon and toolbar. Every other address hides the login and shows both bars.
                if (bundle.getString("url").equals("www.rental-lt-one.example")) {
                    b2b_login_tv.setVisibility(View.VISIBLE);
                    b2bLoginItem.setVisible(true);

                    menu_img.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                } else {
                    b2b_login_tv.setVisibility(View.INVISIBLE);
                    b2bLoginItem.setVisible(false);
                    menu_img.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                }
            } else {
                // With no bundle, the menu icon and toolbar keep whatever visibility the previous
                // state left.
                b2b_login_tv.setVisibility(View.INVISIBLE);
                b2bLoginItem.setVisible(false);
            }
            ft = fm.beginTransaction();
            WebFragment webFragment = new WebFragment();
            // A null bundle becomes null arguments, which is what the start path with "from" equal
            // to "url" sends.
            webFragment.setArguments(bundle);

            ft.replace(R.id.content_frame, webFragment, "web_fragment");
            if (fm.findFragmentById(R.id.content_frame) != null) ft.addToBackStack(null);
            ft.commit();
        }
    }
}
