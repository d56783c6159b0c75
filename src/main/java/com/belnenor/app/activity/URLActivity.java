/*
 * Shows a scanned web address. onCreate sets the layout and wires the text title bar, then loads
 * the url extra into a WebView with JavaScript enabled.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

/**
 * Opens the web address a scan gave (the "url" extra) in a WebView.
 */
public class URLActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        setTitle();
        mTvForTitle.setText("扫描结果");
        WebView webView = (WebView) findViewById(R.id.url_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }
}
