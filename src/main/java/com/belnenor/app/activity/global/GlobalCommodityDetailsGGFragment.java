/*
 * Shows a product's specification parameters in a WebView. initView sets zoom, viewport, script,
 * storage and file access, and attaches a client that cancels any page with an SSL error. It then
 * loads a server page whose goods id comes from the static GlobalCommodityActivity.goodsId.
 * onCreateView binds the WebView and onDestroyView unbinds it.
 */
package com.belnenor.app.activity.global;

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

import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

public class GlobalCommodityDetailsGGFragment extends BaseFragment {
	@Bind(R.id.commodity_details_web)
	WebView commodityDetailsList;

	@Override
	protected int getLayoutId() {
		return R.layout.globalcommodity_datailsgg_frag;
	}

	@Override
	protected void initView() {
		WebSettings webSettings = commodityDetailsList.getSettings();
		//隐藏WebView 放大缩小按钮。
		webSettings.setDisplayZoomControls(false);
		//让webView自适应手机屏幕。
		webSettings.setUseWideViewPort(true);

		webSettings.setJavaScriptEnabled(true);
		// Remote debugging of web contents is switched on only for debuggable builds, and only on
		// API 19 or later, where setWebContentsDebuggingEnabled exists.
		if (Build.VERSION.SDK_INT >= 19
				&& (commodityDetailsList.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAllowFileAccess(true);
		commodityDetailsList.setWebViewClient(new WebViewClient());
		webSettings.setSupportZoom(true);

		// This client replaces the plain one set above; on any SSL error it cancels, so such a
		// page stays unloaded.
		commodityDetailsList.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel(); // Do not load pages with invalid SSL certificates
			}
		});

		// goodsId is read when initView runs; for goodsId 42 the query ends with goodsid=42.
		String url = constManage.webServerIp+constManage.TOTAL+"?i=2&r=silenceurl.goodsOfParam&goodsid="+GlobalCommodityActivity.goodsId;
		commodityDetailsList.loadUrl(url);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, contentView);
		return contentView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}
