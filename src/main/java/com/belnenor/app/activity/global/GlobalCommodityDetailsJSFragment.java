/*
 * Shows a product's introduction in a WebView. initView enables scripts, images and DOM storage
 * and loads the introduction page by URL for the static goods id. initData, if run, shows a
 * loading dialog and posts request 1035, and the callback writes the returned HTML into the same
 * WebView. Every callback path dismisses the dialog.
 */
package com.belnenor.app.activity.global;

import android.os.Bundle;
import android.util.Log;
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

public class GlobalCommodityDetailsJSFragment extends BaseFragment {

	@Bind(R.id.commodity_webview)
	WebView commodityWebview;

	@Override
	protected int getLayoutId() {
		return R.layout.globalcommodity_datailsjs_frag;
	}

	@Override
	protected void initView() {
		WebSettings settings = commodityWebview.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setLoadsImagesAutomatically(true);
		settings.setDomStorageEnabled(true);

		commodityWebview.setWebViewClient(new WebViewClient());
		settings.setSupportZoom(true);

		String url = constManage.webServerIp + constManage.TOTAL + "?i=2&r=silenceurl.goodsOfIntro&goodsid="+GlobalCommodityActivity.goodsId;
		commodityWebview.loadUrl(url);
	}

	protected void initData() {
		showLoadingDialog();
				Map<String, String> params = new HashMap<String, String>();
		params.put(constManage.APPI,constManage.APPID);
		params.put(constManage.APPR,constManage.CATEGORY_GOODSINTOR);
		params.put("goodsId", GlobalCommodityActivity.goodsId);
		// Request code 1035 is what onSuccess checks for; changing one means changing both.
		RequestManager.post(true, (short) 1035,constManage.TOTAL, params, callback);

	}

	CallBack callback = new CallBack() {

		@Override
		public void onSuccess(short requestCode, Object result) {
			dismissLoadingDialog();
			if (requestCode == 1035) {
				if (result != null) {
					try {
						// result must be an ArrayList with at least two entries; entry 1 is the
						// JSON text of the reply.
						ArrayList<?> resultList = (ArrayList<?>) result;
						Log.e("==全球购webview==", resultList.toString());
						JSONObject jsonObjectData = new JSONObject(resultList.get(1).toString());
						// A missing data key leaves the WebView with an empty document instead of
						// throwing.
						String pdata = jsonObjectData.optString("data");
						// loadDataWithBaseURL replaces whatever the URL load from initView had shown.
						commodityWebview.loadDataWithBaseURL(null, pdata, "text/html", "UTF-8", null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void onFailure(short requestCode, String resultMsg) {
			// resultMsg goes to the base class hook first and is then shown through newUtils after
			// the dialog closes.
			doSomethingAfterNetFail(requestCode, resultMsg);
			dismissLoadingDialog();
			newUtils.show(resultMsg);
		}
		@Override
		public void onNoData(short requestCode) {
			// No data leaves the page loaded by initView in place and only closes the dialog.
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
