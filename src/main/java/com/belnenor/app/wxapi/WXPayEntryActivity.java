/*
 * Receives WeChat Pay results and hands them to whichever order screen started the payment.
 * onCreate and onNewIntent pass the Intent to IWXAPI.handleIntent, which calls onResp. onResp
 * records a status code in the shared AppContext.wxmessage field and picks the screen to notify
 * from AppContext's wxtypeid. It then finishes.
 */
package com.belnenor.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belnenor.app.application.AppContext;
import com.belnenor.app.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent current when the activity is reused, and
		// re-handling delivers results that arrive in that case.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// wxmessage becomes "0" for success, "1" for cancel, "2" for denied and "3" for anything
		// else. wxtypeid "1" to "4" selects cardRechargeActivity, orderLjgmActivity,
		// orderZFActivity or orderDetailsActivity.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_USER_CANCEL:

			ToastUtil.TextToast(" 支付取消");
		AppContext.getInstance().wxmessage="1";
		// getWxtypeid() must be non-null, since equals is called on it. On cancel, only types "2"
		// and "3" receive wxCancel.
		if(AppContext.getInstance().getWxtypeid().equals("2")){
			AppContext.orderLjgmActivity.wxCancel();
		}else if(AppContext.getInstance().getWxtypeid().equals("3")){
			AppContext.orderZFActivity.wxCancel();
		}else if(AppContext.getInstance().getWxtypeid().equals("4")){
			
		}
		break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			ToastUtil.TextToast(" 发送被拒绝");
			AppContext.getInstance().wxmessage="2";
			break;
		case BaseResp.ErrCode.ERR_OK:
			AppContext.getInstance().wxmessage="0";
		if(AppContext.getInstance().getWxtypeid().equals("1")){
			// The static activity reference matching the type must be set before payment starts,
			// or this call throws.
			AppContext.cardRechargeActivity.tradewx();
		}else if(AppContext.getInstance().getWxtypeid().equals("2")){
			AppContext.orderLjgmActivity.tradewx();
		}else if(AppContext.getInstance().getWxtypeid().equals("3")){
			AppContext.orderZFActivity.tradewx();
		}else if(AppContext.getInstance().getWxtypeid().equals("4")){
			AppContext.orderDetailsActivity.tradewx();
		}
			break;
		// Any other code, such as a communication or send failure, is reported as a generic
		// payment failure.
		default:
			ToastUtil.TextToast("支付失败");
			AppContext.getInstance().wxmessage="3";
			break;
		}
		finish();
	}
}
