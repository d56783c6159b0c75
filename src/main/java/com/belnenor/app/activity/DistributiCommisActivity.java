/*
 * Shows a user's distribution commission amounts and lets the user apply to withdraw them.
 * onCreate inflates and binds the layout and then calls inDataCall, which posts request 1080. The
 * shared callback fills the text views from that response and keeps the available amount and the
 * minimum withdrawal amount in fields. A click on the withdraw view compares those two fields and
 * posts request 1087. A successful 1087 response triggers inDataCall again, so the amounts are
 * reloaded.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分销佣金
 */
public class DistributiCommisActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binder during ButterKnife.bind and cleared again on
     * unbind.
     */
    @Bind(R.id.distri_commission)
    TextView distriCommission;
    @Bind(R.id.distri_commis_txmx)
    TextView distriCommisTxmx;
    @Bind(R.id.distri_commis_ktxyj)
    TextView distriCommisKtxyj;
    @Bind(R.id.distri_commis_ysqyj)
    TextView distriCommisYsqyj;
    @Bind(R.id.distri_commis_ddkyj)
    TextView distriCommisDdkyj;
    @Bind(R.id.distri_commis_wxyj)
    TextView distriCommisWxyj;
    @Bind(R.id.distri_commis_cdtxyj)
    TextView distriCommisCdtxyj;
    @Bind(R.id.distri_commis_dshyj)
    TextView distriCommisDshyj;
    @Bind(R.id.distri_commis_wjsyj)
    TextView distriCommisWjsyj;
    @Bind(R.id.distri_commis_yhxz)
    LinearLayout distriCommisYhxz;
    @Bind(R.id.distri_commis_zy)
    LinearLayout distriCommisZy;
    @Bind(R.id.distri_commis_wytx)
    TextView distriCommisWytx;
    @Bind(R.id.distri_commis_image)
    ImageView distri_commis_image;
    @Bind(R.id.distri_commis_settledays)
    TextView distriCommisSettledays;
    @Bind(R.id.distri_commis_withdraw)
    TextView distriCommisWithdraw;

    /**
     * This flag starts false and records whether the distriCommisZy section is currently expanded.
     */
    boolean yhxzclick;
    /**
     * withdraw and commission_ok stay empty until a 1080 response arrives; Double.valueOf cannot
     * parse an empty string, so a withdraw click before loading does nothing.
     */
    String  withdraw="";
    String commission_ok="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding searches the inflated
        // view tree for each id.
        setContentView(R.layout.activity_distributi_commis);

        ButterKnife.bind(this);
        setTitleImage();
        common_title_tv.setText("分销佣金");

        inDataCall();

    }

    /**
     * Shows the loading dialog and posts the commission query with request code 1080; each
     * callback path dismisses the dialog again.
     */
    public void inDataCall() {
        showLoadingDialog();
        Map<String, String> request = new HashMap<>();
        request.put(constManage.APPI, constManage.APPID);
        request.put(constManage.APPR, constManage.APPCOMMISSION_WITHDRAW);
        request.put("userId", userId);
        request.put("token", token);
        // The short code 1080 comes back as successcode, and the callback uses it to choose the
        // parsing branch.
        RequestManager.post(true, (short) 1080, constManage.TOTAL, request, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short successcode, Object data) {
            dismissLoadingDialog();
            switch (successcode) {
                case 1080:
                    if (data != null) {
                        try {
                            Log.e("==分销佣金==", data.toString());
                            // The response is a list whose element at index 1 holds the JSON text;
                            // other elements are not read here.
                            Object jsonData = (Object) ((ArrayList) data).get(1);
                            JSONObject type_object = new JSONObject(jsonData.toString());
                            JSONObject obj = type_object.optJSONObject("data");
                            JSONObject members = obj.optJSONObject("member");
                            // optString returns an empty string for a missing key, so an absent
                            // amount shows as blank text instead of failing.
                            String commission_total = members.optString("commission_total");
//                            总收益
                             commission_ok = members.optString("commission_ok");//可提现
                            String commission_apply = members.optString("commission_apply");//已申请
                            String commission_check = members.optString("commission_check");//待审核
                            String commission_fail = members.optString("commission_fail");//无效
                            String commission_pay = members.optString("commission_pay");//待提现
                            String commission_charge = members.optString("commission_charge");
                            String commission_wait = members.optString("commission_wait");//待收货
                            String commission_lock = members.optString("commission_lock");//未结算
                            // Each amount goes to its own view; the total fills the large header
                            // figure.
                            distriCommission.setText(commission_total);
                            distriCommisKtxyj.setText(commission_ok);
                            distriCommisYsqyj.setText(commission_apply);
                            distriCommisDdkyj.setText(commission_check);
                            distriCommisWxyj.setText(commission_fail);
                            distriCommisCdtxyj.setText(commission_pay);
                            distriCommisDshyj.setText(commission_wait);
                            distriCommisWjsyj.setText(commission_lock);


                            JSONObject set = obj.optJSONObject("set");
                            String settledays = set.optString("settledays");//订单完成后多少天佣金才能申请提现
                             // The minimum is kept in a field so the withdraw click can compare it
                             // against commission_ok.
                             withdraw = set.optString("withdraw");//最低提现额度



                            // A value of "0" means the commission can be settled as soon as the
                            // order is done; for example, "7" shows the sentence with 7 inserted
                            // as the number of days.
                            if(settledays.equals("0")){
                                distriCommisSettledays.setText("订单完成就可以结算");
                            }else {
                                distriCommisSettledays.setText("当订单完成后的" + settledays + "天后，佣金才能申请提现");
                            }


                            // With withdraw "30", for example, the text ends in 最低30元.
                            distriCommisWithdraw.setText("分销商的佣金达到此额度时才能提现,最低" + withdraw + "元");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // This branch handles the withdrawal application sent from onViewClicked.
                case 1087:
                    if (data != null) {
                        try {
                            Log.e("==提现==", data.toString());
                            Object jsonData = (Object) ((ArrayList) data).get(1);
                            JSONObject type_object = new JSONObject(jsonData.toString());
                            // The apply response is parsed here but not otherwise used; the
                            // amounts are loaded again to show the application.
                            JSONObject obj = type_object.optJSONObject("data");
                            inDataCall();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(short failurecode, String errormsg) {
            // The base class handles the failure first, then the dialog closes and the server
            // message is shown.
            doSomethingAfterNetFail(failurecode, errormsg);
            dismissLoadingDialog();
            newUtils.show(errormsg);
        }

        @Override
        public void onNoData(short nodatacode) {
            // With no data, only the dialog closes and the views keep whatever text they had
            // before.
            dismissLoadingDialog();
        }
    };

    /**
     * All setup happens in onCreate, so this override is left empty.
     */
    @Override
    protected void initData() {

    }

    /**
     * The generated binder attaches this handler to exactly these three ids.
     */
    @OnClick({R.id.distri_commis_txmx, R.id.distri_commis_yhxz, R.id.distri_commis_wytx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.distri_commis_txmx:
                gotoActivity(DistriDetailedActivity.class);
                break;
            case R.id.distri_commis_yhxz:
                // Each click flips the flag; the first click sets it to true, shows the section
                // and switches to the down-arrow image, and the next click reverses all three.
                if (yhxzclick) {
                    yhxzclick = false;
                    distriCommisZy.setVisibility(View.GONE);
                    distri_commis_image.setImageResource(R.mipmap.right_hui_jt);
                } else {
                    yhxzclick = true;
                    distriCommisZy.setVisibility(View.VISIBLE);
                    distri_commis_image.setImageResource(R.mipmap.right_xia);
                }
                break;
            case R.id.distri_commis_wytx:
                // Withdrawal is requested only when the available commission is at least the
                // minimum; for example, commission_ok "50" and withdraw "30" sends request 1087,
                // while "20" against "30" only shows the toast. Both are money strings such as
                // "12.50".
                double ok;
                double min;
                // If either stored string is not a number, including before data has loaded, the
                // click is ignored without any message.
                try {
                    ok = Double.valueOf(commission_ok);
                    min = Double.valueOf(withdraw);
                } catch (NumberFormatException e) {
                    break;
                }
                if(ok>=min){
                    Map<String, String> request = new HashMap<>();
                    request.put(constManage.APPI, constManage.APPID);
                    request.put(constManage.APPR, constManage.APPCOMMISSION_APPLY);
                    request.put("userId", userId);
                    request.put("token", token);
                    // This request reuses the same callback with code 1087; on success the 1087
                    // branch reloads the amounts.
                    RequestManager.post(true, (short) 1087, constManage.TOTAL, request, callback);

                }else {
                    Toast.makeText(this, "未达到最低提现金额", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
