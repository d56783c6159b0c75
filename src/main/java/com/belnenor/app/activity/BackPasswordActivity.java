/*
 * Runs the second step of password recovery. It reads the phone number and verification code from
 * the starting intent and checks that the two new password entries are filled and equal. It then
 * posts both entries, as MD5Util.MD5 hashes, together with the code as action 1014. When callback
 * sees a success status, it opens PassSuccActivity and removes the stored "pass" preference.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.PreferencesUtil;
import com.belnenor.app.widget.MD5Util;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BackPasswordActivity extends BaseActivity {


    /**
     * Filled in onCreate from the "phone" and "yzm" extras written by BackPassActivity; either is
     * null if its extra is missing.
     */
    String phone;
    String yzm;

    @Bind(R.id.backword_pass1_edit)
    EditText backwordPass1Edit;
    @Bind(R.id.backword_pass2_edit)
    EditText backwordPass2Edit;
    @Bind(R.id.back_pass_btn)
    TextView backPassBtn;

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back_pass_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_pass_btn:
                if (check()) {
                    showLoadingDialog();
                    Map<String, String> cookParams = new HashMap<>();
                    cookParams.put("i", constManage.APPID);
                    cookParams.put("r", constManage.ACCOUNT_FOR_PASS);
                    cookParams.put("mobile", phone);
                    cookParams.put("verifyCode", yzm);
                    // The two fields are hashed separately; check has already made sure their
                    // plain texts are equal, so the two hashes match.
                    cookParams.put("password", MD5Util.MD5(backwordPass1Edit.getText().toString()));
                    cookParams.put("repassword", MD5Util.MD5(backwordPass2Edit.getText().toString()));

                    RequestManager.post(true, (short) 1014, constManage.TOTAL, cookParams, callback);
                }
                break;
        }
    }


    /**
     * The checks run in order: network, first field, second field, then equality. The first
     * failing check shows its message and stops, so one click produces at most one message from
     * here.
     */
    private boolean check() {
        if (!newUtils.getNetWorkStatus()) {
            newUtils.show("网络不稳定");
            return false;
        } else if (TextUtils.isEmpty(backwordPass1Edit.getText())) {
            newUtils.show("新密码不能为空,请输入密码");
            return false;
        } else if (TextUtils.isEmpty(backwordPass2Edit.getText())) {
            newUtils.show("再次输入密码不能为空,请输入密码");
            return false;
        } else if (!backwordPass1Edit.getText().toString().equals(backwordPass2Edit.getText().toString())) {
            newUtils.show("两次密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_password);
        ButterKnife.bind(this);
        setTitle();
        // The extras are read once on creation and used only when the button is clicked.
        Intent in = getIntent();
        phone = in.getStringExtra("phone");
        yzm = in.getStringExtra("yzm");
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short action, Object response) {
            dismissLoadingDialog();
            switch (action) {
                case 1014:
                    if (response != null) {
                        ArrayList a = (ArrayList) response;
                        int size = Integer.parseInt((String) a.get(0));
                        if (size == SUCCESS) {
                            //修改密码成功
                            gotoActivity(PassSuccActivity.class);
                            // Once the change succeeds, the value stored under "pass" is dropped.
                            PreferencesUtil.remove(BackPasswordActivity.this, "pass");
                            newUtils.show("修改密码成功");
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short action, String errorVo) {
            doSomethingAfterNetFail(action, errorVo);
            dismissLoadingDialog();
            newUtils.show(errorVo);
        }

        @Override
        public void onNoData(short action) {
            dismissLoadingDialog();
        }
    };

}
