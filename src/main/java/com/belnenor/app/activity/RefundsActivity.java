/*
 * Shows the status of one after-sales refund and lets the user contact support, withdraw the
 * request or edit it. onCreate reads the refund id and, when a title extra is present, the order
 * and goods details. A non-empty refund id triggers a detail request (code 1086) whose reply fills
 * the goods and refund views. The withdraw button confirms through a dialog and posts code 1093,
 * and the edit button hands the stored goods details on to CustomerActivity. One callback field
 * serves both requests and switches on the code it receives.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.RefundDataBean;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;
import com.yang.base.utils.ToastUitl;
import com.yang.base.widgets.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款申请
 */

public class RefundsActivity extends BaseActivity {


    @Bind(R.id.common_title_left)
    ImageButton commonTitleLeft;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_right_tv)
    TextView commonRightTv;
    @Bind(R.id.refunds_kfjr)
    TextView refundsKfjr;
    @Bind(R.id.refunds_cxsq)
    TextView refundsCxsq;//撤销申请
    @Bind(R.id.refunds_xgsq)
    TextView refundsXgsq;//修改申请
    @Bind(R.id.common_title_layout)
    LinearLayout commonTitleLayout;
    @Bind(R.id.refund_image)
    ImageView refundImage;
    @Bind(R.id.refund_title)
    TextView refundTitle;
    @Bind(R.id.refund_price)
    TextView refundPrice;
    @Bind(R.id.refund_num)
    TextView refundNum;
    @Bind(R.id.refund_content)
    TextView refundContent;
    @Bind(R.id.refund_back_price)
    TextView refundBackPrice;
    @Bind(R.id.refund_create_time)
    TextView refundCreateTime;

    /**
     * refundid and titles are always reassigned from the intent and become null when that extra is
     * missing. The rest change only when a title is supplied; otherwise they stay empty.
     */
    String titles = "";
    String orderid = "";
    String goodsid = "";//商品id
    String imgae = "";
    String title = "";
    String price = "";
    String num = "";
    String merchid = "";
    String optionid = "";//商品属性
    String mobile = "";
    String refundid = "";//开始申请id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("申请状态");
        Intent i = getIntent();
        if (i != null) {
            refundid = i.getStringExtra("refundid");
            titles = i.getStringExtra("title");
            // The goods details and the edit button's visibility depend on the title extra. With
            // no title, the edit intent carries empty strings and refundsXgsq keeps whatever
            // visibility the layout gives it.
            if (!TextUtils.isEmpty(titles)) {
                orderid = i.getStringExtra("orderid");
                goodsid = i.getStringExtra("goodsid");
                imgae = i.getStringExtra("customImage");
                title = i.getStringExtra("customTitle");
                price = i.getStringExtra("customPrice");
                num = i.getStringExtra("customNum");
                merchid = i.getStringExtra("merchid");
                optionid = i.getStringExtra("optionid");
                // Only one exact status string makes the edit button visible; any other non-empty
                // title hides it.
                if (titles.equals("审核中")) {
                    refundsXgsq.setVisibility(View.VISIBLE);
                } else {
                    refundsXgsq.setVisibility(View.GONE);
                }
            }

            // The detail request is sent only for a non-empty refund id. A screen opened without
            // one shows no loading dialog and leaves the refund views unfilled.
            if (!TextUtils.isEmpty(refundid)) {
                showLoadingDialog();
                //退款
                Map<String, String> map = new HashMap<>();
                map.put(constManage.APPI, constManage.APPID);
                map.put(constManage.APPR, constManage.GOODSREFUND_REFUND);
                map.put("userId", userId);
                map.put("token", token);
                map.put("id", refundid);
                RequestManager.post(true, (short) 1086, constManage.TOTAL, map, callback);
            }
        }
    }


    @OnClick({R.id.refunds_kfjr, R.id.refunds_cxsq, R.id.refunds_xgsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refunds_kfjr:
                // 打开客服聊天页面
                final EServiceContact contact = new EServiceContact("示例店铺:示例客服", 0);
                contact.changeToMainAccount = false;
                startActivity(LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(contact));
                break;
            case R.id.refunds_cxsq:
                // Nothing is sent until the user confirms; cancelling only shows a toast.
                PromptDialog pd = new PromptDialog(this, "撤销申请？", true);
                pd.setBtnText("取消", "确定");
                pd.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                    @Override
                    public void onClick() {
                        ToastUitl.showShort(RefundsActivity.this, "取消");
                    }
                });
                pd.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        // The withdraw request reuses refundid from the intent and the shared
                        // callback, which recognises the reply by code 1093.
                        showLoadingDialog();
                        //退款申请 撤销 1093
                        Map<String, String> map = new HashMap<>();
                        map.put(constManage.APPI, constManage.APPID);
                        map.put(constManage.APPR, constManage.GOODSREFUND_BACKOUT);
                        map.put("userId", userId);
                        map.put("token", token);
                        map.put("id", refundid);
                        RequestManager.post(true, (short) 1093, constManage.TOTAL, map, callback);
                    }
                });
                pd.show();
                break;
            case R.id.refunds_xgsq:
                //跳转到修改申请页面
                Intent i = new Intent();
                i.setClass(RefundsActivity.this, CustomerActivity.class);
                i.putExtra("orderid", orderid);
                i.putExtra("goodsid", goodsid);//商品id
                i.putExtra("customImage", imgae);//商品图片
                i.putExtra("customTitle", title);//商品name
                i.putExtra("customPrice", price);//商品价格
                i.putExtra("merchid", merchid);
                i.putExtra("customNum", num);//数量
                i.putExtra("optionid", optionid);//商品属性
                // CLEAR_TOP brings back an existing CustomerActivity in this task, removing
                // screens above it, instead of stacking another one. The extras reuse the keys
                // this screen received, so the edit screen starts from the current goods.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short r, Object data) {
            // The dialog is dismissed before the switch, so it also closes for codes that neither
            // case handles.
            dismissLoadingDialog();
            switch (r) {
                case 1093:
                    //撤销申请
                    if (data != null) {
                        try {
                            Log.e("===撤销申请===", data.toString());
                            ArrayList results = (ArrayList) data;
                            // The reply is a list whose second element is a JSON string holding a
                            // data object. A malformed string or a missing data key throws
                            // JSONException, which is only printed.
                            JSONObject dataObj = new JSONObject(results.get(1).toString());
                            JSONObject dataJson = dataObj.getJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1086:
                    //退款
                    if (data != null) {
                        try {
                            Log.e("===申请售后的状态===", data.toString());
                            ArrayList results = (ArrayList) data;
                            JSONObject dataObj = new JSONObject(results.get(1).toString());
                            JSONObject dataJson = dataObj.getJSONObject("data");
                            // JSONHelper maps the data object onto RefundDataBean, and its getters
                            // fill the views. For example, goods_price "25.00" and goods_num "2"
                            // show as "¥25.00" and "x2", and back_price gets the same "¥" prefix.
                            RefundDataBean refundDataBean = JSONHelper.parseObject(dataJson, RefundDataBean.class);
                            LoadImageUtil.load(RefundsActivity.this,refundDataBean.getGoods_thumb(),refundImage);
                            refundTitle.setText(refundDataBean.getGoods_name());
                            refundPrice.setText("¥"+refundDataBean.getGoods_price());
                            refundNum.setText("x"+refundDataBean.getGoods_num());

                            refundContent.setText(refundDataBean.getContent());
                            refundBackPrice.setText("¥"+refundDataBean.getBack_price());
                            refundCreateTime.setText(refundDataBean.getCreate_time());


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }


        @Override
        public void onFailure(short r, String content) {
            // Unlike the qualification screen's callback, a failure here is not shown to the user
            // beyond whatever doSomethingAfterNetFail does.
            doSomethingAfterNetFail(r, content);
            dismissLoadingDialog();
        }

        @Override
        public void onNoData(short r) {
            // An empty reply only closes the dialog; the views keep their previous contents.
            dismissLoadingDialog();
        }
    };
}
