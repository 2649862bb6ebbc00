/*
 * Shows up to three partner logos for the country named by the "from" intent extra, and opens the
 * matching web address in WebPageActivity when a logo is tapped. onCreate inflates the layout and
 * has initializeViews bind the views and route every click to onClick. It then picks logos and
 * addresses from the extra. onClick later reads url1 to url3, so the addresses set in onCreate are
 * the state the two methods share.
 */
package com.talravo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talravo.R;

public class CompanyListActivity extends Activity implements View.OnClickListener {

    Context mContext;
    LinearLayout logo1_lay, logo2_lay, logo3_lay;
    ImageView logo1_img, logo2_img, logo3_img, menu_img;
    TextView logo1_tv, logo2_tv, logo3_tv, back_tv, b2b_login_tv, up_tv;
    String url1,url2;
    String url3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companylist);
        mContext=this;
        initializeViews();
        // The extra is required, since equals is called on it directly and a launch without "from"
        // throws NullPointerException here. Values that HomeActivity sends with no branch below,
        // such as RUSSIA or UKRAINE, leave the layout's own visibility and the unset addresses as
        // they are.
        String from = getIntent().getStringExtra("from");
        if (from.equals("ESTONIA")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            logo1_img.setImageResource(R.drawable.tornid);
            url1 = "www.partner-estonia.example";
        } else if (from.equals("LATVIA")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            logo1_img.setImageResource(R.drawable.atrais);
            url1 = "www.partner-latvia.example";
        } else if (from.equals("LITHUANIA")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.VISIBLE);
            logo3_lay.setVisibility(View.VISIBLE);
            logo1_img.setImageResource(R.drawable.bokstelis);
            logo2_img.setImageResource(R.drawable.irankis);
            logo3_img.setImageResource(R.drawable.pastolis);
            url1 = "www.partner-lithuania1.example";
            url2 = "www.partner-lithuania2.example";
            url3 = "www.partner-lithuania3.example";
        } else if (from.equals("POLAND")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            logo1_img.setImageResource(R.drawable.podesty);
            url1 = "www.partner-poland.example";
        } else if (from.equals("CZECH_REPUBLIC")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            logo1_img.setImageResource(R.drawable.rpvz);
            url1 = "www.partner-czech.example";
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. If a
     * lookup fails, the catch logs it and the fields and listeners after that point stay unset.
     */
    public void initializeViews() {
        try {
            logo1_lay = findViewById(R.id.logo1_lay);
            logo2_lay = findViewById(R.id.logo2_lay);
            logo3_lay = findViewById(R.id.logo3_lay);
            logo1_img = findViewById(R.id.logo1_img);
            logo2_img = findViewById(R.id.logo2_img);
            logo3_img = findViewById(R.id.logo3_img);
            logo1_tv = findViewById(R.id.logo1_tv);
            logo2_tv = findViewById(R.id.logo2_tv);
            logo3_tv = findViewById(R.id.logo3_tv);
            back_tv = findViewById(R.id.back_tv);
            b2b_login_tv = findViewById(R.id.b2b_login_tv);
            up_tv = findViewById(R.id.up_tv);
            menu_img = findViewById(R.id.menu_img);
            logo1_lay.setOnClickListener(this);
            logo2_lay.setOnClickListener(this);
            logo3_lay.setOnClickListener(this);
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
        // Every bound view shares this one listener, so the view id decides the action.
        int id = v.getId();
        // Each logo passes its address under the "url" key, which WebPageActivity reads.
        if (id == R.id.logo1_lay) {
            Intent intent = new Intent(mContext, WebPageActivity.class);
            intent.putExtra("url", url1);
            startActivity(intent);
        } else if (id == R.id.logo2_lay) {
            Intent intent = new Intent(mContext, WebPageActivity.class);
            intent.putExtra("url", url2);
            startActivity(intent);
        } else if (id == R.id.logo3_lay) {
            Intent intent = new Intent(mContext, WebPageActivity.class);
            intent.putExtra("url", url3);
            startActivity(intent);
        } else if (id == R.id.back_tv) {
            // Closes only this activity, which returns to whatever launched it, normally
            // HomeActivity.
            finish();
        } else if (id == R.id.b2b_login_tv) {

        } else if (id == R.id.up_tv) {

        } else if (id == R.id.menu_img) {
            Intent intent = new Intent(mContext, HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task and removes the
            // activities above it instead of stacking a new copy. finish then removes this screen
            // as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
