/*
 * Handles login by phone and SMS code, and login through QQ or WeChat authorisation. A tap on the
 * send-code view posts a request with code 1005, and a successful reply starts a 60-second
 * countdown on handler. The login view posts the phone number and code with code 1004. For QQ, the
 * AuthListener callbacks chain removal of an old authorisation, a new authorisation, a user-info
 * fetch and an openid request that also uses 1004. A 1004 success saves the session, logs into the
 * IM kit and opens MainActivity, while the failure text "未绑定手机号码" passes the collected profile to
 * BindingPhoneActivity.
 */
package com.belnenor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.belnenor.app.MainActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.application.AppContext;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.openim.sample.NotificationInitSampleHelper;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.utils.ToastUtil;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：验证码登录
 */

public class YzmLoginActivity extends BaseActivity implements AuthListener {

    /**
     * Package-private so the binder in this package can assign them after setContentView.
     */
    @Bind(R.id.login_yzm_btn)
    TextView loginYzmBtn;
    @Bind(R.id.login_mm_text)
    TextView loginMmText;
    @Bind(R.id.login_yzmxzc_text)
    TextView loginYzmxzcText;
    @Bind(R.id.login_yzm_phone_edit)
    EditText loginYzmPhoneEdit;
    @Bind(R.id.login_yzm_yzm_edit)
    EditText loginYzmYzmEdit;
    @Bind(R.id.login_phon_yzm_text)
    TextView loginYzmText;


