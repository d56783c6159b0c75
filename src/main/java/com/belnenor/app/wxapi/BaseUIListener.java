/*
 * Receives the QQ SDK's login callbacks and passes each one as a Message to a Handler. On
 * completion it turns the returned user-profile JSON into a broadcast Intent carrying nickname,
 * gender, province, city, year and avatar URL. onComplete, onError and onCancel each post a
 * message whose what code tells the handler which branch to run. Once cancel() has been called,
 * they post nothing. The completion branch reads the action name from constManage, which only the
 * two-argument constructor creates.
 */
package com.belnenor.app.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.belnenor.app.api.ConstManage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 通过IUiListener来解析QQ返回来的授权信息，并以广播发出用户资料
 *
 */
public class BaseUIListener implements IUiListener {

	private static final int ON_ERROR = 1;
	private static final int ON_COMPLETE = 0;
	private static final int ON_CANCEL = 2;
	private Context mContext;
	/**
	 * Set only by cancel() and never cleared, so cancelling is permanent for this listener
	 * instance.
	 */
	private boolean mIsCaneled;
	private String mScope;
	private ConstManage constManage;

	public BaseUIListener(Context context) {
		this.mContext = context;
	}

	public BaseUIListener(Context context, String scope) {
		mContext = context;
		mScope = scope;
		constManage = new ConstManage();
	}

	public void cancel() {
		mIsCaneled = true;
	}

	@Override
	public void onComplete(Object response) {
		if (mIsCaneled) {
			return;
		}
		// The profile is handed to mHandler instead of handled here, so the broadcast runs on the
		// thread whose Looper the handler was bound to when this listener was constructed.
		Message message = mHandler.obtainMessage();
		message.what =ON_COMPLETE;
		message.obj = response;
		mHandler.sendMessage(message);

	}

	@Override
	public void onError(UiError e) {
		if (mIsCaneled) {
			return;
		}	
		Message message = mHandler.obtainMessage();
		message.what =ON_ERROR;
		message.obj = e;
		mHandler.sendMessage(message);
	}

	@Override
	public void onCancel() {
		if (mIsCaneled) {
			return;
		}
		Message message = mHandler.obtainMessage();
		message.what =ON_CANCEL;
		mHandler.sendMessage(message);

	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
	/**
	 * Created without an explicit Looper, so it uses the Looper of the thread constructing the
	 * listener, and that thread must have one.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case ON_ERROR: {
				UiError response = (UiError) msg.obj;
				break;
			}
			case ON_COMPLETE: {// 授权成功
				JSONObject jsonObject = (JSONObject) msg.obj;
				// optString returns an empty string for a missing key, so absent profile fields
				// reach the broadcast as "" rather than null.
				String nickname=jsonObject.optString("nickname");
				String gender=jsonObject.optString("gender");
				String province=jsonObject.optString("province");
				String city=jsonObject.optString("city");
				String year=jsonObject.optString("year");
				// The avatar is read from figureurl_2 but sent under the extra name figureurl.
				String figureurl=jsonObject.optString("figureurl_2");
				Intent qqIntent = new Intent(constManage.LOGINQQ);
				qqIntent.putExtra("nickname", nickname);
				qqIntent.putExtra("gender", gender);
				qqIntent.putExtra("province", province);
				qqIntent.putExtra("city", city);
				qqIntent.putExtra("year", year);
				qqIntent.putExtra("figureurl", figureurl);
				// Sent through Context.sendBroadcast rather than a local manager, so receivers
				// register on the context as usual.
				mContext.sendBroadcast(qqIntent);
				break;

			}
			}

		}
	};
}
