/*
 * Shows one order's details and drives its payment. onCreate binds the views and calls initcall,
 * which posts request 1073; the shared callback fills the screen from the reply and saves address,
 * coupon, goods and order IDs into fields. Tapping pay sends those fields with request 1067, whose
 * reply stores the returned order ID in submitdata and posts 1068 with the payment type held in
 * index, which the payment dialog sets. The 1068 reply starts the WeChat or Alipay flow or opens a
 * password pad, and the completion request 1070 ends by opening MyOrderActivity.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.application.AppContext;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.OrderDetailsBean;
import com.belnenor.app.utils.PayResult;
import com.belnenor.app.utils.ToastUtil;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.MD5Util;
import com.belnenor.app.widget.keyboard.PopEnterPassword;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wufu.R;
import com.yang.base.utils.LoadImageUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * These fields are assigned by the ViewBinder during ButterKnife.bind in onCreate and are null
     * before that call and after unbinding.
     */
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_phone)
    TextView orderPhone;
    @Bind(R.id.order_addser)
    TextView orderAddser;
    @Bind(R.id.order_shdz)
    LinearLayout orderShdz;
    @Bind(R.id.order_image)
    ImageView orderImage;
    @Bind(R.id.order_title)
    TextView orderTitle;
    @Bind(R.id.order_title_name)
    TextView orderTitleName;
    @Bind(R.id.order_specs_name1)
    TextView orderSpecsName1;
    @Bind(R.id.order_specs_value1)
    TextView orderSpecsValue1;
    @Bind(R.id.order_specs_name2)
    TextView orderSpecsName2;
    @Bind(R.id.order_specs_value2)
    TextView orderSpecsValue2;
    @Bind(R.id.order_specs_linear)
    LinearLayout orderSpecsLinear;
    @Bind(R.id.order_price1)
    TextView orderPrice1;
    @Bind(R.id.order_price2)
    TextView orderPrice2;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.order_Linear_yhq)
    TextView orderLinearYhq;
    @Bind(R.id.order_Linear_ly)
    TextView orderLinearLy;
    @Bind(R.id.order_Linear_ddbh)
    TextView orderLinearDdbh;
    @Bind(R.id.order_Linear_cjsj)
    TextView orderLinearCjsj;
    @Bind(R.id.order_Linear_fplx)
    TextView orderLinearFplx;
    @Bind(R.id.order_Linear_num)
    TextView orderLinearNum;
    @Bind(R.id.order_Linear_price)
    TextView orderLinearPrice;
    /**
     * Pay button. Its click starts the 1067, 1068, 1070 request chain, and the password popup for
     * balance payment is also shown over this view's window.
     */
    @Bind(R.id.order_Linear_ljfk)
    TextView orderLinearLjfk;
    /**
     * memberZffsText shows the name of the chosen payment method, and tapping memberZffs opens the
     * selection dialog.
     */
    @Bind(R.id.member_zffs_text)
    TextView memberZffsText;
    @Bind(R.id.member_zffs)
    LinearLayout memberZffs;
    /**
     * Goods parsed from the 1073 reply. The list is cleared on each reply, and only its first
     * entry drives the views.
     */
    List<OrderDetailsBean> mylist;

    /**
     * Selected payment method: "1" sends type "wechat", "2" "alipay" and "3" "credit". It starts
     * at "1", so paying without opening the dialog uses WeChat; only the dialog's confirm button
     * changes it.
     */
    String index = "1";
    /**
     * These hold values copied from the 1073 reply and are sent back unchanged in the 1067 submit.
     * They stay empty strings until that reply arrives, and also when a key is missing, because
     * optString returns "" for absent keys.
     */
    private String addressid = "";
    private String couponId = "";
    private String remarks = "";
    private String goodsId = "";
    private String goodsTotal = "";
    private String optionid = "";
    private String orderId = "";
    /**
     * Order ID returned by request 1067. The 1068 request, the password completion, the Alipay
     * completion and tradewx all send it as orderid, so they need a 1067 reply first.
     */
    private String submitdata = "";

    /**
     * ButterKnife.bind runs before initcall, so the bound views exist by the time the 1073 reply
     * fills them. The loading dialog shown in initcall is dismissed by whichever callback method
     * that reply reaches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("订单详情");
        // Stores this instance in a static field of AppContext so code outside this activity can
        // reach the running screen.
        AppContext.orderDetailsActivity = this;
        mylist = new ArrayList<>();
        initcall();
        orderShdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Reads id, goodsid and optionid from the launching intent and posts request 1073 through the
     * shared callback. A missing extra yields null, and that null goes into the request map as the
     * value.
     */
    public void initcall() {
        Intent intent = getIntent();
        if (intent != null) {
            showLoadingDialog();
            String id = intent.getStringExtra("id");
            String goodsid = intent.getStringExtra("goodsid");
            // This local shadows the optionid field; the field is set only later, from the 1073
            // reply.
            String optionid = intent.getStringExtra("optionid");
            //用来做请求集合
            Map<String, String> map = new HashMap<String, String>();
            map.put(constManage.APPI, constManage.APPID);
            map.put(constManage.APPR, constManage.USERORDER_DETAIL);
            map.put("userId", userId);
            map.put("token", token);
            map.put("id", id);
            Log.e("id", id);
            Log.e("goodsid", goodsid);
            Log.e("optionid", optionid);
            map.put("goodsid", goodsid);
            map.put("optionid", optionid);
            // The short code 1073 is what onSuccess switches on to route the reply to the
            // order-detail branch.
            RequestManager.post(true, (short) 1073, constManage.TOTAL, map, callback);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * One callback serves every request in this activity, and onSuccess dispatches on the request
     * code given when posting. Each success branch parses element 1 of the ArrayList result as a
     * JSON object. onSuccess dismisses the loading dialog first, whichever request the reply
     * belongs to.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestType, Object result) {
            dismissLoadingDialog();
            switch (requestType) {
                // Submit reply: its "data" string is the new order ID. It is kept in submitdata
                // because every later payment request refers to it.
                case 1067:
                    if (result != null) {
                        try {
                            Log.e("提交订单成功", result.toString());
                            JSONObject res = new JSONObject(((ArrayList) result).get(1).toString());
                            submitdata = res.optString("data");

                            //用来做请求集合
                            Map<String, String> map = new HashMap<String, String>();
                            map.put(constManage.APPI, constManage.APPID);
                            map.put(constManage.APPR, constManage.ORDER_PAYO);
                            map.put("userId", userId);
                            map.put("token", token);
                            map.put("orderid", submitdata);
                            map.put("goodsType", "2");

                            // The three branches differ only in the type value. For example, with
                            // index "2" the request is 1068 with type "alipay", orderid =
                            // submitdata and goodsType "2".
                            if (index.equals("1")) {
                                map.put("type", "wechat");
                                RequestManager.post56((short) 1068, constManage.TOTAL, map, callback);
                            } else if (index.equals("2")) {
                                map.put("type", "alipay");
                                RequestManager.post56((short) 1068, constManage.TOTAL, map, callback);
                            } else if (index.equals("3")) {
                                map.put("type", "credit");
                                RequestManager.post56((short) 1068, constManage.TOTAL, map, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Payment-info reply. For index "1", pay.payinfo is an object holding WeChat
                // request fields; for index "2" it is a plain string handed to Alipay; for index
                // "3" payinfo is not read and a password is asked for instead.
                case 1068:
                    if (result != null) {
                        try {
                            JSONObject res = new JSONObject(((ArrayList) result).get(1).toString());
                            JSONObject data = res.optJSONObject("data");
                            JSONObject order = data.optJSONObject("order");
                            String ordersn = order.optString("ordersn");
                            JSONObject pay = data.optJSONObject("pay");
                            String success = pay.optString("success");
                            if (index.equals("1")) {
                                JSONObject payinfo = pay.optJSONObject("payinfo");
                                String wxid = payinfo.optString("appid");
                                //创建IWXAPI实例
                                IWXAPI wxApi = WXAPIFactory.createWXAPI(OrderDetailsActivity.this, "WX_APP_ID_PLACEHOLDER", true);
                                // If WeChat is not installed, only a toast appears and no payment
                                // starts. Otherwise the app is registered with the appid from the
                                // reply, a PayReq is filled field by field from payinfo and sent;
                                // WeChat delivers the outcome outside this callback.
                                if (wxApi != null && wxApi.isWXAppInstalled()) // 将该app注册到微信
                                {
                                    AppContext.getInstance().setWxtypeid("4");
                                    wxApi.registerApp(wxid);
                                    PayReq payReq = new PayReq();
                                    payReq.appId = payinfo.optString("appid");
                                    payReq.partnerId = payinfo.optString("partnerid");
                                    payReq.prepayId = payinfo.optString("prepayid");
                                    payReq.nonceStr = payinfo.optString("noncestr");
                                    payReq.timeStamp = payinfo.optString("timestamp");
                                    payReq.packageValue = payinfo.optString("package");
                                    payReq.sign = payinfo.optString("sign");
                                    wxApi.sendReq(payReq);
                                } else {
                                    ToastUtil.TextToast("用户未安装微信");
                                }
                            } else if (index.equals("2")) {
                                // The Alipay payinfo is the raw order string that PayTask
                                // consumes; tradeAlipay runs it on a background thread.
                                String payinfo = pay.optString("payinfo");
                                tradeAlipay(payinfo);
                            } else if (index.equals("3")) {
                                // The pay password is typed on the password keyboard, as in
                                // OrderLjgmActivity.
                                PopEnterPassword popEnterPassword = new PopEnterPassword(OrderDetailsActivity.this);
                                // The popup shows the total read back from orderLinearPrice, which
                                // the 1073 reply set to "¥ " plus the item price. passwordmain
                                // receives the typed password, which is sent with completion
                                // request 1070 only as its MD5 hash.
                                popEnterPassword.myprice(orderLinearPrice.getText().toString());
                                popEnterPassword.showAtLocation(orderLinearLjfk, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                popEnterPassword.setPasswordLinear(new PopEnterPassword.PasswordLinear() {
                                    @Override
                                    public void passwordmain(String main) {
                                        //用来做请求集合
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put(constManage.APPI, constManage.APPID);
                                        map.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
                                        map.put("userId", userId);
                                        map.put("token", token);
                                        map.put("orderid", submitdata);
                                        map.put("type", "credit");
                                        map.put("pwd", MD5Util.MD5(main));
                                        map.put("alidata", "");
                                        map.put("goodsType", "2");
                                        RequestManager.post56((short) 1070, constManage.TOTAL, map, callback);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Completion reply: shows the returned order status, then opens MyOrderActivity
                // with position "1". finish() removes this screen, so Back does not return to it.
                case 1070:
                    if (result != null) {
                        try {
                            Log.e("===支付完成===", result.toString());
                            JSONObject res = new JSONObject(((ArrayList) result).get(1).toString());
                            JSONObject data = res.optJSONObject("data");
                            JSONObject pay = data.optJSONObject("order");
                            String status = pay.optString("status");
                            newUtils.show(status);
                            Intent intent = new Intent(OrderDetailsActivity.this, MyOrderActivity.class);
                            intent.putExtra("position", "1");
                            startActivity(intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Order-detail reply. Every goods entry is parsed into mylist, but only the first
                // one fills the product views.
                case 1073:
                    if (result != null) {
                        try {
                            Log.e("===订单详情===", result.toString());
                            mylist.clear();
                            JSONObject res = new JSONObject(((ArrayList) result).get(1).toString());
                            JSONObject data = res.optJSONObject("data");
                            JSONObject order = data.optJSONObject("order");
                            JSONObject address = data.optJSONObject("address");
                            JSONObject coupon = data.optJSONObject("coupon");
                            JSONArray goods = data.optJSONArray("goods");
                            for (int i = 0; i < goods.length(); i++) {
                                OrderDetailsBean stardt =
                                        JSONHelper.parseObject(goods.getJSONObject(i), OrderDetailsBean.class);
                                mylist.add(stardt);
                            }

                            if (mylist.size() != 0) {
                                LoadImageUtil.load(OrderDetailsActivity.this, mylist.get(0).getThumb(), orderImage);
                                orderTitle.setText(mylist.get(0).getCateName());
                                orderTitleName.setText(mylist.get(0).getTitle());
                                orderPrice1.setText("¥" + mylist.get(0).getMarketprice());
                                orderPrice2.setText("¥" + mylist.get(0).getProductprice());
                                // setFlags replaces the paint flags with strikethrough plus
                                // anti-alias, so productprice appears crossed out beside
                                // marketprice.
                                orderPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                orderNum.setText("x " + mylist.get(0).getTotal());
                                orderLinearNum.setText("共" + mylist.get(0).getTotal() + "件商品");
                                orderLinearPrice.setText("¥ " + mylist.get(0).getPriceItem());

                                // Fills up to two spec rows. With one spec item only row 1 is set;
                                // with three items the third is not shown; with none, both rows
                                // keep their layout text.
                                if (mylist.get(0).getSpecsItems().size() != 0) {
                                    orderSpecsName1.setText(mylist.get(0).getSpecsItems().get(0).getName() + ":");
                                    orderSpecsValue1.setText(mylist.get(0).getSpecsItems().get(0).getValue());

                                    if (mylist.get(0).getSpecsItems().size() >= 2) {
                                        orderSpecsName2.setText(mylist.get(0).getSpecsItems().get(1).getName() + ":");
                                        orderSpecsValue2.setText(mylist.get(0).getSpecsItems().get(1).getValue());
                                    }
                                }
                            }

                            String realName = address.optString("realname");
                            String mobile = address.optString("mobile");
                            String province = address.optString("province");
                            String city = address.optString("city");
                            String area = address.optString("area");
                            String spaddress = address.optString("address");
                            addressid = address.optString("id");
                            // An empty realname means the order has no address. Only the prompt is
                            // shown and orderPhone stays empty, and onViewClicked checks
                            // orderPhone to refuse payment.
                            if (!realName.equals("")) {
                                orderName.setText(realName);
                                orderPhone.setText(mobile);
                                orderAddser.setText(province + " " + city + " " + area + " " + spaddress);
                            } else {
                                orderName.setText("请添加收货地址");
                            }

                            // Without a coupon object, couponId stays "" and the submit sends an
                            // empty couponid.
                            if (coupon != null) {
                                String couponname = coupon.optString("couponname");
                                orderLinearYhq.setText(couponname);
                                couponId = coupon.optString("id");
                            }

                            remarks = order.optString("remark");
                            String createtime = order.optString("createtime");
                            String billType = order.optString("billType");
                            String ordersn = order.optString("ordersn");
                            // Only goods entry 0 is recorded, so an order with several goods is
                            // resubmitted with just the first one's id, total and optionid.
                            goodsId = goods.optJSONObject(0).optString("id");
                            goodsTotal = goods.optJSONObject(0).optString("total");
                            optionid = goods.optJSONObject(0).optString("optionid");
                            orderId = order.optString("id");

                            orderLinearLy.setText(remarks);
                            orderLinearDdbh.setText(ordersn);
                            orderLinearCjsj.setText(createtime);
                            orderLinearFplx.setText(billType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }


        // Failures of every request code land here. After the base-class handler runs, the loading
        // dialog is closed and the error text is shown.
        @Override
        public void onFailure(short requestType, String error) {
            doSomethingAfterNetFail(requestType, error);
            dismissLoadingDialog();
            newUtils.show(error);

        }

        // An empty reply only closes the loading dialog; the screen keeps whatever it already
        // shows.
        @Override
        public void onNoData(short requestType) {
            dismissLoadingDialog();
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread. Status "9000"
     * posts completion request 1070 with the Alipay result string as alidata. Status "6001" opens
     * MyOrderActivity at position "0" and finishes. Any other status does nothing further.
     */
    public void tradeAlipay(final String orderInfo) {
        try {
            Thread payThread = new Thread() {
                public void run() {
                    PayTask task = new PayTask(OrderDetailsActivity.this);
                    String result = task.pay(orderInfo, true);
                    PayResult alipayResult = new PayResult(result);

                    //判断是否成功
                    String resultStatus = alipayResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String result1 = alipayResult.getResult();

                        //用来做请求集合
                        Map<String, String> map = new HashMap<String, String>();
                        map.put(constManage.APPI, constManage.APPID);
                        map.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
                        map.put("userId", userId);
                        map.put("token", token);
                        map.put("orderid", submitdata);
                        map.put("alidata", result1);
                        map.put("goodsType", "2");
                        map.put("alidata", result1);
                        RequestManager.post56((short) 1070, constManage.TOTAL, map, callback);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Intent intent = new Intent(OrderDetailsActivity.this, MyOrderActivity.class);
                        intent.putExtra("position", "0");
                        startActivity(intent);
                        finish();
                    }
                }
            };

            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts completion request 1070 for a WeChat payment with an empty alidata; its reply runs the
     * 1070 branch. It needs submitdata from an earlier 1067 reply.
     */
    public void tradewx() {
        showLoadingDialog();
        //用来做请求集合
        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
        map.put("userId", userId);
        map.put("token", token);
        map.put("orderid", submitdata);
        map.put("alidata", "");
        map.put("type", "wechat");
        map.put("goodsType", "2");
        RequestManager.post(true, (short) 1070, constManage.TOTAL, map, callback);
    }

    /**
     * Same exit as the Alipay "6001" branch: open MyOrderActivity at position "0" and close this
     * screen.
     */
    public void wxCancel() {
        Intent intent = new Intent(OrderDetailsActivity.this, MyOrderActivity.class);
        intent.putExtra("position", "0");
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.order_Linear_ljfk, R.id.member_zffs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_Linear_ljfk:
                // Paying requires a non-empty orderPhone, which the 1073 reply fills only when the
                // address has a realname. The submit returns the IDs saved from that reply, with
                // fromcart "0" and type "2".
                if (!TextUtils.isEmpty(orderPhone.getText())) {
                    showLoadingDialog();
                    //用来做请求集合
                    Map<String, String> map = new HashMap<String, String>();
                    map.put(constManage.APPI, constManage.APPID);
                    map.put(constManage.APPR, constManage.ORDER_CREATEM_SUBMIT);
                    map.put("userId", userId);
                    map.put("token", token);
                    map.put("addressid", addressid);
                    map.put("couponid", couponId);
                    map.put("fromcart", "0");
                    map.put("remark", remarks);
                    map.put("type", "2");
                    map.put("id", goodsId);
                    map.put("total", goodsTotal);
                    map.put("optionid", optionid);
                    map.put("orderid", orderId);
                    RequestManager.post56((short) 1067, constManage.TOTAL, map, callback);
                } else {
                    Toast.makeText(mContext, "请添加收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.member_zffs:
                dialogview(1);
                break;
        }
    }


    /**
     * Builds a bottom-sheet dialog. With type 1 it shows the payment section and hides the coupon
     * section. The three check boxes are kept mutually exclusive, and confirming copies the choice
     * into index and memberZffsText. For example, tapping the Alipay row checks that box and
     * unchecks the others, so confirming sets index "2".
     */
    public void dialogview(final int type) {
        final BaseDialog mBaseDialog = new BaseDialog(this, R.layout.member_zffs, 1.0f);
        mBaseDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setShowOnBottom()
                .setWindowAnimations(R.style.DialogBottomAnim);

        LinearLayout linear_zffs = (LinearLayout) mBaseDialog.getView(R.id.member_linear_zffs);
        LinearLayout linear_yhq = (LinearLayout) mBaseDialog.getView(R.id.member_linear_yhq);
        if (type == 1) {
            linear_zffs.setVisibility(View.VISIBLE);
            linear_yhq.setVisibility(View.GONE);
            final CheckBox member_check_wx = (CheckBox) mBaseDialog.getView(R.id.member_check_wx);
            final CheckBox member_check_zfb = (CheckBox) mBaseDialog.getView(R.id.member_check_zfb);
            final CheckBox member_check_yezf = (CheckBox) mBaseDialog.getView(R.id.member_check_yezf);
            LinearLayout member_check_wx_layout = (LinearLayout) mBaseDialog.getView(R.id.member_check_wx_layout);
            LinearLayout member_check_zfb_layout = (LinearLayout) mBaseDialog.getView(R.id.member_check_zfb_layout);
            LinearLayout member_check_ye_layout = (LinearLayout) mBaseDialog.getView(R.id.member_check_ye_layout);
            TextView mTvOnClcik_qd = (TextView) mBaseDialog.getView(R.id.member_qd);
            TextView mTvOnClcik_qx = (TextView) mBaseDialog.getView(R.id.member_qx);

            // Pre-checks the box for the current index, so the dialog reopens showing the last
            // confirmed choice.
            if (index.equals("1")) {
                member_check_wx.setChecked(true);
            } else if (index.equals("2")) {
                member_check_zfb.setChecked(true);
            } else if (index.equals("3")) {
                member_check_yezf.setChecked(true);
            }

            // These listeners act only when a box becomes checked. Unchecking a box directly can
            // leave none checked, which the confirm button handles with a toast.
            member_check_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        member_check_zfb.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            member_check_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        member_check_wx.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            member_check_yezf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        member_check_wx.setChecked(false);
                        member_check_zfb.setChecked(false);
                    }
                }
            });


            // Tapping anywhere on a row selects its box, so the user does not have to hit the
            // small check box itself.
            member_check_wx_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    member_check_wx.setChecked(true);
                    if (member_check_wx.isChecked()) {
                        member_check_zfb.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            member_check_zfb_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    member_check_zfb.setChecked(true);
                    if (member_check_zfb.isChecked()) {
                        member_check_wx.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            member_check_ye_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    member_check_yezf.setChecked(true);
                    if (member_check_yezf.isChecked()) {
                        member_check_wx.setChecked(false);
                        member_check_zfb.setChecked(false);
                    }
                }
            });

            mTvOnClcik_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaseDialog.dismiss();
                }
            });
            // The first checked box wins, in the order WeChat, Alipay, balance.
            mTvOnClcik_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!member_check_wx.isChecked() && !member_check_zfb.isChecked() && !member_check_yezf.isChecked()) {
                        Toast.makeText(mContext, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                    } else {
                        if (member_check_wx.isChecked() == true) {
                            index = "1";
                            memberZffsText.setText("微信");
                        } else if (member_check_zfb.isChecked() == true) {
                            index = "2";
                            memberZffsText.setText("支付宝");
                        } else if (member_check_yezf.isChecked() == true) {
                            index = "3";
                            memberZffsText.setText("余额");
                        }
                    }
                    // The dialog closes even when nothing was chosen; index then keeps its
                    // previous value.
                    mBaseDialog.dismiss();
                }
            });
        }
        // Shown for any type; for a type other than 1, neither section's visibility is changed
        // here.
        mBaseDialog.showDialog();
    }
}
