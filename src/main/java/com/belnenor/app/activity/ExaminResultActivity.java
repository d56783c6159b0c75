/*
 * Shows the outcome of a qualification review. The Intent's type extra picks which layout sections
 * are visible. A single request sent from onCreate through initcall then fetches the user's review
 * record, and the callback answers it under task code 1064 by showing its check_remark text.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExaminResultActivity extends BaseActivity {

    @Bind(R.id.examin_result_sb)
    TextView examinResultSb;
    @Bind(R.id.examin_result_lxkf)
    TextView examinResultLxkf;
    @Bind(R.id.examin_result_cxtj)
    TextView examinResultCxtj;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examin_result);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("赠票资质审核");
        //启动当前activity的Intent
        Intent intent = getIntent();
        String types = intent.getStringExtra("type");
        // Type "1" shows the first two sections and hides the third, "2" does the reverse, and an
        // empty or other value keeps the layout's defaults.
        if (!TextUtils.isEmpty(types)) {
            if (types.equals("1")) {
                examinResultLinear.setVisibility(View.VISIBLE);
                examin_result_linear1.setVisibility(View.VISIBLE);
                examin_result_linear2.setVisibility(View.GONE);
            } else if (types.equals("2")) {
                examinResultLinear.setVisibility(View.GONE);
                examin_result_linear1.setVisibility(View.GONE);
                examin_result_linear2.setVisibility(View.VISIBLE);
            }
        }
        initcall();
    }

    /**
     * The loading dialog is shown before posting, and each callback method dismisses it.
     */
    public void initcall() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("i", constManage.APPID);
        params.put("r", constManage.MYCENTER_RESULT);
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
                        // The first list element is the status code, and the body is read only
                        // when it equals SUCCESS; otherwise the remark view keeps its earlier
                        // text.
                        if (Integer.parseInt(obj.get(0)) == SUCCESS) {
                            try {
                                Log.e("====审核结果====", params.toString());
                                JSONObject jsonStr = new JSONObject(obj.get(1).toString());
                                JSONObject json = jsonStr.optJSONObject("data");
                                // optString yields an empty string when check_remark is missing,
                                // which blanks the view.
                                String check_remark = json.optString("check_remark");
                                examinResultSb.setText(check_remark);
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
     * These layouts are declared after the callback but are bound along with the other fields, so
     * they are ready when onCreate changes their visibility.
     */
    @Bind(R.id.examin_result_linear)
    LinearLayout examinResultLinear;
    @Bind(R.id.examin_result_linear1)
    LinearLayout examin_result_linear1;
    @Bind(R.id.examin_result_linear2)
    LinearLayout examin_result_linear2;
}
