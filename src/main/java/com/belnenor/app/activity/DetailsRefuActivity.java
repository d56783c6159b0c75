/*
 * Shows one after-sales refund. onCreate binds the views, sets the title and uses the status extra
 * to pick the headline and icon. getData then posts a request with code 1086 carrying the refund
 * id and the user's credentials. The shared callback matches that code, parses the reply into a
 * RefundDataBean and fills in the refund code, the reason and, for status "1", the refund way. A
 * loading dialog is shown before the request and closed in every callback path.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.RefundDataBean;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsRefuActivity extends BaseActivity {

    @Bind(R.id.common_title_left)
    ImageButton commonTitleLeft;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_right_tv)
    TextView commonRightTv;
    @Bind(R.id.common_title_layout)
    LinearLayout commonTitleLayout;
    @Bind(R.id.detail_refu_icon)
    ImageView detailRefuIcon;
    @Bind(R.id.detail_refu_title)
    TextView detailRefuTitle;
    @Bind(R.id.detail_refu_time)
    TextView detailRefuTime;
    @Bind(R.id.detail_refu_goods_status)
    TextView detailRefuGoodsStatus;
    @Bind(R.id.detail_refu_reason_title)
    TextView detailRefuReasonTitle;
    @Bind(R.id.detail_refu_reason)
    TextView detailRefuReason;
    @Bind(R.id.detail_refu_code)
    TextView detailRefuCode;
    @Bind(R.id.detail_refu_arrow)
    TextView detailRefuArrow;
    @Bind(R.id.detail_refu_arrow_layout)
    LinearLayout detailRefuArrowLayout;
    @Bind(R.id.detail_refu_suc)
    LinearLayout detailRefuSuc;

    /**
     * Both are overwritten from the intent extras in onCreate, so the empty defaults only hold
     * until then.
     */
    private String refundId = "";
    private String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_refu);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set and the switch below writes to them.
        ButterKnife.bind(DetailsRefuActivity.this);
        setTitle();

        mTvForTitle.setText("退款详情");
        refundId = getIntent().getStringExtra("refundid");
        status = getIntent().getStringExtra("status");

        // Only "1" and "-1" change the headline and icon; any other status leaves them as the
        // layout defines them.
        switch (status) {
            //退款成功
            case "1":
                detailRefuTitle.setText("退款成功");
                LoadImageUtil.load(this,R.mipmap.icon_success,detailRefuIcon);
                break;
            //退款失败
            case "-1":
                detailRefuTitle.setText("退款失败");
                LoadImageUtil.load(this,R.mipmap.icon_failed,detailRefuIcon);
                break;
        }

        // Called last, so the request goes out after status has been read; the callback relies on
        // status to choose how to fill the reason fields.
        getData();
    }

    //获取退款详情
    private void getData() {
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.GOODSREFUND_REFUND);

        map.put("userId", userId);
        map.put("token", token);
        map.put("id", refundId);
        // The short 1086 is the request code that onSuccess checks to recognise this reply.
        RequestManager.post(true, (short) 1086, constManage.TOTAL, map, callBack);
    }

    @Override
    protected void initData() {

    }

    /**
     * One callback instance serves this screen's requests and tells them apart by request code.
     */
    CallBack callBack = new CallBack() {

        @Override
        public void onSuccess(short requestCode, Object response) {
            // Dismissed first, so the dialog closes even when the code check or the parsing below
            // fails.
            dismissLoadingDialog();
            if (requestCode == 1086) {
                if (response != null) {
                    try {
                        Log.e("===申请售后的状态===", response.toString());
                        // The response is treated as a list whose element at index 1 holds the
                        // JSON text; its "data" object is mapped onto RefundDataBean.
                        JSONObject obj = new JSONObject(((ArrayList) response).get(1).toString());
                        RefundDataBean data = JSONHelper.parseObject(obj.getJSONObject("data"), RefundDataBean.class);
                        detailRefuCode.setText(data.getRefund_code());
                        // Switches on the status from the intent, not on anything in the reply, so
                        // the labels stay in line with the headline chosen in onCreate.
                        switch (status) {
                            //退款成功
                            case "1":
                                detailRefuReasonTitle.setText("退货原因");
                                detailRefuReason.setText(data.getContent());
                                detailRefuArrow.setText(data.getRefund_way());
                                detailRefuArrowLayout.setVisibility(View.VISIBLE);
                                break;
                            //退款失败
                            case "-1":
                                detailRefuReasonTitle.setText("退货失败原因");
                                detailRefuReason.setText(data.getContent());
                                // For a failed refund the refund way row is hidden.
                                detailRefuArrowLayout.setVisibility(View.GONE);
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }

        @Override
        public void onFailure(short requestCode, String error) {
            // The failure and no-data paths only close the dialog, leaving the details unfilled.
            dismissLoadingDialog();
        }

        @Override
        public void onNoData(short requestCode) {
            dismissLoadingDialog();
        }

    };


}
