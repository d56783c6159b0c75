/*
 * Loads the user's mobile number, the autoname value and a vsiStatus string from the server, then
 * routes taps on the settings rows to other screens or logs the user out. onCreate binds the views
 * and calls inData, which posts a request tagged 1061. The callback fills settingPhone and
 * settingSmrz and stores vsiStatus. onViewClicked reads vsiStatus when the zpzz row is tapped, so
 * that row does nothing until the reply has arrived.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.grobal.AppManager;
import com.belnenor.app.utils.PreferencesUtil;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.setting_pass_linear)
    LinearLayout settingPassLinear;
    @Bind(R.id.setting_gywm_linear)
    LinearLayout settingGywmLinear;
    @Bind(R.id.setting_zpzz_linear)
    LinearLayout settingZpzzLinear;
    @Bind(R.id.setting_phone)
    TextView settingPhone;
    @Bind(R.id.setting_smrz)
    TextView settingSmrz;
    @Bind(R.id.setting_tcdl)
    TextView settingTcdl;
    /**
     * Holds the vsiStatus string from the 1061 reply. It stays null until then, and null matches
     * none of the cases in onViewClicked.
     */
    String vsiStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("设置");
        inData();
    }

    @Override
    protected void initData() {

    }

    /**
     * The code 1061 is returned as what in the callback, where case 1061 parses the reply. The
     * request is sent only from onCreate, so the shown values are not refreshed when the screen
     * resumes.
     */
    public void inData() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.MYSETTING);
        map.put("userId", userId);
        map.put("token", token);
        RequestManager.post(true, (short) 1061, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object msg) {
            dismissLoadingDialog();
            switch (what) {
                case 1061:
                    if (msg != null) {
                        try {
                            JSONObject object = new JSONObject(((ArrayList) msg).get(1).toString()).optJSONObject("data");
                            String mobile = object.optString("mobile");
                            String autoname = object.optString("autoname");
                            vsiStatus = object.optString("vsiStatus");
                            settingPhone.setText(mobile);
                            // optString returns an empty string for an absent key. An empty or
                            // unexpected autoname matches neither branch, so settingSmrz keeps
                            // whatever text it already had.
                            if (autoname.equals("0")) {
                                settingSmrz.setText("实名认证");
                            } else if (autoname.equals("1")) {
                                settingSmrz.setText("已认证");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1088:
                    if (msg != null) {
                        try {
                            Log.e("11111111111", msg.toString());
                            new JSONObject(((ArrayList) msg).get(1).toString()).optJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short what) {
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short what, String arg0) {
            doSomethingAfterNetFail(what, arg0);
            dismissLoadingDialog();
            newUtils.show(arg0);
        }
    };

    @OnClick({R.id.setting_pass_linear, R.id.setting_gywm_linear, R.id.setting_zpzz_linear, R.id.setting_tcdl, R.id.setting_pass_pay})
    public void onViewClicked(View view) {
        // One Intent is created per click and is filled only by the branch that needs it. Branches
        // that use gotoActivity leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Both password rows open ModPassActivity. The pass extra, "1" here and "2" for
            // setting_pass_pay, is the only difference between the two launches.
            case R.id.setting_pass_linear:
                intent.setClass(this, ModPassActivity.class);
                intent.putExtra("pass", "1");
                // If ModPassActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
                // activities above it rather than stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.setting_gywm_linear:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.setting_zpzz_linear:
                // vsiStatus picks the screen: "-2" opens QualificationActivity and "0" opens
                // ExamineActivity. Both "-1" and "1" open ExaminResultActivity, with type "1" or
                // "2" respectively. Any other value, including null before the reply arrives, does
                // nothing.
                if ("-2".equals(vsiStatus)) {
                    gotoActivity(QualificationActivity.class);
                } else if ("-1".equals(vsiStatus)) {
                    intent.setClass(this, ExaminResultActivity.class);
                    intent.putExtra("type", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if ("0".equals(vsiStatus)) {
                    gotoActivity(ExamineActivity.class);
                } else if ("1".equals(vsiStatus)) {
                    intent.setClass(this, ExaminResultActivity.class);
                    intent.putExtra("type", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.setting_pass_pay:
                intent.setClass(this, ModPassActivity.class);
                intent.putExtra("pass", "2");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.setting_tcdl:
                // The three stored keys token, userId and pass are removed before AppExit runs and
                // LoginActivity is launched.
                PreferencesUtil.remove(this, "token");
                PreferencesUtil.remove(this, "userId");
                PreferencesUtil.remove(this, "pass");
                AppManager.getAppManager().AppExit(this,true);
                gotoActivity(LoginActivity.class);
                break;
        }
    }

}
