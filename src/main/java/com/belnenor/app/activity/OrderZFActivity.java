/*
 * Checkout screen for an order: it loads the order summary and lets the user pick address, remark,
 * coupon and payment type, then submits the order and drives the chosen payment. Requests go
 * through RequestManager with one shared callback, which switches on each request's flag: 1059
 * loads the summary, 1066 the coupons, 1067 submits, 1068 fetches pay details and 1070 completes
 * payment. Submitting chains 1067 into 1068, with submitdata carrying the order id and index
 * picking WeChat, Alipay or balance. Alipay and balance payments then post 1070. index, yhqid,
 * yhqcheck and couponname keep the user's choices across dialogs, refreshes and requests.
 */
package com.belnenor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.belnenor.app.adapter.CommentsImageAdapter;
import com.belnenor.app.adapter.MemberYHQAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.application.AppContext;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.MemberBean;
import com.belnenor.app.bean.MemberYhqBean;
import com.belnenor.app.utils.PayResult;
import com.belnenor.app.utils.ToastUtil;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.MD5Util;
import com.belnenor.app.widget.keyboard.PopEnterPassword;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wufu.R;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderZFActivity extends BaseActivity {

    /**
     * Bound by OrderZFActivity$$ViewBinder. These fields stay package-private because the binder
     * assigns them directly.
     */
    @Bind(R.id.member_zffs)
    LinearLayout memberZffs;
    @Bind(R.id.member_qjs)
    TextView memberQjs;
    @Bind(R.id.member_qbsp)
    LinearLayout memberQbsp;
    @Bind(R.id.member_ly_text)
    TextView memberLyText;
    @Bind(R.id.member_name)
    TextView memberName;
    @Bind(R.id.member_phone)
    TextView memberPhone;
    @Bind(R.id.member_addser)
    TextView memberAddser;
    @Bind(R.id.member_image_grid)
    CustomGridView member_image_grid;
    @Bind(R.id.member_image_num)
    TextView member_image_num;
    @Bind(R.id.member_yhq_text)
    TextView member_yhq_text;
    @Bind(R.id.layoutContent)
    RelativeLayout layoutContent;
    /**
     * Thumbnail strings from the summary's goodsThumb array. The adapter shares this list, so it
     * is cleared and refilled in place and then notified.
     */
    List<String> mylistimage;
    CommentsImageAdapter adapter;
    @Bind(R.id.member_zffs_text)
    TextView member_zffs_text;
    /**
     * Selected payment type: "1" WeChat, "2" Alipay, "3" balance, sent as wechat, alipay or credit
     * in the 1068 request. It starts as "1" and changes only when the payment dialog is confirmed.
     */
    String index = "1";
    @Bind(R.id.member_money)
    TextView member_money;
    /**
     * Coupons from the 1066 reply. Each time the coupon dialog opens, this same list is wrapped in
     * a new adapter.
     */
    List<MemberYhqBean> yhqlist;
    MemberYHQAdapter adapteryhq;
    @Bind(R.id.member_yhj)
    LinearLayout member_yhj;
    /**
     * Id of the confirmed coupon, sent as couponid on submit. It stays empty until a coupon is
     * confirmed in the coupon dialog.
     */
    String yhqid = "";
    /**
     * Order id returned by the 1067 submit, used as orderid by the later pay and completion
     * requests.
     */
    String submitdata = "";
    /**
     * Position last tapped in the coupon list. It starts at 0, so when coupons load the first one
     * is marked even before any tap, and confirming straight away picks it.
     */
    int yhqcheck = 0;
    /**
     * Goods parsed from the summary's goodsList, handed to DetailedActivity as a parcelable list.
     */
    ArrayList<MemberBean> listbean;
    /**
     * Request code for the remark screen; onActivityResult matches on it.
     */
    public static final int USERNAME = 1;
    /**
     * Label of the confirmed coupon, or empty. While it is set, the summary reply leaves
     * member_yhq_text alone, so a refresh doesn't replace the chosen coupon with the count text.
     */
    String couponname = "";
    /**
     * Address id from the summary reply, sent on submit. It is empty when the reply has no address
     * and null until the first reply.
     */
    String addressid;

    /**
     * Left empty; this screen sets itself up in onCreate and loads its data in onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_zf);
        ButterKnife.bind(this);

        setTitle();
        mTvForTitle.setText("订单详情");
        // Publishes this instance through a static AppContext field, so code outside the activity
        // can reach it.
        AppContext.orderZFActivity = this;

        initcall();

        mylistimage = new ArrayList<>();
        yhqlist = new ArrayList<>();
        listbean = new ArrayList<>();
        // The grid only displays thumbnails: the three calls below turn off its clickable, pressed
        // and enabled states, so it takes no item clicks.
        adapter = new CommentsImageAdapter(this, mylistimage);
        member_image_grid.setAdapter(adapter);
        member_image_grid.setClickable(false);
        member_image_grid.setPressed(false);
        member_image_grid.setEnabled(false);
    }


    /**
     * Requests the order summary as flag 1059. The loading dialog shown here is dismissed by
     * whichever callback method the reply reaches.
     */
    public void initcall() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.ORDER_CREATEM);
        map.put("userId", userId);
        map.put("token", token);
        map.put("type", "2");
        RequestManager.post56((short) 1059, constManage.TOTAL, map, callback);
    }

    /**
     * Handles the replies to every request of this screen, told apart by the flag each was sent
     * with. Each reply's data is a list whose second element holds JSON text with a data member. A
     * JSONException stops parsing of that reply partway and leaves the fields already updated as
     * they are.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short flag, Object data) {
            dismissLoadingDialog();
            switch (flag) {
                case 1059:
                    if (data != null) {
                        try {
                            Log.e("===商品详情===", data.toString());
                            // Both lists are cleared first because this reply comes again after
                            // every onResume; without the clear, the thumbnails and goods would
                            // pile up.
                            mylistimage.clear();
                            listbean.clear();

                            ArrayList getdata = (ArrayList) data;
                            JSONObject jsonObjects = new JSONObject(getdata.get(1).toString());
                            JSONObject jsonObject = jsonObjects.optJSONObject("data");
                            JSONArray imageList = jsonObject.optJSONArray("goodsThumb");
                            String realprice = jsonObject.optString("realprice");
                            String address1 = jsonObject.optString("address");
                            // optString gives "" when "address" is absent and "null" when it is a
                            // JSON null, so this branch resets the address fields in both cases.
                            // When the address is present it is an object, so optString returns
                            // its JSON text, and the address block further down fills the fields.
                            if (address1.equals("") || jsonObject.isNull("address")) {
                                memberName.setText("请添加收货地址");
                                memberPhone.setText("");
                                memberAddser.setText("");
                                addressid = "";
                            }
                            // realprice is shown as sent, after a yuan sign. member_money's text
                            // is later handed to the password keyboard as the amount.
                            member_money.setText("￥" + realprice);
                            for (int i = 0; i < imageList.length(); i++) {
                                String imagedata = imageList.getString(i);
                                mylistimage.add(imagedata);
                            }
                            adapter.notifyDataSetChanged();
                            String goodsCounts = jsonObject.optString("goodsCounts");
                            // With goodsCounts "3" the label reads 全部3件.
                            member_image_num.setText("全部"+goodsCounts+"件");

                            // With couponcount "2" and no coupon chosen, this shows the available
                            // count. With "0" and none chosen, it shows the no-coupon text and
                            // disables the coupon row. Once couponname is set, neither branch
                            // touches the text, which onResume has already set to couponname.
                            String couponcount = jsonObject.optString("couponcount");
                            if (!couponcount.equals("0")) {
                                if (couponname.equals("")) {
                                    member_yhq_text.setText("可用优惠券" + couponcount + "张");
                                }
                            } else if (couponcount.equals("0")&&couponname.equals("")) {
                                member_yhq_text.setText("暂无优惠券可用");
                                member_yhj.setEnabled(false);
                            }
                            JSONArray goodsList = jsonObject.optJSONArray("goodsList");
                            // getJSONObject throws if an entry isn't an object, and that skips the
                            // address block below as well.
                            for (int i = 0; i < goodsList.length(); i++) {
                                MemberBean model = JSONHelper.parseObject(goodsList.getJSONObject(i), MemberBean.class);
                                listbean.add(model);
                            }
                            // When an address is present, the fields are refilled and addressid is
                            // updated. The parts are joined with single spaces, so province A,
                            // city B, area C and street D read "A B C D".
                            JSONObject address = jsonObject.optJSONObject("address");
                            if (address != null) {
                                String realname = address.optString("realname");
                                String mobile = address.optString("mobile");
                                String province = address.optString("province");
                                String city = address.optString("city");
                                String area = address.optString("area");
                                String address2 = address.optString("address");
                                memberName.setText(realname);
                                memberPhone.setText(mobile);
                                memberAddser.setText(province + " " + city + " " + area + " " + address2);
                                addressid = address.optString("id");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1066:
                    //可用优惠卷
                    if (data != null) {

                        try {

                            // Cleared so that reopening the coupon dialog doesn't append a second
                            // copy of the coupons.
                            yhqlist.clear();
                            ArrayList getdata = (ArrayList) data;
                            JSONObject jsonObjects = new JSONObject(getdata.get(1).toString());
                            JSONObject jsonObject = jsonObjects.optJSONObject("data");
                            // getJSONArray, unlike optJSONArray, throws when list is absent, which
                            // ends this case without touching the adapter.
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MemberYhqBean model = JSONHelper.parseObject(jsonArray.getJSONObject(i), MemberYhqBean.class);
                                yhqlist.add(model);

                            }
                            // This re-marks the coupon at the last chosen position. With an empty
                            // list, or a list shorter than yhqcheck + 1, no coupon is marked.
                            // adapteryhq exists only because dialogview(2) runs right after this
                            // request is sent.
                            if (yhqcheck < yhqlist.size()) {
                                yhqlist.get(yhqcheck).setCheck(true);
                            }
                            adapteryhq.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1067:
                    if (data != null) {
                        try {
                            Log.e("提交订单成功", data.toString());
                            ArrayList getdata = (ArrayList) data;
                            JSONObject jsonObjects = new JSONObject(getdata.get(1).toString());
                            // The reply's data member is the new order's id as a string. It
                            // becomes orderid for the 1068 and 1070 requests.
                            submitdata = jsonObjects.optString("data");
                            Map<String, String> map = new HashMap<>();
                            map.put(constManage.APPI, constManage.APPID);
                            map.put(constManage.APPR, constManage.ORDER_PAYO);
                            map.put("userId", userId);
                            map.put("token", token);
                            map.put("orderid", submitdata);
                            map.put("goodsType", "2");
                            // index only ever holds "1", "2" or "3", so exactly one branch sends
                            // 1068; the three branches differ only in type.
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
                case 1068:
                    if (data != null) {
                        try {
                            ArrayList getdata = (ArrayList) data;
                            JSONObject jsonObjects = new JSONObject(getdata.get(1).toString());
                            JSONObject jsonObject = jsonObjects.optJSONObject("data");
                            // The pay object's payinfo is an object of WeChat request fields under
                            // index "1", and an order string for Alipay under index "2".
                            JSONObject order = jsonObject.optJSONObject("order");
                            String ordersn = order.optString("ordersn");
                            JSONObject pay = jsonObject.optJSONObject("pay");
                            String success = pay.optString("success");
                            if (index.equals("1")) {
                                JSONObject payinfo = pay.optJSONObject("payinfo");
                                String appid = payinfo.optString("appid");
                                // When WeChat isn't installed, only a toast is shown and this
                                // screen stays open.
                                IWXAPI api = WXAPIFactory.createWXAPI(OrderZFActivity.this, "YOUR_WECHAT_APP_ID", true);
                                if (api == null || !api.isWXAppInstalled()) {
                                    ToastUtil.TextToast("用户未安装微信");
                                } else {
                                    // Sets a value on the app context before handing off. sendReq
                                    // only opens WeChat, so the payment result comes back outside
                                    // this callback.
                                    AppContext.getInstance().setWxtypeid("3");
                                    api.registerApp(appid);
                                    // Each PayReq field is copied from the matching payinfo key,
                                    // the server's sign included, so the request is passed on as
                                    // the server signed it.
                                    PayReq req = new PayReq();
                                    req.appId = payinfo.optString("appid");
                                    req.partnerId = payinfo.optString("partnerid");
                                    req.prepayId = payinfo.optString("prepayid");
                                    req.nonceStr = payinfo.optString("noncestr");
                                    req.timeStamp = payinfo.optString("timestamp");
                                    req.packageValue = payinfo.optString("package");
                                    req.sign = payinfo.optString("sign");
                                    api.sendReq(req);
                                }


                            } else if (index.equals("2")) {
                                String payinfo = pay.optString("payinfo");
                                // tradeAlipay runs the payment on a worker thread and returns at
                                // once.
                                tradeAlipay(payinfo);

                            } else if (index.equals("3")) {
                                // The balance is paid with the pay password, typed on the password
                                // keyboard as MemberFragment does.
                                PopEnterPassword popEnterPassword = new PopEnterPassword(OrderZFActivity.this);
                                // The keyboard shows the amount as displayed, currency sign
                                // included.
                                popEnterPassword.myprice(member_money.getText().toString());
                                popEnterPassword.showAtLocation(layoutContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                // Once a password is entered, its MD5 hash is sent as pwd with
                                // flag 1070. onFailure handles the error text 密码错误 by moving to
                                // the order list.
                                popEnterPassword.setPasswordLinear(new PopEnterPassword.PasswordLinear() {
                                    @Override
                                    public void passwordmain(String main) {
                                        Map<String, String> map = new HashMap<>();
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
                case 1070:
                    if (data != null) {
                        try {
                            Log.e("===支付完成===", data.toString());
                            ArrayList getdata = (ArrayList) data;
                            JSONObject jsonObjects = new JSONObject(getdata.get(1).toString());
                            // The order status from the reply is shown as a message. Then the
                            // order list opens with position "1" and this screen closes; the
                            // failure paths and wxCancel use position "0".
                            JSONObject jsonObject = jsonObjects.optJSONObject("data");
                            JSONObject order = jsonObject.optJSONObject("order");
                            String status = order.optString("status");
                            newUtils.show(status);
                            Intent intent = new Intent(OrderZFActivity.this, MyOrderActivity.class);
                            intent.putExtra("position", "1");
                            startActivity(intent);
                            finish();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }

        @Override
        public void onFailure(short flag, String errorMsg) {
            // Any failure of any flag lands here. Only the exact error text 密码错误 leaves the
            // screen, opening the order list at position "0".
            doSomethingAfterNetFail(flag, errorMsg);
            dismissLoadingDialog();
            newUtils.show(errorMsg);
            if (errorMsg.equals("密码错误")) {
                Intent intent = new Intent(OrderZFActivity.this, MyOrderActivity.class);
                intent.putExtra("position", "0");
                startActivity(intent);
                finish();
            }

        }

        // A reply with no data only drops the loading dialog; no fields change.
        @Override
        public void onNoData(short flag) {
            dismissLoadingDialog();
        }
    };

    /**
     * Each of the seven ids is also wired by OrderZFActivity$$ViewBinder, which forwards clicks
     * here. The switch on the view id picks the action.
     */
    @OnClick({R.id.member_shdz, R.id.member_ly, R.id.member_qbsp, R.id.member_zffs, R.id.member_fp, R.id.member_qjs, R.id.member_yhj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_shdz:
                gotoActivity(SelectAddressActivity.class);
                break;
            case R.id.member_zffs:
                // Opens the payment-type dialog; index changes only when that dialog is confirmed.
                dialogview(1);
                break;
            case R.id.member_qbsp:
                // Sends the parsed goods to DetailedActivity, which sees whatever the last summary
                // reply held.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("member", listbean);
                intent.setClass(OrderZFActivity.this, DetailedActivity.class);
                startActivity(intent);
                break;
            case R.id.member_ly:
                // The current remark text is passed in so it can be edited. The result returns
                // through onActivityResult under USERNAME.
                Bundle bundle = new Bundle();
                bundle.putString("lytext", memberLyText.getText().toString());
                gotoActivityForResult(bundle, LeavingActivity.class, USERNAME);
                break;
            case R.id.member_fp:
                gotoActivity(InvoiceActivity.class);
                break;
            case R.id.member_yhj:
                Map<String, String> map = new HashMap<>();
                map.put(constManage.APPI, constManage.APPID);
                map.put(constManage.APPR, constManage.SALE_QUERY);
                map.put("userId", userId);
                map.put("token", token);
                // Asks for coupons as flag 1066 and opens the coupon dialog right away. The list
                // inside shows what yhqlist already held until the reply refills it.
                map.put("type", "0");
                map.put("goodsType", "2");
                map.put("id", "0");
                map.put("total", "0");
                map.put("optionid", "0");

                RequestManager.post56((short) 1066, constManage.TOTAL, map, callback);
                dialogview(2);
                break;
            case R.id.member_qjs:
                // memberPhone is blanked when the summary has no address. An empty phone therefore
                // stands for no address and blocks submission with a toast.
                if(!TextUtils.isEmpty(memberPhone.getText())){
                    // The order is sent with the address id, the chosen coupon id (empty when
                    // none) and the remark. The 1067 reply then starts payment according to index.
                    showLoadingDialog();
                    Map<String, String> m = new HashMap<>();
                    m.put(constManage.APPI, constManage.APPID);
                    m.put(constManage.APPR, constManage.ORDER_CREATEM_SUBMIT);
                    m.put("userId", userId);
                    m.put("token", token);
                    m.put("addressid", addressid);
                    m.put("couponid", yhqid);
                    m.put("fromcart", "1");
                    m.put("remark", memberLyText.getText().toString());
                    m.put("type", "2");
                    m.put("id", "0");
                    m.put("total", "0");
                    m.put("optionid", "0");
                    RequestManager.post56((short) 1067, constManage.TOTAL, m, callback);
                }else {
                    Toast.makeText(mContext, "请添加收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void dialogview(final int type) {

        // One layout holds both panels: type 1 shows the payment panel and type 2 the coupon
        // panel. Any other type shows the dialog with neither panel's visibility changed.
        final BaseDialog mBaseDialog = new BaseDialog(this, R.layout.member_zffs, 1);
        mBaseDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .setShowOnBottom().setWindowAnimations(R.style.DialogBottomAnim);
        LinearLayout linear_zffs = (LinearLayout) mBaseDialog.getView(R.id.member_linear_zffs);
        LinearLayout linear_yhq = (LinearLayout) mBaseDialog.getView(R.id.member_linear_yhq);
        if (type == 1) {
            linear_zffs.setVisibility(View.VISIBLE);
            linear_yhq.setVisibility(View.GONE);
            final CheckBox member_check_wx = (CheckBox) mBaseDialog.getView(R.id.member_check_wx);
            final CheckBox member_check_zfb = (CheckBox) mBaseDialog.getView(R.id.member_check_zfb);
            final CheckBox member_check_yezf = (CheckBox) mBaseDialog.getView(R.id.member_check_yezf);
            LinearLayout wx = (LinearLayout) mBaseDialog.getView(R.id.member_check_wx_layout);
            LinearLayout zfb = (LinearLayout) mBaseDialog.getView(R.id.member_check_zfb_layout);
            LinearLayout yezf = (LinearLayout) mBaseDialog.getView(R.id.member_check_ye_layout);


            TextView member_qd = (TextView) mBaseDialog.getView(R.id.member_qd);
            TextView member_qx = (TextView) mBaseDialog.getView(R.id.member_qx);
            // The box for the current index starts checked, so reopening the dialog shows the last
            // confirmed choice.
            if (index.equals("1")) {
                member_check_wx.setChecked(true);
            } else if (index.equals("2")) {
                member_check_zfb.setChecked(true);
            } else if (index.equals("3")) {
                member_check_yezf.setChecked(true);
            }
            // Checking any box clears the other two, so at most one is checked. Unchecking clears
            // nothing, so tapping the checked box itself can leave none checked.
            member_check_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        member_check_zfb.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            member_check_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        member_check_wx.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            member_check_yezf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        member_check_wx.setChecked(false);
                        member_check_zfb.setChecked(false);
                    }
                }
            });
            // Tapping a whole row checks its box, so the row works like the box itself.
            wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    member_check_wx.setChecked(true);
                    if (member_check_wx.isChecked() == true) {
                        member_check_zfb.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            zfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    member_check_zfb.setChecked(true);
                    if (member_check_zfb.isChecked() == true) {
                        member_check_wx.setChecked(false);
                        member_check_yezf.setChecked(false);
                    }
                }
            });
            yezf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    member_check_yezf.setChecked(true);
                    if (member_check_yezf.isChecked() == true) {
                        member_check_wx.setChecked(false);
                        member_check_zfb.setChecked(false);
                    }
                }
            });
            // Cancel keeps index as it was, whatever boxes were ticked.
            member_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBaseDialog.dismiss();
                }
            });
            member_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Boxes are read in the order WeChat, Alipay, balance, and the first checked
                    // one sets index and the label. With none checked a toast shows and index
                    // stays as it was; the dialog closes either way.
                    if (member_check_wx.isChecked() == true || member_check_zfb.isChecked() == true || member_check_yezf.isChecked() == true) {
                        if (member_check_wx.isChecked() == true) {
                            index = "1";
                            member_zffs_text.setText("微信");
                        } else if (member_check_zfb.isChecked() == true) {
                            index = "2";
                            member_zffs_text.setText("支付宝");
                        } else if (member_check_yezf.isChecked() == true) {
                            index = "3";
                            member_zffs_text.setText("余额");
                        }
                    } else {
                        Toast.makeText(mContext, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                    }
                    mBaseDialog.dismiss();
                }
            });

        } else if (type == 2) {
            linear_zffs.setVisibility(View.GONE);
            linear_yhq.setVisibility(View.VISIBLE);
            ListView yhqListView = (ListView) mBaseDialog.getView(R.id.member_yhq_list);
            TextView yhqx = (TextView) mBaseDialog.getView(R.id.member_yhq_qx);
            TextView yhqd = (TextView) mBaseDialog.getView(R.id.member_yhq_qd);
            // A new adapter over the shared yhqlist is made on each opening. The 1066 reply
            // notifies it when the coupons arrive.
            adapteryhq = new MemberYHQAdapter(this, yhqlist);
            yhqListView.setAdapter(adapteryhq);
            yhqListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Single choice: all coupons are unmarked before the tapped one is marked.
                    // yhqcheck remembers the position, so the next load marks it again even if
                    // this dialog is then cancelled.
                    for (int k = 0; k < yhqlist.size(); k++) {
                        OrderZFActivity.this.yhqlist.get(k).setCheck(false);
                    }
                    yhqcheck = i;
                    OrderZFActivity.this.yhqlist.get(i).setCheck(true);
                    adapteryhq.notifyDataSetChanged();
                }
            });
            yhqx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBaseDialog.dismiss();
                }
            });
            // Confirm takes the marked coupon: yhqid becomes its id, and for name N, enough 100
            // and deduct 10, couponname becomes "N ￥100-10优惠券". With no coupon marked, nothing
            // changes and the dialog stays open.
            yhqd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < yhqlist.size(); i++) {
                        if (OrderZFActivity.this.yhqlist.get(i).isCheck() == true) {
                            yhqid = OrderZFActivity.this.yhqlist.get(i).getId();
                            couponname = OrderZFActivity.this.yhqlist.get(i).getCouponname() + " ￥" + OrderZFActivity.this.yhqlist.get(i).getEnough() + "-" + OrderZFActivity.this.yhqlist.get(i).getDeduct() + "优惠券";
                            member_yhq_text.setText(couponname);
                            mBaseDialog.dismiss();
                        }
                    }
                }
            });


        }

        mBaseDialog.showDialog();
    }


    /**
     * Pays with an Alipay order string on a new thread, because PayTask.pay blocks until the
     * Alipay flow ends.
     */
    public void tradeAlipay(final String orderInfo) {
        try {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(OrderZFActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(orderInfo, true);

                    // The raw result is wrapped in PayResult, from which the status and the result
                    // text are read.
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String data = resultInfo;
                        // On that status, the result text goes to the server as alidata with flag
                        // 1070 and the stored order id. The reply then closes this screen.
                        Map<String, String> map = new HashMap<>();
                        map.put(constManage.APPI, constManage.APPID);
                        map.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
                        map.put("userId", userId);
                        map.put("token", token);
                        map.put("orderid", submitdata);
                        map.put("alidata", data);
                        map.put("goodsType", "2");

                        map.put("alidata", data);

                        RequestManager.post56((short) 1070, constManage.TOTAL, map, callback);
                    } else {
                        // Status 6001 opens the order list at position "0" and closes this screen.
                        // Any other status does nothing, and this screen stays open.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Intent intent = new Intent(OrderZFActivity.this, MyOrderActivity.class);
                            intent.putExtra("position", "0");
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            };

            // The try only covers creating and starting the thread; exceptions thrown inside run
            // are not caught here.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Leaves for the order list at position "0", the same exit as the Alipay 6001 path and the
     * 密码错误 failure.
     */
    public void wxCancel() {
        Intent intent = new Intent(OrderZFActivity.this, MyOrderActivity.class);
        intent.putExtra("position", "0");
        startActivity(intent);
        finish();
    }

    /**
     * Tells the server the WeChat payment finished for the stored order id, with flag 1070 and
     * empty alidata, and the reply opens the order list at position "1". It uses
     * RequestManager.post rather than post56 and relies on submitdata from an earlier 1067 reply.
     */
    public void tradewx() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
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
     * Runs after onCreate and on every return to this screen, so address and coupon counts are
     * reloaded. member_yhq_text is set to couponname so a chosen coupon's label survives, since
     * the 1059 reply only writes that text while couponname is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initcall();
        member_yhq_text.setText(couponname);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return with data changes anything, and only the USERNAME request is
        // handled. Its leaving extra becomes the remark text sent on submit.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case USERNAME:
                    String leaving = data.getStringExtra("leaving");
                    memberLyText.setText(leaving);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
