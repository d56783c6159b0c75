/*
 * Checks the phone and password fields, then sends a LOGIN request carrying the MD5 of the
 * password. When the status code is a success, it stores the token, userId and typed phone in
 * preferences. It then starts the IM kit and its login for the returned mobile and opens
 * MainActivity without waiting for that login to finish. onCreate reads the stored phone back to
 * prefill the next login.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.belnenor.app.MainActivity;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestDistribute;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.application.AppContext;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.openim.sample.NotificationInitSampleHelper;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.MD5Util;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：密码登录；短信登录、注册、找回密码都从这里进入
 */

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @Bind(R.id.login_pass_edit)
    EditText loginPassEdit;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Prefills the phone from the last successful login, or "" when none was stored.
        loginPhoneEdit.setText(PreferencesUtil.get(LoginActivity.this, "userphone", "").toString());
    }

    @OnClick({R.id.login_btn, R.id.login_yzm_text, R.id.login_register_text, R.id.login_forget_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                if (check()) {
                    showLoadingDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("i", constManage.APPID);
                    params.put("r", constManage.LOGIN);
                    params.put("account", loginPhoneEdit.getText().toString());
                    // The server gets MD5Util.MD5 of the password, not the typed text.
                    params.put("password", MD5Util.MD5(loginPassEdit.getText().toString()));
                    // The registration id kept in AppContext is sent with the login as the device
                    // id.
                    params.put("deviceid", AppContext.getInstance().getRegistrationid());
                    RequestManager.post(true, RequestDistribute.LOGIN, constManage.TOTAL, params, callback);
                }
                break;
            case R.id.login_yzm_text:
                gotoActivity(YzmLoginActivity.class);
                break;
            case R.id.login_register_text:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.login_forget_text:
                gotoActivity(BackPassActivity.class);
                break;
        }
    }

    private boolean check() {
        // The network is checked first, so with no connection the empty-field messages never show.
        if (!newUtils.getNetWorkStatus()) {
            newUtils.show("网络不稳定");
            return false;
        }
        // The phone is checked before the password, and only the first failing field is reported.
        if (TextUtils.isEmpty(loginPhoneEdit.getText())) {
            newUtils.show("手机号不能为空,请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(loginPassEdit.getText())) {
            newUtils.show("密码不能为空，请输入密码");
            return false;
        }
        return true;
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short type, Object hasData) {
            dismissLoadingDialog();
            // Any other request id or a null payload is ignored; the dialog is already closed by
            // then.
            if (type != RequestDistribute.LOGIN || hasData == null) return;
            ArrayList<String> dataList = (ArrayList<String>) hasData;
            // Element 0 of the list is the status code; when it is not SUCCESS, nothing more
            // happens here.
            if (Integer.parseInt(dataList.get(0)) == SUCCESS) {
                try {
                    JSONObject object = new JSONObject(dataList.get(1).toString()).optJSONObject("data");
                    String mobile = object.optString("mobile");
                    PreferencesUtil.put(LoginActivity.this, "token", object.optString("token"));
                    PreferencesUtil.put(LoginActivity.this, "userId", object.optString("userId"));
                    // The phone is taken from the field rather than the response, so the prefill
                    // shows what the user typed.
                    PreferencesUtil.put(LoginActivity.this, "userphone", loginPhoneEdit.getText().toString());
                    // 云旺登录，同验证码登录
                    LoginSampleHelper.getInstance().initIMKit(mobile, LoginSampleHelper.APP_KEY);
                    NotificationInitSampleHelper.init();
                    // The IM login runs asynchronously and its callbacks only log, so MainActivity
                    // opens below whether that login succeeds or not.
                    LoginSampleHelper.getInstance().login_Sample(mobile, "123456", LoginSampleHelper.APP_KEY, new IWxCallback() {
                        @Override
                        public void onSuccess(Object... arg0) {
                            Log.e("云旺登录成功", "登录成功");
                        }

                        @Override
                        public void onError(int errCode, String description) {
                            Log.e("云旺登录失败", description);
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("shop", "1");
                    // If MainActivity is already in the task, the activities above it are cleared
                    // instead of a copy being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    newUtils.show("登录成功!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(short requestCode, String info) {
            // Base-class handling runs first, then the dialog closes and the message is shown.
            doSomethingAfterNetFail(requestCode, info);
            dismissLoadingDialog();
            newUtils.show(info);
        }

        @Override
        public void onNoData(short requestCode) {
            dismissLoadingDialog();
        }
    };
}
