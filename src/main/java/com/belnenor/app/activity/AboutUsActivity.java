/*
 * Shows an about page in a WebView loaded from a server address. The address is built from
 * constants plus a fixed query. A CallBack handles result tags 1063 and 1065: it reads an HTML
 * string from the second element of a result list and renders it in the same WebView. Failures
 * show the message, and every callback path dismisses the loading dialog.
 */
package com.belnenor.app.activity;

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

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.agreem_webview)
    WebView agreemWebview;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("关于我们");

        //加载网络
        WebSettings webSettings = agreemWebview.getSettings();
        // JavaScript is enabled so scripts on the page run, and images load without a separate
        // request.
        webSettings.setJavaScriptEnabled(true); //支持JS
        webSettings.setLoadsImagesAutomatically (true);  //自动加载图片

        agreemWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        agreemWebview.setWebViewClient(new WebViewClient());
        // The address is the server base plus the path from constManage, followed by a fixed query
        // string.
        agreemWebview.loadUrl(constManage.webServerIp+constManage.TOTAL+"?i=2&r=silenceurl.aboutus");
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short tag, Object obj) {
            // The dialog is dismissed before the tag switch, so it closes for every tag, including
            // ones with no case.
            dismissLoadingDialog();
            switch (tag) {
                case 1063://帮助中心

                    if (obj != null) {
                        try {
                            // Expects obj to be a list whose element at index 1 holds JSON text;
                            // index 0 is not read. Tag 1063 reads data.vsihelpdetail and 1065
                            // reads data.intro. optString gives an empty string, and so an empty
                            // page, when the key is absent.
                            ArrayList list = (ArrayList) obj;
                            JSONObject json = new JSONObject(list.get(1).toString());
                            String data = json.optJSONObject("data").optString("vsihelpdetail");
                            // Passing null for the base URL and the history URL renders the string
                            // as UTF-8 HTML with no base for relative links.
                            agreemWebview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1065://关注微信

                    if (obj!=null){
                        try {
                            ArrayList list = (ArrayList) obj;
                            JSONObject json = new JSONObject(list.get(1).toString());
                            String data = json.optJSONObject("data").optString("intro");
                            agreemWebview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFailure(short tag, String msg) {
            // Runs the base-class failure handling first, then closes the dialog, then shows the
            // message through newUtils.
            doSomethingAfterNetFail(tag, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }

        @Override
        public void onNoData(short tag) {
            dismissLoadingDialog();
        }
    };

}
