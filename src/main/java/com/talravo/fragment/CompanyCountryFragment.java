/*
 * Shows seven country labels and routes each tap to the host activity. onCreateView inflates the
 * layout, keeps the host as both a Context and a MainActivity, then wires every label to this
 * fragment's onClick. onClick turns the tapped view id into a country key string inside a fresh
 * Bundle.
 */
package com.talravo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talravo.R;
import com.talravo.activity.MainActivity;

/**
 * Country picker. Each country label opens MainActivity's STATE_CompanyCountry, passing the
 * country key under "from".
 */
public class CompanyCountryFragment extends Fragment implements View.OnClickListener {

    Context mContext;
    /**
     * One label per supported country; each field's name matches the key string onClick sends for
     * it.
     */
    TextView ESTONIA_tv, RUSSIA_tv, UKRAINE_tv, LATVIA_tv, LITHUANIA_tv, POLAND_tv, CZECH_REPUBLIC_tv;
    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_home, container, false);
        mContext = getActivity();
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        initializeViews(view);
        return view;
    }

    /**
     * All lookups run before any listener is set; if an id is absent from the layout, the
     * resulting NullPointerException is caught and printed, and no label gets a listener.
     */
    public void initializeViews(View view) {
        try {

            ESTONIA_tv = view.findViewById(R.id.ESTONIA_tv);
            RUSSIA_tv = view.findViewById(R.id.RUSSIA_tv);
            UKRAINE_tv = view.findViewById(R.id.UKRAINE_tv);
            LATVIA_tv = view.findViewById(R.id.LATVIA_tv);
            LITHUANIA_tv = view.findViewById(R.id.LITHUANIA_tv);
            POLAND_tv = view.findViewById(R.id.POLAND_tv);
            CZECH_REPUBLIC_tv = view.findViewById(R.id.CZECH_REPUBLIC_tv);

            ESTONIA_tv.setOnClickListener(this);
            RUSSIA_tv.setOnClickListener(this);
            UKRAINE_tv.setOnClickListener(this);
            LATVIA_tv.setOnClickListener(this);
            LITHUANIA_tv.setOnClickListener(this);
            POLAND_tv.setOnClickListener(this);
            CZECH_REPUBLIC_tv.setOnClickListener(this);

        } catch (Exception e) {
            // Printing is the only handling; onCreateView still returns the inflated view.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Matching compares view ids, so a view whose id matches no branch falls through and
        // nothing happens.
        int i = view.getId();
        if (i == R.id.ESTONIA_tv) {
            Bundle bundle = new Bundle();
            // Example: tapping the POLAND label sends {"from": "POLAND"}; these key strings must
            // equal the ones CompanyListFragment compares against, or no branch there matches.
            bundle.putString("from", "ESTONIA");
            activity.displayView(MainActivity.STATE_CompanyCountry, bundle);

        } else if (i == R.id.RUSSIA_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "RUSSIA");
            activity.displayView(MainActivity.STATE_CompanyCountry, bundle);

        } else if (i == R.id.UKRAINE_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "UKRAINE");
            activity.displayView(MainActivity.STATE_CompanyCountry, bundle);

        } else if (i == R.id.LATVIA_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "LATVIA");
            activity.displayView(MainActivity.STATE_CompanyCountry, bundle);

        } else if (i == R.id.LITHUANIA_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "LITHUANIA");
            activity.displayView(MainActivity.STATE_CompanyCountry, bundle);
        } else if (i == R.id.POLAND_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "POLAND");
            activity.displayView(MainActivity.STATE_CompanyCountry, bundle);

        } else if (i == R.id.CZECH_REPUBLIC_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "CZECH_REPUBLIC");
            activity.displayView(MainActivity.STATE_CompanyCountry, bundle);

        }


    }
}
