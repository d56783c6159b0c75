/*
 * Shows a product introduction page from the server in a WebView, keyed by the static goods id on
 * CommodityActivity. initView configures the settings, attaches HelloWebViewClient and starts the
 * load. Images are blocked until that client reports the page finished, and mWebSettings is kept
 * as a field so the client can lift the block.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

public class CommodityDetailsJSFragment extends BaseFragment {

    @Bind(R.id.commodity_webview)
    WebView commodityWebview;
    WebSettings mWebSettings;


    @Override
    protected void initView() {
        mWebSettings = commodityWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setBlockNetworkImage(true); // 把图片加载放在最后来加载渲染
        mWebSettings.setUseWideViewPort(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired, and goes to the
        // network only when nothing is cached.
        mWebSettings
                .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        commodityWebview.setWebViewClient(new HelloWebViewClient());
        commodityWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        commodityWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        commodityWebview.loadUrl(constManage.webServerIp + constManage.TOTAL + "?i=2&r=silenceurl.goodsOfIntro&goodsid=" + CommodityActivity.goodsId);
        // Asking parents not to intercept keeps an enclosing scroll container from taking over the
        // gesture, so the page scrolls itself; returning false leaves the event to the WebView.
        commodityWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    private class HelloWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebSettings.setBlockNetworkImage(false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.commodity_datailsjs_frag;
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
