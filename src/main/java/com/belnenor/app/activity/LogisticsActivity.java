/*
 * Shows an order's logistics page in a WebView. onCreate binds the views and sets the title. When
 * a launch Intent exists, it reads the order, goods and option ids from its extras and configures
 * the WebView. It then loads a server URL built from those ids plus the userId and token held by
 * the base activity.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

public class LogisticsActivity extends BaseActivity {

    @Bind(R.id.logistic_webview)
    WebView logisticWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("查看物流");
        Intent intent = getIntent();
        if (intent != null) {
            String orderid = intent.getStringExtra("orderid");
            String goodsid = intent.getStringExtra("goodsid");
            String optionid = intent.getStringExtra("optionid");
            WebSettings webSettings = logisticWebview.getSettings();
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptEnabled(true);//启用js
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote inspection of the page is on only when the application info carries the
                // debuggable flag. The method does not exist before KitKat, hence the version
                // check.
                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAllowFileAccess(true);
            logisticWebview.setWebViewClient(new WebViewClient());
            webSettings.setSupportZoom(true);
            // An extra missing from the Intent comes back as null, and string concatenation writes
            // it into the query as the text "null".
            String webAddress = constManage.webServerIp + constManage.TOTAL+"?i=2&r=silenceurl.express&orderid=" + orderid + "&goodsid=" + goodsid + "&optionid=" + optionid + "&userId=" + userId + "&token=" + token;
            // This client replaces the plain one set a few lines above, so it is the one in force
            // when the page loads.
            logisticWebview.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error stops the load instead of letting it proceed.
                    handler.cancel();
                }

            });

            logisticWebview.loadUrl(webAddress);

        }
    }


    @Override
    protected void initData() {

    }
}