    /**
     * The receiver for "wxCallBack" broadcasts is registered in onCreate and unregistered in
     * onDestroy, so it only hears events while the activity exists.
     */
    private IntentFilter intentFilter;
    private WxBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private LoginSampleHelper loginHelper;//登录
    /**
     * Set on each social-login tap and read later by the authorise, remove and user-info calls and
     * by the openid request. It stays empty until one of those buttons is tapped.
     */
    private String platformName = "";
    /**
     * Request code passed with the WeChat token request from the receiver.
     */
    private final short GET_WECHAT_TOKEN = 276;
    private final String TAG = "LoginActivityLogs";
    private final short GET_WECHAT_USER_INFO = 281;
    /**
     * Profile gathered during third-party login. The openid, name, imageUrl and gendersex values
     * come from onComplete action 8, thirdOarth comes from the button tap, and all of them are
     * only forwarded to BindingPhoneActivity.
     */
    String name = "", imageUrl = "", openid = "", thirdOarth = "", gendersex = "";
    int authType = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzm_login);
        ButterKnife.bind(this);
        // Prefills the phone number saved under "userphone" by the last successful login; on a
        // first run the default "" leaves the field empty.
        loginYzmPhoneEdit.setText(PreferencesUtil.get(YzmLoginActivity.this, "userphone", "").toString());
        loginHelper=LoginSampleHelper.getInstance();
        localBroadcastManager = LocalBroadcastManager.getInstance(YzmLoginActivity.this);
        broadcastReceiver = new WxBroadcastReceiver();
        intentFilter = new IntentFilter("wxCallBack");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @OnClick({R.id.login_yzm_btn, R.id.login_mm_text, R.id.login_yzmxzc_text, R.id.login_with_qq, R.id.login_with_wx, R.id.login_with_zfb, R.id.login_phon_yzm_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_yzm_btn:
                // check(2) needs the network, the phone and the code. The code is sent under
                // "password", with the phone number as "account".
                if (check(2)) {
                    showLoadingDialog();
                    Map<String, String> params = new HashMap<>();
                    String api = constManage.TOTAL;
                    String url = constManage.YZM_LOGIN;
                    params.put("i", constManage.APPID);
                    params.put("r", url);
                    params.put("account", loginYzmPhoneEdit.getText().toString());
                    params.put("password", loginYzmYzmEdit.getText().toString());
                    params.put("deviceid", AppContext.getInstance().getRegistrationid());
                    // Uses request code 1004, the same as the openid request in onComplete, so
                    // both replies land in the same success branch.
                    RequestManager.post(true, (short) 1004, api, params, callback);
                }
                break;
            case R.id.login_mm_text:
                gotoActivity(LoginActivity.class);
                break;
            case R.id.login_yzmxzc_text:
                gotoActivity(RegisterActivity.class);
                break;
            // If QQ already holds an authorisation, it is removed first, and onComplete action 7
            // then authorises again after 200 ms. Otherwise authorisation starts directly.
            case R.id.login_with_qq:
                showLoadingDialog();
                platformName = QQ.Name;
                authType = 1;
                if (JShareInterface.isAuthorize(platformName)) {
                    cancelAuthorizing();
                } else {
                    otherLogin();
                }
                // Set after the auth call has started. "1" for QQ and "2" for WeChat only go to
                // BindingPhoneActivity; the server request sends "qq" or "wechat" instead.
                thirdOarth = "1";
                break;
            case R.id.login_with_wx:
                showLoadingDialog();
                platformName = Wechat.Name;
                authType = 1;
                // WeChat skips the isAuthorize check and removes the authorisation every time.
                // Both the completion and the error for action 7 lead on to otherLogin.
                cancelAuthorizing();
                thirdOarth = "2";
                break;
            case R.id.login_with_zfb:
                break;
            case R.id.login_phon_yzm_text:
                // check(1) needs only the network and the phone number; flag "2" goes with the SMS
                // request.
                if (check(1)) {
                    showLoadingDialog();
                    Map<String, String> params = new HashMap<>();
                    String api = constManage.TOTAL;
                    String url = constManage.SMS_LOGIN;
                    params.put("i", constManage.APPID);
                    params.put("r", url);
                    params.put("mobile", loginYzmPhoneEdit.getText().toString());
                    params.put("flag", "2");
                    // The countdown is not started here but only after the 1005 reply succeeds.
                    RequestManager.post(true, (short) 1005, api, params, callback);
                }
                break;
        }
    }

    /**
     * Initialises the IM kit with the given id and app key, then sets up notifications; the 1004
     * branch calls it before login_Sample.
     */
    private void initdata(String openid,  String AppKey) {
        LoginSampleHelper.getInstance().initIMKit(openid,AppKey);
        NotificationInitSampleHelper.init();
    }
    /**
     * Overrides dispatchMessage, so every message sent to it counts down, whatever its content.
     * Trace: mCount starts at 60, and each tick one second apart lowers it and shows 59秒 down to
     * 1秒 with the view disabled. The 60th tick reaches 0, restores "获取验证码", resets mCount to 60
     * and enables the view again.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                loginYzmText.setEnabled(false);
                handler.sendEmptyMessageDelayed(0, 1000);
                loginYzmText.setText(mCount + "秒");
            } else {
                loginYzmText.setText("获取验证码");
                mCount = 60;
                loginYzmText.setEnabled(true);
            }
        }
    };
    private int mCount = 60;

    /**
     * The network is checked first. Type 1 needs the phone number; type 2 needs the phone number
     * and then the code. Any other type passes once the network is up.
     */
    private boolean check(int type) {
        if (!newUtils.getNetWorkStatus()) {
            newUtils.show("网络不稳定");
            return false;
        }
        if (type == 1) {
            if (TextUtils.isEmpty(loginYzmPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(loginYzmPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            } else if (TextUtils.isEmpty(loginYzmYzmEdit.getText())) {
                newUtils.show("验证码不能为空，请输入验证码");
                return false;
            }
        }
        return true;
    }


    //第三方QQ登录
    private void otherLogin() {
        // The result returns to this activity's onComplete, onError or onCancel with action 1.
        JShareInterface.authorize(platformName, this);
    }

    //取消授权
    private void cancelAuthorizing() {
        // The result returns with action 7, which both onComplete and onError turn into a new
        // authorisation.
        JShareInterface.removeAuthorize(platformName, this);
    }

    //获取第三方用户信息
    private void getOthgerUserInfo() {
        // Only QQ requests user info here, so action 8, and the openid request that follows it,
        // happen only for QQ.
        if (platformName.equals(QQ.Name)) {
            JShareInterface.getUserInfo(platformName, this);
        } else if (platformName.equals(Wechat.Name)) {

        }
    }

    @Override
    public void onComplete(Platform platform, int action, BaseResponseInfo baseResponseInfo) {
        Logger.dd(TAG, "onComplete:" + platform + ",action:" + action);
        switch (action) {
            case 1: //授权
                // The token values are read but not stored; the step that matters is the delayed
                // user-info request.
                if (baseResponseInfo instanceof AccessTokenInfo) {
                    //返回对象为AccessTokenInfo(授权登录)
                    dismissLoadingDialog();
                    AccessTokenInfo data = (AccessTokenInfo) baseResponseInfo;
                    data.getToken();
                    data.getExpiresIn();
                    data.getRefeshToken();
                    data.getOpenid();
                    // Posted on handler2 because handler's dispatchMessage override would skip a
                    // posted Runnable.
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getOthgerUserInfo();
                        }
                    }, 200);
                }
                break;
            // Second half of the remove-then-authorise sequence started by the QQ or WeChat tap.
            case 7: //取消授权
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        otherLogin();
                    }
                }, 200);
                break;
            case 8://获取用户相关信息
                if (baseResponseInfo instanceof UserInfo) {
                    dismissLoadingDialog();
                    UserInfo data = (UserInfo) baseResponseInfo;
                    openid=data.getOpenid();
                    name=data.getName(); //昵称
                    imageUrl=data.getImageUrl();//头像
                    // Gender 1 maps to "1" and 2 maps to "2"; any other value leaves gendersex as
                    // it was before.
                    int genssex = data.getGender();//性别
                    if (genssex == 1) {
                        gendersex="1";
                    } else if (genssex == 2) {
                         gendersex="2";
                    }

                    Log.e("====4444====","originData:"+baseResponseInfo.getOriginData());
                    String api = constManage.TOTAL;
                    String url = constManage.ACCOUNT_OPENOAUTH;
                    Map<String, String> params = new HashMap<>();
                    params.put("i", constManage.APPID);
                    params.put("r", url);
                    // Any platform other than QQ is sent as "wechat".
                    params.put("thirdOarth", platformName.equals(QQ.Name) ? "qq" : "wechat");
                    params.put("thirdOpenid", openid);
                    params.put("deviceid", AppContext.getInstance().getRegistrationid());
                    RequestManager.post(true, (short) 1004, api, params, callback);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Platform platform, int action, int i1, Throwable throwable) {
        Logger.dd(TAG, "onError:" + platform + ",action:" + action + ",error:" + throwable.getMessage());
        dismissLoadingDialog();
        switch (action) {
            case 1: //授权
                Toast.makeText(YzmLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                break;
            case 7: //取消授权
                // A failed removal still goes on to authorise, so WeChat's unconditional removal
                // does not stop the login.
                otherLogin();
                break;
            case 8://获取用户相关信息
                break;

                default:
                 break;
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Logger.dd(TAG, "onCancel:" + platform + ",action:" + action);
        dismissLoadingDialog();
        switch (action) {
            case 1: //授权
                Toast.makeText(YzmLoginActivity.this, "取消授权", Toast.LENGTH_SHORT).show();
                break;
            case 7: //取消授权
                break;
            case 8://获取用户相关信息
                break;
                default:
                 break;
        }
    }

    /**
     * Shared by every request in this activity. The success payload is a list of strings: index 0
     * holds a status number compared with SUCCESS, and index 1 holds the JSON reply text.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short type, Object hasData) {
            dismissLoadingDialog();
            switch (type) {
                case 1004:
                    if (hasData == null) return;
                    ArrayList<String> dataList_1 = (ArrayList<String>) hasData;
                    int success_1 = Integer.parseInt(dataList_1.get(0));
                    if (success_1 == SUCCESS) {
                        try {
                            // Takes userId, token and mobile from the "data" object; the mobile
                            // value becomes the account id for the IM kit.
                            JSONObject object = new JSONObject(dataList_1.get(1).toString()).optJSONObject("data");
                            String userId = object.optString("userId");
                            String token = object.optString("token");
                            String openid = object.optString("mobile");
                            PreferencesUtil.put(YzmLoginActivity.this, "token", token);
                            PreferencesUtil.put(YzmLoginActivity.this, "userId", userId);
                            // Saved so that the next onCreate prefills this number.
                            PreferencesUtil.put(YzmLoginActivity.this, "userphone", loginYzmPhoneEdit.getText().toString());
                            initdata(openid, LoginSampleHelper.APP_KEY);
                            // The IM login runs asynchronously; MainActivity starts without
                            // waiting for its result.
                            loginHelper.login_Sample(openid, "123456", LoginSampleHelper.APP_KEY, new IWxCallback() {
                                @Override
                                public void onSuccess(Object... arg0) {
                                    Log.e("云旺登录成功","登录成功");
                                }
                                @Override
                                public void onError(int errCode, String description) {
                                    //如果登录失败，errCode为错误码,description是错误的具体描述信息
                                    if (errCode == 1) {
                                        // Error code 1 is only logged; any other error shows its
                                        // description to the user.
                                        Log.e("云旺若用户不存在","若用户不存在");
                                    } else {
                                        IMNotificationUtils.getInstance().showToast(YzmLoginActivity.this, description);
                                    }
                                }
                                @Override
                                public void onProgress(int progress) {
                                    //此处用不到
                                }
                                });
                            Intent intent = new Intent(YzmLoginActivity.this, MainActivity.class);
                            intent.putExtra("shop", "1");
                            // CLEAR_TOP removes any activities above an existing MainActivity
                            // instead of stacking a new copy on top of them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            newUtils.show("登录成功!");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    break;
                case 1005:
                    if (hasData == null) return;
                    ArrayList<String> dataList_2 = (ArrayList<String>) hasData;
                    int success_2 = Integer.parseInt(dataList_2.get(0));
                    if (success_2 == SUCCESS) {
                        newUtils.show("验证码发送成功!");
                        // The first tick comes one second after the send is confirmed, and that
                        // tick disables the view.
                        handler.sendEmptyMessageDelayed(0, 1000);
                        Log.e("获取登录验证码", hasData.toString());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(short requestCode, String info) {
            // The shared base handling runs first and the message is shown. Only the exact text
            // "未绑定手机号码" opens BindingPhoneActivity, carrying the profile gathered in onComplete.
            doSomethingAfterNetFail(requestCode, info);
            newUtils.show(info);
            dismissLoadingDialog();
            if (info.equals("未绑定手机号码")) {
                Intent intent = new Intent(YzmLoginActivity.this, BindingPhoneActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("openid", openid);
                intent.putExtra("thirdOarth", thirdOarth);
                intent.putExtra("gendersex", gendersex);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        @Override
        public void onNoData(short requestCode) {
            dismissLoadingDialog();
        }
    };
    /**
     * A plain Handler kept apart from the countdown handler, so the delayed Runnables run normally
     * and do not change mCount.
     */
    Handler handler2 = new Handler();

    class WxBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("wxCallBack".equals(intent.getAction())) {
                // A missing errorCode extra defaults to -4 and so is reported as a refusal.
                int errorCode = intent.getIntExtra("errorCode", -4);
                String errStr = intent.getStringExtra("errStr");
                String transaction = intent.getStringExtra("transaction");
                // The openId extra is sent as the code parameter of the token request below.
                String openId = intent.getStringExtra("openId");
                // The loading dialog closes whatever the outcome.
                dismissLoadingDialog();
                switch (errorCode) {
                    case 0: //成功
                        Log.e("===微信===", errorCode + "");
                        RequestManager.getHasData(GET_WECHAT_TOKEN, "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + openId + "&grant_type=authorization_code", callback);
                        break;
                    case -2: //用户取消
                        ToastUtil.TextToast(" 操作取消");
                        break;
                    case -4: //拒绝授权
                        ToastUtil.TextToast(" 操作被拒绝");
                        break;
                    default:
                        break;
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }


}
