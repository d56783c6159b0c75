/*
 * Shows a product's packaging and after-sales text in a WebView. initView loads that page by URL
 * for the static goods id. initData, if run, shows a loading dialog and posts request 1037, and on
 * success the pack field of the reply's data object replaces the page. Every callback path closes
 * the dialog, and failures are also passed to the base class hook and shown as a message.
 */
package com.belnenor.app.activity.global;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalCommodityDetailsSHFragment extends BaseFragment {
	@Bind(R.id.commodity_webview)
	WebView commodityWebview;

	@Override
	protected int getLayoutId() {
		return R.layout.globalcommodity_datailssh_frag;
	}

	@Override
	protected void initView() {
		WebSettings settings = commodityWebview.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setLoadsImagesAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setSupportZoom(true);


		commodityWebview.setWebViewClient(new WebViewClient());
		String url = constManage.webServerIp + constManage.TOTAL + "?i=2&r=silenceurl.goodsOfPackSale&goodsid="+GlobalCommodityActivity.goodsId;
		commodityWebview.loadUrl(url);
	}

	protected void initData() {
		showLoadingDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put(constManage.APPI,constManage.APPID);
		params.put(constManage.APPR,constManage.CATEGOTY_GOODSPACK);
		params.put("goodsId", GlobalCommodityActivity.goodsId);

		// Request code 1037 must match the check in onSuccess.
		RequestManager.post(true, (short) 1037,constManage.TOTAL, params, callback);

	}

	CallBack callback = new CallBack() {

		@Override
		public void onSuccess(short requestCode, Object result) {
			dismissLoadingDialog();
			if (requestCode == 1037) {
				if (result != null) {
					try {
						// result must be an ArrayList with at least two entries; entry 1 is the
						// reply's JSON text.
						ArrayList<?> resultList = (ArrayList<?>) result;
						JSONObject jsonObjectData = new JSONObject(resultList.get(1).toString());
						// data must be a JSON object here, since optJSONObject gives null when it
						// is missing or not an object; its pack string is taken as the HTML.
						String pack = jsonObjectData.optJSONObject("data").optString("pack");

						commodityWebview.loadDataWithBaseURL(null, pack, "text/html", "UTF-8", null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void onFailure(short requestCode, String resultMsg) {
			doSomethingAfterNetFail(requestCode, resultMsg);
			dismissLoadingDialog();
			newUtils.show(resultMsg);
		}

		@Override
		public void onNoData(short requestCode) {
			// No data keeps whatever initView loaded and only closes the dialog.
			dismissLoadingDialog();
		}
	};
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
