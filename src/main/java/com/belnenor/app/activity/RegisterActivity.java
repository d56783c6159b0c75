/*
 * Runs the registration screen: it validates the form, posts either a verification-code request or
 * a registration to the server, and handles both answers in one callback keyed by request tag. A
 * click on the code text sends request 1003, and any non-null answer starts a 60-second countdown
 * on that text. A click on the register button sends request 1001 with both passwords hashed, and
 * a success code opens LoginActivity. Two check boxes switch their password fields between shown
 * and hidden.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.application.AppContext;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.MD5Util;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.register_btn)
    TextView registerBtn;
    @Bind(R.id.register_yhxy_text)
    LinearLayout registerYhxyText;
    @Bind(R.id.regis_phone_edit)
    EditText regisPhoneEdit;
    @Bind(R.id.regis_yzm_edit)
    EditText regisYzmEdit;
    @Bind(R.id.regis_hqyzm_text)
    TextView regisHqyzmText;
    @Bind(R.id.regis_poss1_edit)
    EditText regisPoss1Edit;
    @Bind(R.id.regis_poss1_check)
    CheckBox regisPoss1Check;
    @Bind(R.id.regis_poss2_edit)
    EditText regisPoss2Edit;
    @Bind(R.id.regis_poss2_check)
    CheckBox regisPoss2Check;
    /**
     * Seconds left in the code countdown; the handler decrements it once per message and puts it
     * back to 60 when it reaches zero.
     */
    private int mCount = 60;


    Handler handler = new Handler() {

        // Each message is one tick. With mCount at 60, the first tick comes a second after the
        // code reply, shows 59秒 and disables the text. Each later tick reschedules itself, until
        // the sixtieth brings mCount to 0, restores the label and re-enables the text.
        @Override
        public void dispatchMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                regisHqyzmText.setEnabled(false);
                handler.sendEmptyMessageDelayed(0, 1000);
                regisHqyzmText.setText(mCount + "秒");
            } else {
                regisHqyzmText.setText("获取验证码");
                mCount = 60;
                regisHqyzmText.setEnabled(true);
            }
        }
    };
    CallBack callback = new CallBack() {

        @Override
        public void onSuccess(short requestTag, Object obj) {
            // The loading dialog shown before each post is dismissed first, whatever the tag.
            dismissLoadingDialog();

            switch (requestTag) {
                case 1001: {
                    if (obj != null) {
                        ArrayList<String> mlist = (ArrayList<String>) obj;
                        // The first list element holds the server's status code, which is compared
                        // with SUCCESS; any other code leaves the user on this screen with no
                        // message.
                        if (Integer.parseInt(mlist.get(0)) == SUCCESS) {
                            newUtils.show("注册成功!");
                            gotoActivity(LoginActivity.class);
                        }
                    }
                    break;
                }
                case 1003: {
                    Log.e("====注册====", obj.toString());
                    if (obj != null) {
                        // The countdown starts as soon as a reply object arrives and before its
                        // status is read, so it runs even when the status is not SUCCESS.
                        handler.sendEmptyMessageDelayed(0, 1000);
                        ArrayList<String> mlist = (ArrayList<String>) obj;
                        if (Integer.parseInt(mlist.get(0)) == SUCCESS) {
                            newUtils.show("验证码发送成功!");
                        }
                    }
                    break;
                }
                default:
                    break;
            }

        }

        @Override
        public void onFailure(short requestTag, String errMsg) {
            // After the shared failure handling, the server's error text is shown to the user.
            doSomethingAfterNetFail(requestTag, errMsg);
            dismissLoadingDialog();
            newUtils.show(errMsg);
        }

        @Override
        public void onNoData(short requestTag) {
            dismissLoadingDialog();

        }
    };

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle();
        init();
    }

    public void init() {
        // Checking a box shows its password as plain text and unchecking hides it again;
        // setSelection puts the cursor back at the end after the input type changes.
        regisPoss1Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //如果选中，显示密码
                    regisPoss1Edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    regisPoss1Edit.setSelection(regisPoss1Edit.getText().length());
                } else {
                    //否则隐藏密码
                    regisPoss1Edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    regisPoss1Edit.setSelection(regisPoss1Edit.getText().length());
                }
            }
        });
        regisPoss2Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //如果选中，显示密码
                    regisPoss2Edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    regisPoss2Edit.setSelection(regisPoss2Edit.getText().length());
                } else {
                    //否则隐藏密码
                    regisPoss2Edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    regisPoss2Edit.setSelection(regisPoss2Edit.getText().length());
                }
            }
        });

    }

    @OnClick({R.id.regis_hqyzm_text, R.id.register_yhxy_text, R.id.register_btn})
    public void onViewClicked(View view) {
        // The tags 1003 and 1001 passed to RequestManager.post are what onSuccess switches on to
        // tell the two replies apart.
        switch (view.getId()) {
            case R.id.regis_hqyzm_text:
                // Only the network and the phone number are checked before asking for a code.
                if (check(1)) {
                    String mobile = regisPhoneEdit.getText().toString();
                    showLoadingDialog();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("i", constManage.APPID);
                    map.put("r", constManage.SMS_REGISTER);
                    map.put("mobile", mobile);
                    RequestManager.post(true, (short) 1003, constManage.TOTAL, map, callback);
                }
                break;
            case R.id.register_yhxy_text:
                // Opens AgreementActivity with the extra type set to "1"; CLEAR_TOP clears
                // activities above an existing AgreementActivity in the task instead of stacking
                // another copy.
                Intent inte =new Intent(this,AgreementActivity.class);
                inte.putExtra("type","1");
                inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inte);
                break;
            case R.id.register_btn:
                if (check(2)) {
                    showLoadingDialog();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("i", constManage.APPID);
                    map.put("r", constManage.REGISTER);
                    map.put("mobile", regisPhoneEdit.getText().toString());
                    // Both passwords are sent only as MD5 hashes, and check(2) has already made
                    // sure the typed texts match.
                    map.put("password", MD5Util.MD5(regisPoss1Edit.getText().toString()));
                    map.put("repassword", MD5Util.MD5(regisPoss2Edit.getText().toString()));
                    map.put("verifyCode", regisYzmEdit.getText().toString());
                    map.put("deviceid", AppContext.getInstance().getRegistrationid());
                    RequestManager.post(true, (short) 1001, constManage.TOTAL, map, callback);
                }
                break;
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * Returns false and shows a message at the first rule that fails. The network is checked
     * first; type 1 then checks the phone number, and type 2 checks phone, password, repeated
     * password, their equality and the code, in that order. Any other type passes once the network
     * is up.
     */
    private boolean check(int type) {
        // 网络状况
        if (!newUtils.getNetWorkStatus()) {

            newUtils.show("网络不稳定");
            return false;
        }
        if (type == 1) {
            if (TextUtils.isEmpty(regisPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(regisPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            } else if (TextUtils.isEmpty(regisPoss1Edit.getText())) {
                newUtils.show("密码不能为空，请输入密码");
                return false;
            }
            else if (TextUtils.isEmpty(regisPoss2Edit.getText())) {
                newUtils.show("再次输入不能为空，请输入密码");
                return false;
            }
            else if (!regisPoss1Edit.getText().toString().equals(regisPoss2Edit.getText().toString())) {
                newUtils.show("两次密码不同，请重新输入");
                return false;
            }
            else if (TextUtils.isEmpty(regisYzmEdit.getText())) {
                newUtils.show("验证码不能为空，请输入验证码");
                return false;
            }
        }
        return true;
    }
}
