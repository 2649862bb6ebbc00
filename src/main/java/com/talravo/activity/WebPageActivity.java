package com.talravo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.talravo.R;
import com.talravo.utility.UtilMethod;

public class WebPageActivity extends Activity implements View.OnClickListener {

    Context mContext;
    WebView webView1;
    TextView back_tv, b2b_login_tv, up_tv;
    ImageView menu_img;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws. This
        // one enables the progress bar that setProgress drives below.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_webpage);
        mContext = this;
        initializeViews();
        webView1.setWebViewClient(new myWebViewClient());
        String url = getIntent().getStringExtra("url");
        if (UtilMethod.isNetworkAvailable(mContext)) {
            // Addresses from CompanyListActivity carry no scheme, so one is added here.
            Log.e("URL = ", "http://" + url);
            webView1.loadUrl("http://" + url);
        } else {
            UtilMethod.showNetworkError(mContext);
        }

        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                setTitle("Loading...");
                // WebView reports 0 to 100 while the window progress bar takes 0 to 10000, so 45
                // percent becomes 4500. At 100 the title goes back to the app name.
                setProgress(progress * 100);
                if (progress == 100)
                    setTitle(R.string.app_name);
            }
        });
    }

    public void initializeViews() {
        try {
            webView1 = findViewById(R.id.webView1);
            // JavaScript is turned on here, before loadUrl runs later in onCreate.
            webView1.getSettings().setJavaScriptEnabled(true);
            back_tv = findViewById(R.id.back_tv);
            b2b_login_tv = findViewById(R.id.b2b_login_tv);
            up_tv = findViewById(R.id.up_tv);
            menu_img = findViewById(R.id.menu_img);
            back_tv.setOnClickListener(this);
            b2b_login_tv.setOnClickListener(this);
            up_tv.setOnClickListener(this);
            menu_img.setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in this same view and returning true keeps navigation inside the
            // WebView instead of handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_tv) {
            finish();
        } else if (id == R.id.b2b_login_tv) {

        } else if (id == R.id.up_tv) {
            webView1.scrollTo(0, 0);
        } else if (id == R.id.menu_img) {
            // Same CLEAR_TOP and SINGLE_TOP route as in CompanyListActivity: it reuses
            // HomeActivity and drops this page.
            Intent intent = new Intent(mContext, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
