/*
 * Activity that WeChat's SDK opens to deliver requests and responses. onCreate builds the IWXAPI
 * and hands the launching Intent to handleIntent, which calls back onReq or onResp on this object.
 * Each response is re-broadcast inside the app under the action "wxCallBack", with its error code,
 * message and transaction. For authorization responses, the auth code is added, and then the
 * activity finishes. Requests from WeChat are routed by type to goToGetMsg or goToShowMsg.
 */
package com.belnenor.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
 * 通知微信错误码
 * 
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Receivers must register with LocalBroadcastManager, not with a Context, to hear the
	 * "wxCallBack" intents, which stay inside this app's process.
	 */
	private LocalBroadcastManager localBroadcastManager;
	private IntentFilter intentFilter;

	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI mApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

		// Comes after localBroadcastManager is assigned, because onResp, reached through this
		// call, sends through it.
		mApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Request types other than these two fall to default and are ignored.
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			goToGetMsg();
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			goToShowMsg((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {

		// The broadcast is sent before the switch below, so listeners receive every result code,
		// including ones the switch does not log.
		Intent shareIntent = new Intent("wxCallBack");
		shareIntent.putExtra("errorCode", resp.errCode);
		shareIntent.putExtra("errStr", resp.errStr);
		shareIntent.putExtra("transaction", resp.transaction);
		// 分享等非授权的回调不是SendAuth.Resp
		SendAuth.Resp resp2 = resp instanceof SendAuth.Resp ? (SendAuth.Resp) resp : null;
		// The extra is named "openId" but holds the SendAuth authorization code, and it is null
		// for share and other non-auth responses.
		shareIntent.putExtra("openId", resp2 != null ? resp2.code : null);
		localBroadcastManager.sendBroadcast(shareIntent);

		// This switch only logs, and codes not listed here produce no log entry.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if (resp2 != null) {
				Log.e("sendRespcode", "授权码已获取");
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.e("sendRespcode", "发送取消");

			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.e("sendRespcode", "发送被拒绝");

			break;
		}

		// Runs after every response, so the activity closes once the result has been forwarded.
		finish();
	}

	// 监听微信请求
	private void goToGetMsg() {
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage wxMsg = showReq.message;
		// Assumes the shown message carries a WXAppExtendObject, and any other media type would
		// throw ClassCastException here.
		WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

		StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
		msg.append("description: ").append(wxMsg.description).append("\n")
				.append("extInfo: ").append(obj.extInfo).append("\n")
				.append("filePath: ").append(obj.filePath);
	}
}
