/*
 * Home screen with one label per country. Tapping a label opens CompanyListActivity with the
 * country's key in the "from" extra, and that activity uses the key to choose which partner logos
 * to show. onCreate inflates the layout, and initializeViews binds the views and points every
 * click listener at onClick, which dispatches on the view id.
 */
package com.talravo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talravo.R;

public class HomeActivity extends Activity implements View.OnClickListener {

    /**
     * Used to build intents in onClick; it is assigned in onCreate before any click can arrive.
     */
    Context mContext;
    ImageView menu_img;
    TextView b2b_login_tv,back_tv,up_tv,ESTONIA_tv,RUSSIA_tv,UKRAINE_tv,LATVIA_tv,LITHUANIA_tv,POLAND_tv,CZECH_REPUBLIC_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext = this;
        initializeViews();

    }

    /**
     * Runs after setContentView so findViewById can find the views. If any lookup returns null,
     * the exception is logged and the listeners after that point stay unregistered.
     */
    public void initializeViews() {
        try {
            ESTONIA_tv = findViewById(R.id.ESTONIA_tv);
            RUSSIA_tv = findViewById(R.id.RUSSIA_tv);
            UKRAINE_tv = findViewById(R.id.UKRAINE_tv);
            LATVIA_tv = findViewById(R.id.LATVIA_tv);
            LITHUANIA_tv = findViewById(R.id.LITHUANIA_tv);
            POLAND_tv = findViewById(R.id.POLAND_tv);
            CZECH_REPUBLIC_tv = findViewById(R.id.CZECH_REPUBLIC_tv);
            back_tv = findViewById(R.id.back_tv);
            b2b_login_tv = findViewById(R.id.b2b_login_tv);
            up_tv = findViewById(R.id.up_tv);
            menu_img = findViewById(R.id.menu_img);
            ESTONIA_tv.setOnClickListener(this);
            RUSSIA_tv.setOnClickListener(this);
            UKRAINE_tv.setOnClickListener(this);
            LATVIA_tv.setOnClickListener(this);
            LITHUANIA_tv.setOnClickListener(this);
            POLAND_tv.setOnClickListener(this);
            CZECH_REPUBLIC_tv.setOnClickListener(this);
            back_tv.setOnClickListener(this);
            b2b_login_tv.setOnClickListener(this);
            up_tv.setOnClickListener(this);
            menu_img.setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_tv) {
        } else if (id == R.id.b2b_login_tv) {
        } else if (id == R.id.ESTONIA_tv) {
            // These key strings must match the checks in CompanyListActivity.onCreate exactly,
            // including case and the underscore in CZECH_REPUBLIC.
            Intent intent = new Intent(mContext,CompanyListActivity.class);
            intent.putExtra("from","ESTONIA");
            startActivity(intent);
        }else if (id == R.id.RUSSIA_tv) {
            // CompanyListActivity has no branch for this key, so the list opens with its layout's
            // default logos and no addresses.
            Intent intent = new Intent(mContext,CompanyListActivity.class);
            intent.putExtra("from","RUSSIA");
            startActivity(intent);
        }else if (id == R.id.UKRAINE_tv) {
            Intent intent = new Intent(mContext,CompanyListActivity.class);
            intent.putExtra("from","UKRAINE");
            startActivity(intent);
        }else if (id == R.id.LATVIA_tv) {
            Intent intent = new Intent(mContext,CompanyListActivity.class);
            intent.putExtra("from","LATVIA");
            startActivity(intent);
        }else if (id == R.id.LITHUANIA_tv) {
            Intent intent = new Intent(mContext,CompanyListActivity.class);
            intent.putExtra("from","LITHUANIA");
            startActivity(intent);
        }else if (id == R.id.POLAND_tv) {
            Intent intent = new Intent(mContext,CompanyListActivity.class);
            intent.putExtra("from","POLAND");
            startActivity(intent);
        }else if (id == R.id.CZECH_REPUBLIC_tv) {
            Intent intent = new Intent(mContext,CompanyListActivity.class);
            intent.putExtra("from","CZECH_REPUBLIC");
            startActivity(intent);
        }
        else if (id == R.id.up_tv) {

        } else if (id == R.id.menu_img) {

        }
    }
}
