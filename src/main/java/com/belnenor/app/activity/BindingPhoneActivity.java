/*
 * Lets a user who signed in through a third-party account attach a phone number. The launching
 * intent supplies the account details; one control requests an SMS code and the other submits the
 * phone, the code and the account data. Both requests go through RequestManager with a request
 * number, 1005 or 1095, that the shared callback switches on. A successful bind stores the
 * returned token and user id in preferences, starts the instant-messaging login and opens
 * MainActivity. After a code request, the handler runs a one-second countdown on the code button.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号绑定手机号页面
 */
public class BindingPhoneActivity extends BaseActivity {
    @Bind(R.id.binding_phone_edit)
    EditText bindingPhoneEdit;
    @Bind(R.id.binding_yzm_edit)
    EditText bindingYzmEdit;
    @Bind(R.id.binding_yzm_text)
    TextView bindingYzmText;
    @Bind(R.id.binding_btn)
    TextView bindingBtn;

    /**
     * 1  QQ登录, 2 微信登录
     */
    String thirdOarth = "";
    /**
     * Together with thirdOarth, these hold the third-party profile copied from the launching
     * intent in onCreate, and they are sent unchanged with the bind request.
     */
    String name="";
    String imageUrl="";
    String openid="";
    String gendersex="";
    private LoginSampleHelper loginHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        setTitle();
        loginHelper = LoginSampleHelper.getInstance();
        Intent mIntent=getIntent();
        if (mIntent != null) {
            thirdOarth = mIntent.getStringExtra("thirdOarth");
            name=mIntent.getStringExtra("name");
            imageUrl=mIntent.getStringExtra("imageUrl");
            openid=mIntent.getStringExtra("openid");
            gendersex=mIntent.getStringExtra("gendersex");

            // Requests an SMS code for the typed phone with the fixed flag "2". Request number
            // 1005 routes the reply to the 1005 case of callback, which starts the countdown.
            bindingYzmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (check(1)) {
                        showLoadingDialog();
                        Map<String,String> map=new HashMap<>();
                        map.put("i", constManage.APPID);
                        map.put("r", constManage.SMS_LOGIN);
                        map.put("mobile", bindingPhoneEdit.getText().toString());
                        map.put("flag", "2");
                        RequestManager.post(true,(short) 1005,constManage.TOTAL,map,callback);
                    }
                }
            });

            bindingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

