/*
 * Shows the review result of a refund request passed in through the "status", "refundType" and
 * "refundid" intent extras. For an approved return, it lets the user submit a courier tracking
 * number. onCreate picks the icon and texts, and decides whether the failure-comment area or the
 * tracking-entry area is visible. onViewClicked posts the number with request code 1092. The
 * callback parses the reply and opens a dialog whose button finishes the activity.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.wufu.R;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyXgActivity extends BaseActivity {

    @Bind(R.id.modifyxg_image)
    ImageView modifyxgImage;
    @Bind(R.id.modifyxg_status)
    TextView modifyxgStatus;
    @Bind(R.id.modifyxg_comm)
    TextView modifyxgComm;
    @Bind(R.id.modifyxg_edit)
    EditText modifyxgEdit;
    @Bind(R.id.modifyxg_edit_linear)
    LinearLayout modifyxgEditLinear;
    @Bind(R.id.modifyxg_failed_comm)
    TextView modifyxgFailedComm;
    @Bind(R.id.modifyxg_failed)
    LinearLayout modifyxgFailed;
    @Bind(R.id.modifyxg_tjsq)
    TextView modifyxgTjsq;
    @Bind(R.id.modifyxg_suc_bottom)
    LinearLayout modifyxgSucBottom;
    @Bind(R.id.modifyxg_lxkf)
    TextView modifyxgLxkf;
    @Bind(R.id.modifyxg_cxtjsq)
    TextView modifyxgCxtjsq;
    @Bind(R.id.modifyxg_failed_bottom)
    LinearLayout modifyxgFailedBottom;
    @Bind(R.id.modifyxg_failed_commlinear)
    LinearLayout modifyxgFailedCommlinear;
    /**
     * Defaults are empty strings, but onCreate overwrites all three with the intent extras
     * whenever an intent is present. refundid is later sent as the request's id.
     */
    private String status = "", refundType = "", refundid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_xg);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("审核状态");
        Intent it = getIntent();
        if (it != null) {
            status = it.getStringExtra("status");
            refundType = it.getStringExtra("refundType");
            refundid = it.getStringExtra("refundid");
            // Only refundType "2" changes the screen. Status "-1" shows the failure icon and
            // comment area and hides the tracking entry, and "3" does the reverse. "1" or any
            // other status keeps the layout as inflated, and other refundType values change
            // nothing.
            if (refundType.equals("2")) {
                switch (status) {
                    case "1":
                        break;
                    case "-1":
                        modifyxgImage.setImageResource(R.mipmap.examin_sb);
                        modifyxgStatus.setText("审核失败");
                        modifyxgComm.setText("您的申请未通过审核");
                        modifyxgFailedCommlinear.setVisibility(View.VISIBLE);
                        modifyxgEditLinear.setVisibility(View.GONE);
                        break;
                    case "3":
                        modifyxgImage.setImageResource(R.mipmap.examin_cg);
                        modifyxgStatus.setText("审核成功");
                        modifyxgComm.setText("您的申请已通过审核，请尽快回寄商品并填写快递单号");
                        modifyxgFailedCommlinear.setVisibility(View.GONE);
                        modifyxgEditLinear.setVisibility(View.VISIBLE);
                        break;
                }
            }else if (refundType.equals("3")){
                switch (status) {
                    case "":

                        break;
                }
            }
        }
    }


    @OnClick(R.id.modifyxg_tjsq)
    public void onViewClicked(View view) {
        // Only modifyxg_tjsq is handled, and its click arrives through the binder's debouncing
        // listener.
        switch (view.getId()) {
            case R.id.modifyxg_tjsq:
                // TextUtils.isEmpty counts spaces as content, so a number made only of spaces is
                // sent. An empty field gives a toast and no request.
                if (!TextUtils.isEmpty(modifyxgEdit.getText())) {
                    showLoadingDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put(constManage.APPI, constManage.APPID);
                    map.put(constManage.APPR, constManage.GOODSREFUND_EXPRESS);
                    map.put("userId", userId);
                    map.put("token", token);
                    // The refund is identified by refundid from the intent, and the number goes
                    // under expressage_code. 1092 is the code onSuccess matches.
                    map.put("id", refundid);
                    map.put("expressage_code", modifyxgEdit.getText().toString());
                    RequestManager.post(true, (short) 1092, constManage.TOTAL, map, callback);
                } else {
                    Toast.makeText(ModifyXgActivity.this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                }
        }
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short what, Object obj) {
            dismissLoadingDialog();
            switch (what) {
                case 1092:
                    if (obj != null) {
                        if (obj != null) {
                            try {
                                // Logs the raw result list, then takes element 1 as a JSON string.
                                // Element 0 is not read, so any reply whose element 1 parses as
                                // JSON leads to the dialog.
                                Log.e("====提交快递单号====", obj.toString());
                                ArrayList mList = (ArrayList) obj;
                                String page = mList.get(1).toString();
                                // If element 1 is not valid JSON, the JSONException skips mydialog
                                // and is only printed. The user stays on the screen with the
                                // loading dialog already closed.
                                JSONObject json = new JSONObject(page);
                                JSONObject data = json.optJSONObject("data");

                                mydialog();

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
            // Runs the base-class failure hook, closes the loading dialog, then shows msg as a
            // toast. The entered number stays in the field for another try.
            doSomethingAfterNetFail(what, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
        }

        @Override
        public void onNoData(short what) {
            // An empty reply only closes the loading dialog, and no confirmation dialog opens.
            dismissLoadingDialog();
        }
    };

    /**
     * Shows the confirmation from layout modifyxg_cg_tk with the DialogBottomAnim window
     * animation. Back or an outside touch only dismisses it and leaves the activity open, while
     * tapping modifyxg_cg_wzdl finishes the activity.
     */
    public void mydialog() {
        BaseDialog mDialog = new BaseDialog(this, R.layout.modifyxg_cg_tk, 1.0f);
        mDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setWindowAnimations(R.style.DialogBottomAnim);

        TextView wzdl = (TextView) mDialog.getView(R.id.modifyxg_cg_wzdl);
        wzdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyXgActivity.this.finish();
            }
        });
        mDialog.showDialog();

    }

    @Override
    protected void initData() {

    }
}
