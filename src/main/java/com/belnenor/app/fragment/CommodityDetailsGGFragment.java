/*
 * Loads a product page from the server into a WebView, using the goods id that CommodityActivity
 * holds in a static field. initView configures the WebView and starts the load once the view is
 * bound. The id is read only at that point, so it must be set before this fragment's view is
 * created.
 */
package com.belnenor.app.fragment;

import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

public class CommodityDetailsGGFragment extends BaseFragment {
    @Bind(R.id.commodity_details_web)
    WebView commodityDetailsList;

    @Override
    protected void initView() {
        WebSettings ws = commodityDetailsList.getSettings();
                //隐藏缩放按钮
        ws.setDisplayZoomControls(false);
                ws.setUseWideViewPort(true);
                ws.setJavaScriptEnabled(true);
        // Remote debugging of WebView contents is turned on only on API 19 and above, and only
        // when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // 启用DOM存储
        ws.setDomStorageEnabled(true);
        // 设置可以使用数据库
        ws.setDatabaseEnabled(true);
        // 设置可以访问文件
        ws.setAllowFileAccess(true);
        commodityDetailsList.setWebViewClient(new WebViewClient());
        ws.setSupportZoom(true);
        // This client cancels the load on any SSL certificate error, so a page with a bad
        // certificate is not shown.
        commodityDetailsList.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        commodityDetailsList.loadUrl(constManage.webServerIp + constManage.TOTAL + "?i=2&r=silenceurl.goodsOfParam&goodsid=" + CommodityActivity.goodsId );

    }

    @Override
    protected int getLayoutId() {
        return R.layout.commodity_datailsgg_frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
