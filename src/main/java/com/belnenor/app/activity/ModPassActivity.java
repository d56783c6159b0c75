/*
 * Changes the login password (the "pass" extra is "1") or the payment password ("2") for the user
 * identified by the inherited userId and token. onCreate sets the title, help text and keyboard
 * for the mode. A click on modPassBtn runs initedit and, if that passes, posts the three entries
 * with request code 1030 or 1084. The shared callback closes the loading dialog and finishes the
 * screen when the reply's status equals SUCCESS.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.MD5Util;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModPassActivity extends BaseActivity {
    @Bind(R.id.oldciphe)
    EditText oldciphe;
    @Bind(R.id.newciphe)
    EditText newciphe;
    @Bind(R.id.zcnewciphe)
    EditText zcnewciphe;
    @Bind(R.id.mod_pass_btn)
    TextView modPassBtn;
    @Bind(R.id.mod_pass_help)
    TextView mod_pass_help;
    /**
     * Mode read from the "pass" extra in onCreate. The click handler reads it again, so "1" and
     * "2" are the only values that send a request.
     */
    String pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_pass);
        // Fills the @Bind fields through ModPassActivity$$ViewBinder. It needs the layout set on
        // the line above, and every field use below depends on it.
        ButterKnife.bind(this);
        setTitle();

        Intent it = getIntent();
        if (it != null) {
            pass = it.getStringExtra("pass");
            if (pass.equals("1")){
                mTvForTitle.setText("修改密码");
                mod_pass_help.setText("密码长度为6到12个字符，建议使用英文字母、数字和符号的组合");
                oldciphe.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newciphe.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                zcnewciphe.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else if (pass.equals("2")){
                mTvForTitle.setText("修改支付密码");
                mod_pass_help.setText("密码长度为6数字组成");
                oldciphe.setInputType(InputType.TYPE_CLASS_NUMBER);
                newciphe.setInputType(InputType.TYPE_CLASS_NUMBER);
                zcnewciphe.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Mode 2 puts a LengthFilter of 6 on each field, so a seventh typed digit is
                // dropped and a PIN such as 123456 fits exactly.
                oldciphe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                newciphe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                zcnewciphe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        }
        modPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent, and no loading dialog is shown, unless initedit accepts the
                // three fields.
                if (initedit()){
                    if (pass.equals("1")) {
                        showLoadingDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put(constManage.APPI, constManage.APPID);
                        map.put(constManage.APPR, constManage.ACCOUNT_PASS);
                        map.put("userId", userId);
                        map.put("token", token);
                        // Each of the three entries is run through MD5Util.MD5, and only those
                        // results go in the map, under oldpassword, password and repassword.
                        map.put("oldpassword", MD5Util.MD5(oldciphe.getText().toString()));
                        map.put("password", MD5Util.MD5(newciphe.getText().toString()));
                        map.put("repassword", MD5Util.MD5(zcnewciphe.getText().toString()));
                        // The short 1030 is the request code that the callback's onSuccess
                        // switches on. Mode 2 uses 1084 with ACCOUNT_CHANGE instead of
                        // ACCOUNT_PASS.
                        RequestManager.post(true, (short) 1030, constManage.TOTAL,
                                map, callback);
                    } else if (pass.equals("2")){
                        showLoadingDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put(constManage.APPI, constManage.APPID);
                        map.put(constManage.APPR, constManage.ACCOUNT_CHANGE);
                        map.put("userId", userId);
                        map.put("token", token);
                        map.put("oldpassword", MD5Util.MD5(oldciphe.getText().toString()));
                        map.put("password", MD5Util.MD5(newciphe.getText().toString()));
                        map.put("repassword", MD5Util.MD5(zcnewciphe.getText().toString()));
                        RequestManager.post(true, (short) 1084, constManage.TOTAL,
                                map, callback);
                    }
                }
            }
        });
    }

    /**
     * Checks run in order: the old, new and repeat fields must be non-empty, then new must equal
     * repeat. The first failure shows its toast and returns false. Example: old "a1", new
     * "abc123", repeat "abc124" pass the three emptiness checks and fail the last. The old
     * password is not compared with the new one.
     */
    public boolean initedit(){
        if (TextUtils.isEmpty(oldciphe.getText())) {
            newUtils.show("旧密码不能为空,请输入旧密码");
            return false;
        } else if (TextUtils.isEmpty(newciphe.getText())) {
            newUtils.show("新密码不能为空,请输入新密码");
            return false;
        } else if (TextUtils.isEmpty(zcnewciphe.getText())) {
            newUtils.show("再次输入密码不能为空，请输入密码");
            return false;
        } else if (!newciphe.getText().toString().equals(zcnewciphe.getText().toString())) {
            newUtils.show("两次输入密码不一致，请重新输入密码");
            return false;
        }
        return true;
    }

    /**
     * Created with the activity instance, so it already exists when the click listener hands it to
     * RequestManager.post.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object obj) {
            dismissLoadingDialog();
            switch (what) {
                case 1030:
                    if (obj != null) {
                        if (obj != null) {
                            ArrayList mList = (ArrayList) obj;
                            // Element 0 of the result list is a numeric string. If it parses to
                            // anything but SUCCESS, no toast is shown and the screen stays open.
                            Integer status = Integer.parseInt((String) mList.get(0));
                            if (status == SUCCESS) {
                                newUtils.show("登录密码修改成功!");
                                finish();
                            }
                        }
                    }
                    break;
                case 1084:
                    if (obj != null) {
                        if (obj != null) {
                            ArrayList mList = (ArrayList) obj;
                            Integer status = Integer.parseInt((String) mList.get(0));
                            if (status == SUCCESS) {
                                newUtils.show("支付密码修改成功!");
                                finish();
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short what, String msg) {
            // The base-class failure hook runs first, then the loading dialog closes and msg is
            // shown as a toast.
            doSomethingAfterNetFail(what, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }

        @Override
        public void onNoData(short what) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void initData() {

    }
}
