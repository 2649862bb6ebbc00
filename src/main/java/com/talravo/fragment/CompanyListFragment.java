/*
 * Fills up to three tappable company slots for the country key passed in the arguments under
 * "from". onCreateView binds the slot layouts, images and captions, reads the key, then one branch
 * sets each slot's visibility, image, caption and target URL plus the status flag. onClick saves
 * the tapped slot's URL through SessionManager and hands it to MainActivity's STATE_Webview in a
 * Bundle.
 */
package com.talravo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talravo.R;
import com.talravo.activity.MainActivity;
import com.talravo.utility.SessionManager;
import com.talravo.utility.UtilMethod;

/**
 * Shows one to three company entries for the country key received under "from", and opens the
 * tapped entry's URL in MainActivity's STATE_Webview.
 */
public class CompanyListFragment extends Fragment implements View.OnClickListener {

    Context mContext;
    /**
     * Slot n is logoN_lay containing logoN_img and logoN_tv; only the layout receives clicks.
     */
    TextView logo1_tv, logo2_tv, logo3_tv;
    ImageView logo1_img, logo2_img, logo3_img;
    LinearLayout logo1_lay, logo2_lay, logo3_lay;
    MainActivity activity;
    /**
     * url1 is set by every matched country; url2 and url3 only by LITHUANIA, the one key that
     * shows slots 2 and 3.
     */
    String url1, url2, url3, from;
    /**
     * Defaults to false; each country branch assigns it explicitly.
     */
    boolean status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_companylist, container, false);
        mContext = getActivity();
        // Views are bound before the arguments are read because every branch below writes to them.
        initializeViews(view);

        activity = (MainActivity) getActivity();

        // The key must arrive in the arguments: from has no default, and the branches below call
        // equals on it.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            from = bundle.getString("from", "");
        }

        // Example: "ESTONIA" shows slot 1 only, hides slots 2 and 3 and their captions, and sets
        // url1 to the Estonian address; a tap on slot 1 then loads that URL.
        if (from.equals("ESTONIA")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            logo1_img.setImageResource(R.drawable.ic_estonia);
            // capitalizeFirst runs before toUpperCase, so the caption ends up fully uppercase
            // whatever capitalizeFirst returns.
            String p1 = UtilMethod.capitalizeFirst("SEADMED KÕRGUSES TÖÖTAMISEKS");
            logo1_tv.setText(p1.toUpperCase());
            logo1_tv.setVisibility(View.VISIBLE);
            logo2_tv.setVisibility(View.GONE);
            logo3_tv.setVisibility(View.GONE);
            status = false;
            url1 = "http://rental-ee.example";

        } else if (from.equals("RUSSIA")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            String p1 = UtilMethod.capitalizeFirst("УСЛУГИ АРЕНДЫ");
            logo1_tv.setText(p1.toUpperCase());
            logo1_tv.setVisibility(View.VISIBLE);
            logo2_tv.setVisibility(View.GONE);
            logo3_tv.setVisibility(View.GONE);
            status = false;
            logo1_img.setImageResource(R.drawable.ic_rassia);
            url1 = "http://rental-ru.example";

        } else if (from.equals("UKRAINE")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            String p1 = UtilMethod.capitalizeFirst("ПОСЛУГИ ОРЕНДИ");
            logo1_tv.setText(p1.toUpperCase());
            logo1_tv.setVisibility(View.VISIBLE);
            logo2_tv.setVisibility(View.GONE);
            logo3_tv.setVisibility(View.GONE);
            status = false;
            logo1_img.setImageResource(R.drawable.ic_ukraine);
            url1 = "http://rental-ua.example";

        } else if (from.equals("LATVIA")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            String p1 = UtilMethod.capitalizeFirst("IEKĀRTAS DARBAM AUGSTUMĀ");
            logo1_tv.setText(p1.toUpperCase());
            logo1_tv.setVisibility(View.VISIBLE);
            logo2_tv.setVisibility(View.GONE);
            logo3_tv.setVisibility(View.GONE);
            status = false;
            logo1_img.setImageResource(R.drawable.atrais);
            url1 = "www.rental-lv.example";

        } else if (from.equals("LITHUANIA")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.VISIBLE);
            // LITHUANIA is the only branch that makes all three slots visible.
            logo3_lay.setVisibility(View.VISIBLE);
            logo1_img.setImageResource(R.drawable.bokstelis);
            logo2_img.setImageResource(R.drawable.irankis);
            logo3_img.setImageResource(R.drawable.pastolis);
            // With status true, every entry click also tags the STATE_Webview bundle with "from" =
            // "LITHUANIA".
            status = true;
            // Mixed-case source strings here still display uppercase after toUpperCase below.
            String p1 = UtilMethod.capitalizeFirst("Įranga darbui aukštyje");
            String p2 = UtilMethod.capitalizeFirst("Įrankiai statybų darbams");
            String p3 = UtilMethod.capitalizeFirst("Moduliniai-rėminiai pastoliai");
            logo1_tv.setText(p1.toUpperCase());
            logo2_tv.setText(p2.toUpperCase());
            logo3_tv.setText(p3.toUpperCase());
            logo1_tv.setVisibility(View.VISIBLE);
            logo2_tv.setVisibility(View.VISIBLE);
            logo3_tv.setVisibility(View.VISIBLE);
            // Slots 1 to 3 map to url1 to url3 in the same order as the images above.
            url1 = "www.rental-lt-one.example";
            url2 = "www.rental-lt-two.example";
            url3 = "www.rental-lt-three.example";

        } else if (from.equals("POLAND")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            String p1 = UtilMethod.capitalizeFirst("SPRZĘT DO PRAC WYSOKOśCIOWYCH");
            logo1_tv.setText(p1.toUpperCase());
            logo1_tv.setVisibility(View.VISIBLE);
            logo2_tv.setVisibility(View.GONE);
            logo3_tv.setVisibility(View.GONE);
            status = false;
            logo1_img.setImageResource(R.drawable.podesty);
            url1 = "www.rental-pl.example";

        } else if (from.equals("CZECH_REPUBLIC")) {
            logo1_lay.setVisibility(View.VISIBLE);
            logo2_lay.setVisibility(View.GONE);
            logo3_lay.setVisibility(View.GONE);
            status = false;
            String p1 = UtilMethod.capitalizeFirst("Zařízení pro práci ve výškách");
            logo1_tv.setText(p1.toUpperCase());
            logo1_tv.setVisibility(View.VISIBLE);
            logo2_tv.setVisibility(View.GONE);
            logo3_tv.setVisibility(View.GONE);
            logo1_img.setImageResource(R.drawable.rpvz);
            url1 = "www.rental-cz.example";

        }

        // A key outside these seven matches no branch: slots keep their layout-file visibility,
        // all URLs stay null and status stays false.
        return view;
    }

    public void initializeViews(View view) {
        try {
            logo1_lay = view.findViewById(R.id.logo1_lay);
            logo2_lay = view.findViewById(R.id.logo2_lay);
            logo3_lay = view.findViewById(R.id.logo3_lay);

            logo1_img = view.findViewById(R.id.logo1_img);
            logo2_img = view.findViewById(R.id.logo2_img);
            logo3_img = view.findViewById(R.id.logo3_img);

            logo1_tv = view.findViewById(R.id.logo1_tv);
            logo2_tv = view.findViewById(R.id.logo2_tv);
            logo3_tv = view.findViewById(R.id.logo3_tv);

            // Whole slot layouts take the clicks, so a tap anywhere in a slot is reported with the
            // layout's id, which onClick matches.
            logo1_lay.setOnClickListener(this);
            logo2_lay.setOnClickListener(this);
            logo3_lay.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.logo1_lay) {
            // Saving first lets WebFragment, when created without arguments, fall back to this URL
            // through SessionManager.getLastURL.
            SessionManager.saveLastURL(mContext, url1);
            Bundle bundle = new Bundle();
            bundle.putString("url", url1);
            // status is true only after the LITHUANIA branch, so only those three slots tag the
            // bundle.
            if (status)
                bundle.putString("from", "LITHUANIA");
            activity.displayView(MainActivity.STATE_Webview, bundle);

        } else if (i == R.id.logo2_lay) {
            // Every matched branch except LITHUANIA hides slot 2, so in those cases this branch
            // runs only after LITHUANIA has set url2.
            SessionManager.saveLastURL(mContext, url2);
            Bundle bundle = new Bundle();
            bundle.putString("url", url2);
            if (status)
                bundle.putString("from", "LITHUANIA");
            activity.displayView(MainActivity.STATE_Webview, bundle);

        } else if (i == R.id.logo3_lay) {
            SessionManager.saveLastURL(mContext, url3);
            Bundle bundle = new Bundle();
            bundle.putString("url", url3);
            if (status)
                bundle.putString("from", "LITHUANIA");
            activity.displayView(MainActivity.STATE_Webview, bundle);
        }
    }
}
