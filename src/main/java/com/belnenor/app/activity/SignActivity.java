/*
 * Sends two requests through one helper and one callback. On open, BEAN_ACTIVE reads whether today
 * is already signed and the day count; the sign button sends BEAN_SIGNIN. Both answers go through
 * showSigned, which disables the button once today is signed.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestDistribute;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到领宴豆: shows today's sign-in state and the run of days (BEAN_ACTIVE), signs in (BEAN_SIGNIN).
 */
public class SignActivity extends BaseActivity {

    @Bind(R.id.sign_days)
    TextView signDays;
    @Bind(R.id.sign_btn)
    TextView signBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("每日签到");
        initData();
    }

    @Override
    protected void initData() {
        post(constManage.BEAN_ACTIVE, RequestDistribute.BEAN_ACTIVE);
    }

    @OnClick(R.id.sign_btn)
    public void onViewClicked(View view) {
        post(constManage.BEAN_SIGNIN, RequestDistribute.BEAN_SIGNIN);
    }

    /**
     * Shows the loading dialog that every callback path dismisses; id tells the shared callback
     * which answer it is receiving.
     */
    private void post(String action, short id) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, action);
        map.put("userId", userId);
        map.put("token", token);
        RequestManager.post(true, id, constManage.TOTAL, map, callback);
    }

    private void showSigned(boolean signed, String days) {
        signDays.setText("已连续签到" + days + "天");
        // The button is disabled once signed, so it cannot send BEAN_SIGNIN again from this
        // screen.
        signBtn.setText(signed ? "今日已签到" : "签到");
        signBtn.setEnabled(!signed);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object result) {
            dismissLoadingDialog();
            if (result == null) return;
            try {
                // getJSONObject throws JSONException when "data" is missing, and the catch below
                // then leaves the screen unchanged.
                JSONObject data = new JSONObject(((ArrayList) result).get(1).toString()).getJSONObject("data");
                if (what == RequestDistribute.BEAN_ACTIVE) {
                    // Only the string "1" counts as signed; any other value or a missing key
                    // leaves the button enabled.
                    showSigned("1".equals(data.optString("signed")), data.optString("days"));
                } else if (what == RequestDistribute.BEAN_SIGNIN) {
                    // A successful sign-in always shows as signed, and its day count replaces the
                    // old one; for example, days "3" reads 已连续签到3天.
                    showSigned(true, data.optString("days"));
                    newUtils.show("签到成功，获得" + data.optString("bean_num") + "宴豆");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(short what, String msg) {
            doSomethingAfterNetFail(what, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }

        @Override
        public void onNoData(short what) {
            dismissLoadingDialog();
        }
    };
}
