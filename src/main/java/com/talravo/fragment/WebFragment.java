package com.talravo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.talravo.R;
import com.talravo.activity.MainActivity;
import com.talravo.utility.SessionManager;
import com.talravo.utility.UtilMethod;

public class WebFragment extends Fragment implements View.OnClickListener {

    Context mContext;
    WebView webView1;
    /**
     * Stays empty when arguments exist without a url key, or when there are no arguments and no
     * saved URL.
     */
    String url = "";
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_webpage, container, false);
        mContext = getActivity();
        initializeViews(view);

        Bundle bundle = this.getArguments();
        // Any arguments take precedence even if they lack a url; the saved URL is consulted only
        // when getArguments returns null.
        if (bundle != null) {
            url = bundle.getString("url", "");

        } else if (!UtilMethod.isStringNullOrBlank(SessionManager.getLastURL(mContext))) {
            url = SessionManager.getLastURL(mContext);
        }

        if (UtilMethod.isNetworkAvailable(mContext)) {
            Log.e("URL = ", url);
            if (url.contains("https://"))
                webView1.loadUrl(url);
            else if (url.contains("http://"))
                webView1.loadUrl(url);
            else
                webView1.loadUrl("http://" + url);
        } else {
            UtilMethod.showNetworkError(mContext);
        }


        webView1.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs 0 to 100; the bar hides only at exactly 100 and reappears whenever
                // a later load reports less.
                progressBar.setProgress(progress);

                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        webView1.setWebViewClient(new myWebViewClient());

        return view;
    }

    public void initializeViews(View view) {
        try {
            webView1 = view.findViewById(R.id.webView1);
            webView1.getSettings().setJavaScriptEnabled(true);
            webView1.getSettings().setLoadWithOverviewMode(true);
            webView1.getSettings().setUseWideViewPort(true);
            webView1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView1.setScrollbarFadingEnabled(false);
            progressBar = view.findViewById(R.id.progressBar);
            // A missing view id here throws inside the try, leaving that view and the ones after
            // it without a listener.
            for (int id : new int[]{R.id.back_tv, R.id.b2b_login_tv, R.id.up_tv, R.id.menu_img})
                view.findViewById(id).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.b2b_login_tv || i == R.id.back_tv) {
            // no action for these views
        } else if (i == R.id.up_tv) {
            webView1.scrollTo(0, 0);
        } else if (i == R.id.menu_img) {
            // Starts MainActivity with an empty "from" extra, then finishes the hosting activity
            // so this page leaves the back stack.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("from", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    public class myWebViewClient extends WebViewClient {
        /**
         * Loads every link in this same WebView and returns true, marking the navigation as
         * handled so no external browser opens.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
