/*
 * Shows the company qualification details the user submitted for review. onCreate sets up a title
 * bar whose right icon opens the agreement screen, then calls initcall to request the review
 * record. The callback copies six data fields into the bound text views. Clicking examine_xg moves
 * to the review result screen.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ExamineActivity extends BaseActivity {


    @Bind(R.id.examine_xg)
    TextView examineXg;
    @Bind(R.id.examine_sc)
    TextView examineSc;
    @Bind(R.id.examine_dwmc)
    TextView examineDwmc;
    @Bind(R.id.examine_nsrsbh)
    TextView examineNsrsbh;
    @Bind(R.id.examine_zcdz)
    TextView examineZcdz;
    @Bind(R.id.examine_zcdh)
    TextView examineZcdh;
    @Bind(R.id.examine_khyh)
    TextView examineKhyh;
    @Bind(R.id.examine_yhzh)
    TextView examineYhzh;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        ButterKnife.bind(this);
        // setTitleImage provides common_title_tv and common_title_right, which are set up right
        // after.
        setTitleImage();
        common_title_tv.setText("资质审核");
        common_title_right.setImageResource(R.mipmap.examine_wh);
        common_title_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamineActivity.this, AgreementActivity.class);
                // Passes type "2" to AgreementActivity; FLAG_ACTIVITY_CLEAR_TOP reuses a running
                // instance in the task by closing the activities above it.
                intent.putExtra("type","2");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        initcall();
    }

    /**
     * Uses the same route and task code 1064 as the result screen, and the loading dialog shown
     * here is dismissed by whichever callback method runs.
     */
    public void initcall() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("i", constManage.APPID);
        params.put("r", constManage.MYCENTER_RESULT);
        params.put("token", token);
        params.put("userId", userId);
        params.put("token", token);
        RequestManager.post(true, (short) 1064, constManage.TOTAL, params, callback);
    }

    CallBack callback = new CallBack() {

        @Override
        public void onSuccess(short taskCode, Object params) {
            dismissLoadingDialog();
            switch (taskCode) {
                case 1064:
                    //我的中心接口
                    if (params != null) {
                        ArrayList<String> obj = (ArrayList<String>) params;
                        // The body is parsed only when the status in the first element equals
                        // SUCCESS; otherwise the views keep their layout text.
                        if (Integer.parseInt(obj.get(0)) == SUCCESS) {
                            try {
                                Log.e("====审核结果====",params.toString());
                                JSONObject jsonStr = new JSONObject(obj.get(1).toString());
                                JSONObject json = jsonStr.optJSONObject("data");
                                String company_name = json.optString("company_name");
                                String taxpayer = json.optString("taxpayer");
                                String registry_address = json.optString("registry_address");
                                String registry_phone = json.optString("registry_phone");
                                String bank_name = json.optString("bank_name");
                                String bank_account = json.optString("bank_account");
                                // optString gives empty strings for missing keys, so an absent
                                // field blanks its view instead of failing.
                                examineDwmc.setText(company_name);
                                examineNsrsbh.setText(taxpayer);
                                examineZcdz.setText(registry_address);
                                examineZcdh.setText(registry_phone);
                                examineKhyh.setText(bank_name);
                                examineYhzh.setText(bank_account);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(short taskCode, String error) {
            doSomethingAfterNetFail(taskCode, error);
            dismissLoadingDialog();
            newUtils.show(error);
        }

        @Override
        public void onNoData(short taskCode) {
            dismissLoadingDialog();
        }
    };

    /**
     * Both clickable views lead here, and examine_xg opens ExaminResultActivity by passing only
     * its class to gotoActivity.
     */
    @OnClick({R.id.examine_xg, R.id.examine_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examine_xg:
                gotoActivity(ExaminResultActivity.class);
                break;
            case R.id.examine_sc:
                break;
        }
    }
}
