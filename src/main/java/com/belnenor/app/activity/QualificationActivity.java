/*
 * Collects six invoice-qualification entries, checks them and posts them to the server as one
 * request, then moves to a review-status screen when the server reports success. A submit tap runs
 * check(), then requires the confirmation checkbox, then shows a loading dialog and posts through
 * RequestManager. The shared callback field closes that dialog on every outcome. userId, token,
 * constManage, newUtils and the title views are inherited rather than declared here, so the
 * request depends on them being set before a tap.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 提交增票
 */

public class QualificationActivity extends BaseActivity {


    @Bind(R.id.qualifi_xyb)
    TextView qualifiXyb;
    @Bind(R.id.qualifi_dwmc)
    EditText qualifiDwmc;
    @Bind(R.id.qualifi_nsrsbh)
    EditText qualifiNsrsbh;
    @Bind(R.id.qualifi_zcdz)
    EditText qualifiZcdz;
    @Bind(R.id.qualifi_zcdh)
    EditText qualifiZcdh;
    @Bind(R.id.qualifi_khyh)
    EditText qualifiKhyh;
    @Bind(R.id.qualifi_yhzh)
    EditText qualifiYhzh;
    @Bind(R.id.qualifi_check)
    CheckBox qualifiCheck;
    @Bind(R.id.qualifi_qrs)
    TextView qualifiQrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        ButterKnife.bind(this);
        setTitleImage();
        common_title_tv.setText("添加增票资质");
        common_title_right.setImageResource(R.mipmap.wenhap);
        // The right title icon opens AgreementActivity with type "2". FLAG_ACTIVITY_CLEAR_TOP
        // clears any activities above an existing AgreementActivity in the task rather than
        // stacking another copy.
        common_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(QualificationActivity.this,AgreementActivity.class);
                i.putExtra("type","2");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.qualifi_xyb)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qualifi_xyb:
                // Order matters: the network and field checks run before the checkbox test, so an
                // empty field is reported even when the box is unchecked. Nothing is sent unless
                // both pass.
                if (check()) {
                    if (qualifiCheck.isChecked()) {
                        // The dialog shown here is dismissed only by the callback, in onSuccess,
                        // onFailure or onNoData.
                        showLoadingDialog();
                        //我的中心  提交增票 1050
                        Map<String, String> map = new HashMap<>();
                        map.put("i", constManage.APPID);
                        map.put("r", constManage.MYCENTER_VSIAPPLY);
                        map.put("userId", userId);
                        map.put("token", token);
                        map.put("companyName", qualifiDwmc.getText().toString() + "");
                        map.put("taxpayer", qualifiNsrsbh.getText().toString() + "");
                        map.put("registryAddress", qualifiZcdz.getText().toString() + "");
                        map.put("registryPhone", qualifiZcdh.getText().toString() + "");
                        map.put("bankName", qualifiKhyh.getText().toString() + "");
                        map.put("bankAccount", qualifiYhzh.getText().toString() + "");
                        // 1050 tags this request; the callback's onSuccess acts only when r equals
                        // this same 1050.
                        RequestManager.post(true, (short) 1050, constManage.TOTAL, map, callback);
                    }else {
                        Toast.makeText(mContext,"请同意增票资质确认书",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }


    /**
     * Returns true only when the network is up and all six fields are non-empty. It stops at the
     * first failure and shows one message for it, checking in the order qualifiDwmc through
     * qualifiYhzh. Whitespace-only input counts as filled, because TextUtils.isEmpty tests only
     * for null or zero length.
     */
    private boolean check() {
        if (!newUtils.getNetWorkStatus()) {
            newUtils.show("网络不稳定");
            return false;
        }
        //单位名称
        if (TextUtils.isEmpty(qualifiDwmc.getText())) {
            newUtils.show("单位名称不能为空,请输入单位名称");
            return false;
        }
        //纳税人识别码
        if (TextUtils.isEmpty(qualifiNsrsbh.getText())) {
            newUtils.show("纳税人识别号不能为空，请输入纳税人识别号");
            return false;
        }
        //注册地址
        if (TextUtils.isEmpty(qualifiZcdz.getText())) {
            newUtils.show("注册地址不能为空,请输入注册地址");
            return false;
        }
        //注册电话
        if (TextUtils.isEmpty(qualifiZcdh.getText())) {
            newUtils.show("注册电话不能为空，请输入注册电话");
            return false;
        }
        //开户银行
        if (TextUtils.isEmpty(qualifiKhyh.getText())) {
            newUtils.show("开户银行不能为空,请输入开户银行");
            return false;
        }
        //银行账户
        if (TextUtils.isEmpty(qualifiYhzh.getText())) {
            newUtils.show("银行账户不能为空，请输入银行账户");
            return false;
        }
        return true;
    }

    /**
     * Serves the single request this screen sends; each of its three methods dismisses the loading
     * dialog, so no outcome leaves it on screen.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short r, Object data) {
            dismissLoadingDialog();
            if (r == 1050) {
                if (data != null) {
                    // The reply is a list whose first element is a numeric status string. Only a
                    // value equal to SUCCESS navigates; any other code does nothing here, leaving
                    // the form filled in for another try.
                    ArrayList result = (ArrayList) data;
                    int code = Integer.parseInt((String) result.get(0));
                    if (code == SUCCESS) {
                        Log.e("===增票资质===", data.toString());
                        //增票资质提交成功  跳转 审核中界面
                        gotoActivity(ExamineActivity.class);
                    }

                }
            }
        }

        @Override
        public void onFailure(short r, String content) {
            // Unlike onNoData, a failure also shows the server's content text to the user after
            // the shared failure handling.
            doSomethingAfterNetFail(r, content);
            dismissLoadingDialog();
            newUtils.show(content);
        }

        @Override
        public void onNoData(short r) {
            dismissLoadingDialog();
        }
    };
}
