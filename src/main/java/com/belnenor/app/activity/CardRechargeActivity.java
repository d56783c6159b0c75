/*
 * Runs the card recharge as three requests that share one callback. MEMBER_APPCHARG loads the
 * balance. MEMBER_SUB submits the amount and payment type and returns a record id plus payment
 * data. MEMBER_SUB_COMPLETE reports the paid record and returns the new balance. Between the
 * second and third request, the WeChat SDK or Alipay's PayTask takes the payment, and logid
 * carries the record id across, so complete must follow a successful submit.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestDistribute;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.application.AppContext;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.utils.PayResult;
import com.belnenor.app.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡充值: shows the balance, submits the amount with WeChat or Alipay, pays, then completes the
 * recharge. A WeChat payment comes back through WXPayEntryActivity, which calls tradewx().
 */
public class CardRechargeActivity extends BaseActivity {

    @Bind(R.id.recharge_credit)
    TextView rechargeCredit;
    @Bind(R.id.recharge_money)
    EditText rechargeMoney;
    @Bind(R.id.recharge_wx)
    RadioButton rechargeWx;
    @Bind(R.id.recharge_zfb)
    RadioButton rechargeZfb;

    /**
     * The recharge record the submit answered with; the complete request names it.
     */
    String logid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("充值");
        // Stored in AppContext so that code outside this screen can call tradewx() on this
        // instance.
        AppContext.cardRechargeActivity = this;
        initData();
    }

    @Override
    protected void initData() {
        // The onSuccess, onFailure and onNoData paths each dismiss this dialog.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.MEMBER_APPCHARG);
        map.put("userId", userId);
        map.put("token", token);
        RequestManager.post(true, RequestDistribute.MEMBER_APPCHARG, constManage.TOTAL, map, callback);
    }

    @OnClick(R.id.recharge_btn)
    public void onViewClicked(View view) {
        // Only emptiness is checked here; the text goes to the server as typed, for example "50"
        // or "0.01".
        if (TextUtils.isEmpty(rechargeMoney.getText())) {
            newUtils.show("请输入充值金额");
            return;
        }
        if (!rechargeWx.isChecked() && !rechargeZfb.isChecked()) {
            newUtils.show("请选择一种支付方式");
            return;
        }
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.MEMBER_SUB);
        map.put("userId", userId);
        map.put("token", token);
        map.put("money", rechargeMoney.getText().toString());
        // The check above guarantees that one button is checked, so WeChat wins if it is checked
        // and Alipay is used otherwise.
        map.put("type", rechargeWx.isChecked() ? "wechat" : "alipay");
        RequestManager.post(true, RequestDistribute.MEMBER_SUB, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short flag, Object data) {
            dismissLoadingDialog();
            if (data == null) return;
            try {
                // Element 1 of the response list holds the JSON text, and its "data" object feeds
                // every branch below.
                JSONObject jsonObject = new JSONObject(((ArrayList) data).get(1).toString()).optJSONObject("data");
                switch (flag) {
                    case RequestDistribute.MEMBER_APPCHARG:
                        rechargeCredit.setText("￥" + jsonObject.optString("credit2"));
                        break;
                    case RequestDistribute.MEMBER_SUB:
                        // Saved for complete(). A later submit overwrites it, so only the latest
                        // record can be completed.
                        logid = jsonObject.optString("logid");
                        // The button is read again when the answer arrives, so its state at that
                        // moment picks the payment route.
                        if (rechargeWx.isChecked()) {
                            JSONObject payinfo = jsonObject.optJSONObject("payinfo");
                            IWXAPI api = WXAPIFactory.createWXAPI(CardRechargeActivity.this, "YOUR_WECHAT_APP_ID", true);
                            if (api == null || !api.isWXAppInstalled()) {
                                ToastUtil.TextToast("用户未安装微信");
                            } else {
                                // Stores the WeChat type id "1" app-wide before the payment
                                // request is sent.
                                AppContext.getInstance().setWxtypeid("1");
                                // Registers with the appid the server sent, which is also the
                                // appId placed in the PayReq below.
                                api.registerApp(payinfo.optString("appid"));
                                PayReq req = new PayReq();
                                req.appId = payinfo.optString("appid");
                                req.partnerId = payinfo.optString("partnerid");
                                req.prepayId = payinfo.optString("prepayid");
                                req.nonceStr = payinfo.optString("noncestr");
                                req.timeStamp = payinfo.optString("timestamp");
                                req.packageValue = payinfo.optString("package");
                                req.sign = payinfo.optString("sign");
                                // This only starts the WeChat payment. The result comes back
                                // later, and tradewx() then sends the complete request.
                                api.sendReq(req);
                            }
                        } else {
                            // For Alipay, the whole payinfo string is passed on as the order info.
                            tradeAlipay(jsonObject.optString("payinfo"));
                        }
                        break;
                    case RequestDistribute.MEMBER_SUB_COMPLETE:
                        // The returned balance replaces the one shown, and the amount field is
                        // emptied for the next recharge.
                        rechargeCredit.setText("￥" + jsonObject.optString("credit2"));
                        rechargeMoney.setText("");
                        newUtils.show("充值成功");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(short flag, String errorMsg) {
            // Base-class handling runs first, then the dialog closes and the server's message is
            // shown.
            doSomethingAfterNetFail(flag, errorMsg);
            dismissLoadingDialog();
            newUtils.show(errorMsg);
        }

        @Override
        public void onNoData(short flag) {
            dismissLoadingDialog();
        }
    };

    /**
     * Alipay PayTask.pay blocks, so it runs on a new thread; "9000" is paid.
     */
    public void tradeAlipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // pay(orderInfo, true) blocks this background thread until the Alipay flow ends,
                // and PayResult parses its raw result string.
                PayResult payResult = new PayResult(new PayTask(CardRechargeActivity.this).pay(orderInfo, true));
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // This runs off the UI thread, which works because complete() touches no
                    // views; it only builds the map and posts.
                    complete("alipay", payResult.getResult());
                } else {
                    // Toasts must be shown on the UI thread, so the message is handed to
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            newUtils.show("支付未完成");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 微信支付完成
     */
    public void tradewx() {
        // The callback for the complete request dismisses this dialog.
        showLoadingDialog();
        complete("wechat", "");
    }

    private void complete(String type, String alidata) {
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.MEMBER_SUB_COMPLETE);
        map.put("userId", userId);
        map.put("token", token);
        map.put("logid", logid);
        map.put("type", type);
        // Empty for WeChat; for Alipay it carries PayTask's result string to the server.
        map.put("alidata", alidata);
        RequestManager.post(true, RequestDistribute.MEMBER_SUB_COMPLETE, constManage.TOTAL, map, callback);
    }
}
