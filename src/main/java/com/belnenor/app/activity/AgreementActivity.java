/*
 * Shows the user agreement or the help page in a WebView, picked by the type extra. onCreate loads
 * a page from the web server for type "1" or "2", and a missing or other type leaves the view
 * empty. The callback holds a second way to fill the same view: for codes 1062 and 1063 it pulls
 * an HTML string out of a JSON reply and renders it directly.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementActivity extends BaseActivity {
    @Bind(R.id.agreem_webview)
    WebView agreemWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        if (type != null) {
            if (type.equals("1")) {
                mTvForTitle.setText("用户协议");
                // The address is constManage.webServerIp, then constManage.TOTAL, then a query
                // string that picks the page.
                agreemWebview.loadUrl(constManage.webServerIp + constManage.TOTAL + "?i=2&r=silenceurl.registration");
            } else if (type.equals("2")) {
                mTvForTitle.setText("使用帮助");
                agreemWebview.loadUrl(constManage.webServerIp + constManage.TOTAL + "?i=2&r=silenceurl.vsiHelp");
            }
        }
        WebSettings webSettings = agreemWebview.getSettings();
        // JavaScript is enabled for whatever page is loaded, and automatic image loading is set
        // explicitly.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        agreemWebview.setWebViewClient(new WebViewClient());
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short apir, Object entity) {
            dismissLoadingDialog();
            switch (apir) {
                case 1062://用户协议
                    if (entity != null) {
                        try {
                            ArrayList<String> listdata = (ArrayList<String>) entity;
                            // The reply is a list whose second item is JSON text. The HTML sits
                            // under data.clausedetail for the agreement, or data.vsihelpdetail for
                            // help.
                            JSONObject data = new JSONObject(listdata.get(1).toString());
                            JSONObject beanObject = data.optJSONObject("data");
                            String values = beanObject.optString("clausedetail");
                            // A null base URL with text/html and UTF-8 renders the string as a
                            // page, replacing whatever loadUrl showed.
                            agreemWebview.loadDataWithBaseURL(null, values, "text/html", "UTF-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1063://使用帮助
                    if (entity != null) {
                        try {
                            ArrayList<String> listdata = (ArrayList<String>) entity;
                            JSONObject data = new JSONObject(listdata.get(1).toString());
                            JSONObject beanObject = data.optJSONObject("data");
                            String values = beanObject.optString("vsihelpdetail");
                            agreemWebview.loadDataWithBaseURL(null, values, "text/html", "UTF-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short appr, String msg) {
            // Failure is passed to doSomethingAfterNetFail before the dialog closes and the
            // message is shown.
            doSomethingAfterNetFail(appr, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }

        @Override
        public void onNoData(short apir) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void initData() {

    }
}
