/*
 * Shows a product's details in a WebView. initView enables JavaScript, overview-fit loading, zoom
 * and automatic image loading, and installs a plain WebViewClient. It then loads a server page
 * built from the shared goodsId. initData posts request 1037 for the same goods. On success the
 * callback replaces the page with the HTML string from the response's "pack" field. Failures show
 * the error text, and each of the callback's three methods closes the loading dialog.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.CommodityActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailsSHFragment extends BaseFragment{

    @Bind(R.id.commodity_webview)
    WebView commodityWebview;
    @Override
    protected void initView() {
        WebSettings settings = commodityWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        // A WebViewClient with no overrides makes followed links load inside this view instead of
        // being handed to another app.
        commodityWebview.setWebViewClient(new WebViewClient());
        // goodsId is read from a static field of CommodityActivity, so it must be set before this
        // fragment builds its views.
        String url=constManage.webServerIp+constManage.TOTAL+"?i=2&r=silenceurl.goodsOfPackSale&goodsid="+ CommodityActivity.goodsId;
        commodityWebview.loadUrl(url);
    }

    protected void initData() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.CATEGOTY_GOODSPACK);
        map.put("goodsId",CommodityActivity.goodsId);
        RequestManager.post(true,(short) 1037, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short supCatType,Object result) {
            dismissLoadingDialog();
            switch (supCatType) {
                case 1037:
                    if(result!=null){
                        try {
                            // The result is a list whose second element holds the response JSON;
                            // its "data" object carries the page markup.
                            JSONObject jsonObject=new JSONObject(((ArrayList<String>)result).get(1) .toString()).optJSONObject("data");
                            String datailsUrl= jsonObject.optString("pack");

                            // With a null base URL the markup is loaded on its own, so relative
                            // links in it do not resolve against the web server.
                            commodityWebview.loadDataWithBaseURL(null, datailsUrl, "text/html", "UTF-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onFailure(short supCatType, String errInfo) {
            doSomethingAfterNetFail(supCatType, errInfo);
            dismissLoadingDialog();
            newUtils.show(errInfo);

        }
        @Override
        public void onNoData( short supCatType) {
            dismissLoadingDialog();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView=super.onCreateView(inflater,container, savedInstanceState);
        // The WebView field is only filled once the layout view returned by the base class has
        // been bound here.
        ButterKnife.bind(this,mView);
        return  mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commodity_datailssh_frag;
    }
}
