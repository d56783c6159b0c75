/*
 * Shows a user's distribution commission summary. onCreate inflates the layout, binds the
 * annotated views, sets the title and calls inDataCall. inDataCall shows a loading dialog and
 * posts a request tagged with event 1079. The shared callback hides the dialog on every outcome;
 * on success it parses the JSON and fills the header and row texts. onResume calls inDataCall
 * again, so the figures are fetched anew whenever the screen comes back to the front, and row taps
 * reach onViewClicked, which opens a detail screen chosen by view id.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.RoundImageView;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分销中心
 */
public class DistributionCenterActivity extends BaseActivity {

	@Bind(R.id.distri_user_image)
	RoundImageView distriUserImage;
	@Bind(R.id.distri_user_name)
	TextView distriUserName;
	@Bind(R.id.distri_user_leve)
	TextView distriUserLeve;
	@Bind(R.id.distri_user_agentname)
	TextView distriUserAgentname;
	@Bind(R.id.distri_user_commission_pay)
	TextView distriUserCommissionPay;
	@Bind(R.id.distri_user_commission_ok)
	TextView distriUserCommissionOk;
	@Bind(R.id.distri_fxyj_text)
	TextView distriFxyjText;
	@Bind(R.id.distri_fxyj_linear)
	LinearLayout distriFxyjLinear;
	@Bind(R.id.distri_fxyjb_text)
	TextView distriFxyjbText;
	@Bind(R.id.distri_fxyjb_linear)
	LinearLayout distriFxyjbLinear;
	@Bind(R.id.distri_txmx_text)
	TextView distriTxmxText;
	@Bind(R.id.distri_txmx_linear)
	LinearLayout distriTxmxLinear;
	@Bind(R.id.distri_wdxx_text)
	TextView distriWdxxText;
	@Bind(R.id.distri_wdxx_linear)
	LinearLayout distriWdxxLinear;
	@Bind(R.id.distri_ewm_text)
	TextView distriEwmText;
	@Bind(R.id.distri_ewm_linear)
	LinearLayout distriEwmLinear;
	@Bind(R.id.distri_txyj)
	TextView distriTxyj;

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distribution_center);
		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout, and must come before the callback writes to the annotated fields.
		ButterKnife.bind(this);
		setTitleImage();
		common_title_tv.setText("分销中心");
		inDataCall();
	}

	/**
	 * 访问网络采集数据
	 */
	public void inDataCall() {
		showLoadingDialog();
		Map<String, String> params = new HashMap<String, String>();
		// The params carry the app id, the route, and the userId and token fields. The request is
		// tagged with 1079 so that onSuccess can ignore responses for other events.
		params.put(constManage.APPI, constManage.APPID);
		params.put(constManage.APPR, constManage.APPCOMMISSION_INDEX);
		params.put("userId", userId);
		params.put("token", token);
		RequestManager.post(true, (short) 1079, constManage.TOTAL, params, callback);
	}

	/**
	 * Shared by every inDataCall; each handler dismisses the loading dialog that inDataCall
	 * showed.
	 */
	CallBack callback = new CallBack() {
		@Override
		public void onSuccess(short event, Object object) {
			dismissLoadingDialog();
			if (event == 1079) {
				if (object != null) {
					try {
						Log.e("==分销中心==",object.toString());
						ArrayList<?> response = (ArrayList<?>) object;
						// Index 1 of the response list holds the JSON text; only JSONException is
						// caught here.
						JSONObject jsso = new JSONObject(response.get(1).toString());

						// optJSONObject returns null when data or member is absent. The member
						// object supplies the avatar, the name, the two commission figures and the
						// three counts shown on the rows.
						JSONObject response_data = jsso.optJSONObject("data");
						String commission;
						JSONObject memberdate = response_data.optJSONObject("member");
						String avatar = memberdate.optString("avatar");
						String nickname = memberdate.optString("nickname");
						String commission_pay = memberdate.optString("commission_pay");    //待提现
						String commission_ok = memberdate.optString("commission_ok");
						commission = memberdate.optString("commission_total");
						String commission0 = memberdate.optString("ordercount0");
						String mycomment = memberdate.optString("applycount");
						String linebelow = memberdate.optString("downcount");
						LoadImageUtil.load(DistributionCenterActivity.this, avatar, distriUserImage);
						distriUserName.setText(nickname);
						distriUserCommissionPay.setText(commission_pay);
						distriUserCommissionOk.setText(commission_ok);
						// Each row label wraps its value: a commission_total of 12.50 gives
						// 分销佣金12.50元. optString yields an empty string when a key is missing, so
						// the label then shows no number.
						distriFxyjText.setText("分销佣金"+commission+"元");
						distriFxyjbText.setText("分销佣金"+commission0+"笔");
						distriTxmxText.setText("提现明细"+mycomment+"笔");
						distriWdxxText.setText("我的线下"+linebelow+"人");

						// levelname and agentname are read from data itself rather than from
						// member.
						String levelname = response_data.optString("levelname");
						String agentname = response_data.optString("agentname");
						distriUserLeve.setText(levelname);
						distriUserAgentname.setText("推荐人："+agentname);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void onFailure(short event, String msg) {
			// The base-class hook runs first; then the dialog is closed and the failure message is
			// passed to newUtils.show.
			doSomethingAfterNetFail(event, msg);
			dismissLoadingDialog();
			newUtils.show(msg);
		}

		@Override
		public void onNoData(short event) {
			dismissLoadingDialog();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		inDataCall();
	}

	/**
	 * The switch on view id picks the screen to open through gotoActivity.
	 */
	@OnClick({R.id.distri_fxyj_linear, R.id.distri_fxyjb_linear, R.id.distri_txmx_linear,R.id.distri_wdxx_linear, R.id.distri_ewm_linear, R.id.distri_txyj})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.distri_fxyj_linear://分销佣金
				gotoActivity(DistributiCommisActivity.class);
				break;
			case R.id.distri_fxyjb_linear://佣金笔
				gotoActivity(DistriCommActivity.class);
				break;
			case R.id.distri_txmx_linear://提现明细
				gotoActivity(DistriDetailedActivity.class);
				break;
			case R.id.distri_wdxx_linear://我的线下
				gotoActivity(OfflineActivity.class);
				break;
			case R.id.distri_ewm_linear:
				break;
			case R.id.distri_txyj:
				break;
		}
	}
}