//                  第三方登录
                   if (check(2)) {
                       showLoadingDialog();
                       Map<String,String> map=new HashMap<>();
                       map.put("i", constManage.APPID);
                       map.put("r", constManage.ACCOUNT_BINDMOBILE);
                       // Only "1" and "2" map to a provider string; any other thirdOarth value
                       // sends the request without a thirdOarth key.
                       if (thirdOarth.equals("1")){
                           map.put("thirdOarth", "qq");
                       }else if(thirdOarth.equals("2")){
                           map.put("thirdOarth", "wechat");
                       }
                       map.put("thirdOpenid", openid);
                       map.put("deviceid", AppContext.getInstance().getRegistrationid());
                       map.put("mobile", bindingPhoneEdit.getText().toString());
                       map.put("verifyCode", bindingYzmEdit.getText().toString());
                       map.put("nickname", name);
                       map.put("avatar", imageUrl);
                       // The gender code is remapped: "1" stays "1" and "2" becomes "0". Any other
                       // value leaves gender out of the request.
                       if (gendersex.equals("1")){
                           map.put("gender", "1");
                       }else if (gendersex.equals("2")){
                           map.put("gender", "0");
                       }

                       RequestManager.post(true,(short) 1095,constManage.TOTAL,map,callback);


                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns false and shows a message at the first rule that fails. The network check runs for
     * every type. Type 1 also needs a phone number, type 2 needs a phone number and a code, and
     * any other type passes once the network check passes.
     */
    private boolean check(int type) {
        if (!newUtils.getNetWorkStatus()) {
            newUtils.show("网络不稳定");
            return false;
        }
        if (type == 1) {
            if (TextUtils.isEmpty(bindingPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(bindingPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            }
            if (TextUtils.isEmpty(bindingYzmEdit.getText())) {
                newUtils.show("验证码不能为空，请输入验证码");
                return false;
            }
        }

        return true;
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object obj) {
            dismissLoadingDialog();
            switch (what) {
                case 1005:
                    if (obj != null) {
                        // The countdown starts for any non-null reply, before the result code is
                        // read, so it runs whatever the server answered. Only a SUCCESS code shows
                        // the sent message.
                        handler.sendEmptyMessageDelayed(0,1000);
                        ArrayList<String> list = (ArrayList<String>) obj;
                        int code = Integer.parseInt(list.get(0));
                        if (code == SUCCESS) {
                            newUtils.show("验证码发送成功!");
                        }
                    }
                    break;
                case 1095:
                    if (obj != null) {
                        Log.e("====注册====", obj.toString());
                        // Index 0 holds the result code as text. Index 1 holds the JSON body,
                        // whose "data" object carries userId, token and mobile.
                        ArrayList<String> list = (ArrayList<String>) obj;
                        int code = Integer.parseInt(list.get(0));
                        if (code == SUCCESS) {
                            try {
                                JSONObject dataObj = new JSONObject(list.get(1).toString()).optJSONObject("data");
                                String userId=dataObj.optString("userId");
                                String token=dataObj.optString("token");
                                String userphone=dataObj.optString("mobile");
                                PreferencesUtil.put(BindingPhoneActivity.this,"token",token);
                                PreferencesUtil.put(BindingPhoneActivity.this,"userId",userId);
                                // The stored phone comes from the edit field, while the
                                // instant-messaging calls below use the mobile value returned by
                                // the server.
                                PreferencesUtil.put(BindingPhoneActivity.this,"userphone",bindingPhoneEdit.getText().toString());
                                // A fixed default key is put in place when APP_KEY is empty, so
                                // initdata and login_Sample always receive a non-empty key.
                                if (TextUtils.isEmpty(LoginSampleHelper.APP_KEY)) {
                                    LoginSampleHelper.APP_KEY = "cntaobao";
                                }
                                // The kit is set up with the phone as user id before login_Sample
                                // runs with a fixed password. The login's outcome is only logged
                                // or toasted and does not hold back the navigation below.
                                initdata( userphone, LoginSampleHelper.APP_KEY);
                                loginHelper.login_Sample(userphone, "123456", LoginSampleHelper.APP_KEY, new IWxCallback() {
                                    @Override
                                    public void onSuccess(Object... arg0) {
                                        Log.e("云旺登录成功","登录成功");
                                    }

                                    @Override
                                    public void onProgress(int arg0) {

                                    }

                                    @Override
                                    public void onError(int arg0, String arg1) {
                                        // Error code 1 is only logged; any other error text is
                                        // shown as a toast.
                                        if (arg0 == 1) {
                                            Log.e("云旺若用户不存在","若用户不存在");
                                        } else {
                                            IMNotificationUtils.getInstance().showToast(BindingPhoneActivity.this, arg1);
                                        }
                                    }
                                });



                                Intent intent = new Intent(BindingPhoneActivity.this, MainActivity.class);
                                intent.putExtra("shop", "1");
                                // CLEAR_TOP removes activities above an existing MainActivity in
                                // the task; "shop" set to "1" is passed along.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                newUtils.show("登录成功!");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }

        }

        @Override
        public void onFailure(short what, String msg) {
            // Failure handling runs first, then the dialog is dismissed and the message is shown.
            doSomethingAfterNetFail(what, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }

        @Override
        public void onNoData(short what) {
            dismissLoadingDialog();
        }
    };

    private int mCount = 60;
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            mCount = mCount - 1;
            if(mCount>0){
                bindingYzmText.setEnabled(false);
                handler.sendEmptyMessageDelayed(0, 1000);
                bindingYzmText.setText(mCount + "秒");
            }else{
                bindingYzmText.setText("获取验证码");
                mCount = 60;
                bindingYzmText.setEnabled(true);
            }
        };
    };

    /**
     * 初始化即时通讯
     * @param userid
     * @param appKey
     */
    private void initdata(String userid, String appKey) {
        LoginSampleHelper.getInstance().initIMKit(userid, appKey);
        NotificationInitSampleHelper.init();
    }

}
