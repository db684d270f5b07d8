/*
 * Shows a web page whose address arrives in the LINK extra, with a progress bar while it loads and
 * a native ad in lnNativeAd. initViews loads the ad, finds the exit button, WebView and progress
 * bar, and sets up the WebView with zoom, JavaScript, a script bridge and the two clients below.
 * initData only wires the exit button, so it needs initViews to have run first. When loading
 * reaches 100 percent, the chrome client hides the bar and calls applyStyle, which invokes the
 * page's setStyle function.
 */
package com.zenberia.parallel.ui.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zenberia.dualaccount.multispace.space.R;

import app.base.BaseActivity;

import core.space.app.common.monetize.ads.NativeAds;

import org.json.JSONObject;

public class PolicyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ln_native_ads)
    LinearLayout lnNativeAd;
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView exitButton;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        exitButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        NativeAds.loadNative(this, lnNativeAd, 0);
        exitButton =  findViewById(R.id.img_exit_policy);
        webView =  findViewById(R.id.wb_policy);
        progressBar =  findViewById(R.id.progress_loading);
        setupWebView();
    }

    private void setupWebView() {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes a PolicyJsInterface to page scripts under the name getPrivacyPolicy, so the page
        // can call its getStatus method.
        webView.addJavascriptInterface(new PolicyJsInterface(), "getPrivacyPolicy");
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.setWebChromeClient(new PolicyChromeClient());

        // url is null when no LINK extra was supplied.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("LINK");
            webView.loadUrl(url);
        }
    }

    /**
     * Runs a script call to setStyle with a JSON object holding one email key. It does nothing
     * while webView is null, and a JSON error is only printed.
     */
    public void applyStyle() {
        if (webView != null) {
            try {
                JSONObject jso = new JSONObject();
                jso.put("email", "https://docs.example/privacy");
                webView.loadUrl("javascript:setStyle(" + jso + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is registered with this listener, and it is matched by identity.
        if (v == exitButton) {
            finish();
        }
    }

    class PolicyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 means loading is done, so the bar is hidden and the page is styled. Any
            // lower value shows the bar at that percentage; for example, 40 sets the progress to
            // 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                applyStyle();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

        }
    }

    /**
     * Also shows the bar when a page starts and hides it when the page finishes, alongside the
     * chrome client's progress updates.
     */
    class PolicyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link the page navigates to is loaded into this same WebView.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * The bridge object the page sees as getPrivacyPolicy. getStatus accepts a status string and
     * does nothing with it.
     */
    class PolicyJsInterface {
        @JavascriptInterface
        public void getStatus(String status) {

        }


    }
}
