/*
 * Runs the first step of password recovery: the user enters a phone number, asks the server for a
 * verification code, then moves on with the number and code to BackPasswordActivity. Clicks from
 * both controls go through onViewClicked, which first calls check with a step number. The code
 * request is posted through RequestManager as action 1013, and its answer comes back to callback.
 * On a success status, handler starts a once-per-second countdown in mCount that disables and
 * relabels the code view until the count runs out.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BackPassActivity extends BaseActivity {

    @Bind(R.id.back_pass_xia_btn)
    Button backPassxiaBtn;
    @Bind(R.id.back_pass_phone_edit)
    EditText backPassPhoneEdit;
    @Bind(R.id.back_pass_yzm_edit)
    EditText backPassYzmEdit;
    @Bind(R.id.back_pass_hqyzm)
    TextView backPassHqyzm;


    /**
     * Seconds left in the resend countdown. Example: after a successful request the first tick
     * sets 59 and shows "59秒", the 59th tick shows "1秒", and the 60th tick, one minute in,
     * restores the label, re-enables the view and resets this to 60.
     */
    private int mCount = 60;

    @Override
    protected void initData() {
    }

    @OnClick({R.id.back_pass_xia_btn, R.id.back_pass_hqyzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_pass_hqyzm:
                // check(1) requires only network and a non-empty phone number; the code field is
                // not needed yet.
                if (check(1)) {
                    showLoadingDialog();
                    Map<String, String> cookParams = new HashMap<>();
                    cookParams.put("i", constManage.APPID);
                    cookParams.put("r", constManage.SMS_FORGET);
                    cookParams.put("mobile", backPassPhoneEdit.getText().toString());
                    cookParams.put("flag", "1");
                    // Action 1013 tags this request so callback.onSuccess can tell its response
                    // apart. The loading dialog shown above is dismissed in all three callback
                    // methods.
                    RequestManager.post(true, (short) 1013, constManage.TOTAL, cookParams, callback);
                }
                break;
            case R.id.back_pass_xia_btn:
                // check(2) also requires a non-empty code field. The code is not verified here; it
                // is forwarded with the phone number to the next screen.
                if (check(2)) {
                    Intent in = new Intent(BackPassActivity.this, BackPasswordActivity.class);
                    in.putExtra("phone", backPassPhoneEdit.getText().toString());
                    in.putExtra("yzm", backPassYzmEdit.getText().toString());
                    // If BackPasswordActivity is already in the task, the activities above it are
                    // closed instead of another copy being stacked on top.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }
                break;

        }
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short action, Object response) {
            dismissLoadingDialog();
            switch (action) {
                case 1013:
                    if (response != null) {
                        ArrayList a = (ArrayList) response;
                        // The response is a list whose first element is a status string. parseInt
                        // turns it into a number that is compared with SUCCESS; a non-numeric
                        // status would throw NumberFormatException here.
                        int size = Integer.parseInt((String) a.get(0));
                        // Only a matching status starts the countdown. The first tick comes one
                        // second later, so the code view stays enabled for that first second.
                        if (size == SUCCESS) {
                            //发送验证码
                            handler.sendEmptyMessageDelayed(0, 1000);
                            newUtils.show("验证码发送成功!");
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short action, String errorVo) {
            doSomethingAfterNetFail(action, errorVo);
            newUtils.show(errorVo);
            dismissLoadingDialog();
        }

        @Override
        public void onNoData(short action) {
            dismissLoadingDialog();
        }
    };

    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            mCount--;
            if (mCount > 0) {
                backPassHqyzm.setEnabled(false);
                // Each tick schedules the next one, so the chain stops only when mCount reaches
                // zero.
                this.sendEmptyMessageDelayed(0, 1000);
                backPassHqyzm.setText(mCount + "秒");
            } else {
                backPassHqyzm.setText("获取验证码");
                mCount = 60;
                backPassHqyzm.setEnabled(true);
            }
        }
    };

    /**
     * Type 1 is the code request and type 2 the next step; any other type passes once the network
     * check does. The first failing check shows its message and returns false.
     */
    private boolean check(int type) {

        if (!newUtils.getNetWorkStatus()) {
            newUtils.show("网络不稳定");
            return false;
        }
        if (type == 1) {  //获取验证码
            if (TextUtils.isEmpty(backPassPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            }
        } else if (type == 2) { //下一步
            if (TextUtils.isEmpty(backPassPhoneEdit.getText())) {
                newUtils.show("手机号不能为空,请输入手机号");
                return false;
            } else if (TextUtils.isEmpty(backPassYzmEdit.getText())) {
                newUtils.show("验证码不能为空，请输入验证码");
                return false;
            }

        }

        return true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_pass);
        // bind must follow setContentView so the required views exist when they are looked up.
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("找回密码");
    }

}
