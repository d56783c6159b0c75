/*
 * Runs a single-item checkout screen: it loads an order summary for one goods id, lets the user
 * pick a payment type and a coupon, submits the order and then drives WeChat, Alipay or balance
 * payment. Each server call goes through RequestManager with a short command code and comes back
 * to the shared callback, whose switch on that code moves the flow on: 1075 fills the summary,
 * 1066 fills the coupon list, 1067 submits and at once sends 1068, 1068 starts the chosen payment,
 * and 1070 confirms payment and opens MyOrderActivity. The steps share their state through fields:
 * index holds the payment type, yhqid the confirmed coupon, addressid the address from the last
 * summary, and submitdata the order id from 1067 that every later request sends.
 * AppContext.orderLjgmActivity keeps a reference to this instance, and tradewx and wxCancel close
 * the WeChat path by sending 1070 or by returning to the order list.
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

/**
 * 立即购买订单
 * */

public class OrderLjgmActivity extends BaseActivity {

    /**
     * Request code for LeavingActivity; onActivityResult matches it to read back the message text.
     */
    public static final int USERNAME = 1;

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
    @Bind(R.id.member_zffs_text)
    TextView member_zffs_text;
    @Bind(R.id.member_money)
    TextView member_money;
    @Bind(R.id.member_yhj)
    LinearLayout member_yhj;

    /**
     * Only "1", "2" and "3" are acted on; the 1067 handler maps them to wechat, alipay and credit,
     * and the dialog maps them to the three check boxes, so a new screen defaults to WeChat.
     */
    String index = "1"; //支付类型
    /**
     * Stays empty until a coupon is confirmed in the coupon dialog, and is sent as couponid when
     * the order is submitted.
     */
    String yhqid = ""; //优惠券Id
    /**
     * Null until the first 1075 reply, then either the address id from that reply or "" when the
     * reply has no address.
     */
    String addressid; //收货地址id
    /**
     * Order id taken from the 1067 reply; the 1068 and 1070 requests all send it as orderid, so
     * payment depends on a submit having succeeded first.
     */
    String submitdata = "";
    /**
     * Created only in dialogview(2), and replaced each time that dialog opens.
     */
    MemberYHQAdapter adapteryhq;
    /**
     * Position in yhqlist that is marked checked. It survives reloads of the coupon list, so a
     * reload marks this index again; an index past the end of a shorter new list is skipped.
     */
    int yhqcheck = 0;
    /**
     * Feeds the read-only thumbnail grid from mylistimage, which each 1075 reply clears and
     * refills.
     */
    CommentsImageAdapter adapter;
    List<String> mylistimage;
    /**
     * Goods parsed from the 1075 reply and passed to DetailedActivity when member_qbsp is tapped.
     */
    ArrayList<MemberBean> listbean;
    /**
     * One list shared by the coupon adapter, the dialog's item and confirm handlers and the 1066
     * reply, so all of them see the same check flags.
     */
    List<MemberYhqBean> yhqlist;
    /**
     * Label of the confirmed coupon; while it is empty, 1075 replies may overwrite member_yhq_text
     * with the coupon count text.
     */
    String couponname = "";
    /**
     * goodsId, optionid and total come from the launching intent; optionid and total are read only
     * when an id is present, otherwise they stay "".
     */
    String goodsId = "";
    String optionid = "";
    String total = "";

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ljgm);
        ButterKnife.bind(this);
        setTitle();
        // Publishes this instance through a static field in AppContext, where other code can reach
        // the activity.
        AppContext.orderLjgmActivity = this;
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("id");
        // With a goods id the title and the payment row are changed; without one the screen keeps
        // its layout defaults.
        if (!TextUtils.isEmpty(goodsId)) {
            mTvForTitle.setText("支付订单");
            memberZffs.setVisibility(View.VISIBLE);
            optionid = intent.getStringExtra("optionid");
            total = intent.getStringExtra("total");
        }
        initcall();
        mylistimage = new ArrayList<>();
        yhqlist = new ArrayList<>();
        listbean = new ArrayList<>();
        adapter = new CommentsImageAdapter(OrderLjgmActivity.this, mylistimage);
        member_image_grid.setAdapter(adapter);
        // The grid only shows thumbnails; disabling it stops item presses, and the full goods list
        // opens from member_qbsp instead.
        member_image_grid.setClickable(false);
        member_image_grid.setPressed(false);
        member_image_grid.setEnabled(false);
    }

    /**
     * Requests the order summary (1075) for goodsId, optionid and total with type "2"; callback
     * case 1075 handles the reply. It runs from onCreate and again from every onResume, and the
     * loading dialog it shows is dismissed in onSuccess, onFailure and onNoData.
     */
    public void initcall() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.ORDER_LJGM_CREATEM);
        params.put("userId", userId);
        params.put("token", token);
        params.put("type", "2");
        params.put("id", goodsId);
        params.put("optionid", optionid);
        params.put("total", total);
        RequestManager.post56(Short.parseShort("1075"), constManage.TOTAL, params, callback);
    }

    /**
     * Handles every row wired in the binder and switches on the view id; an id with no case, such
     * as member_fp, does nothing.
     */
    @OnClick({R.id.member_zffs, R.id.member_qjs, R.id.member_qbsp, R.id.member_ly, R.id.member_yhj, R.id.member_shdz, R.id.member_fp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_zffs:
                // Type 1 opens the payment-type section of the shared bottom dialog.
                dialogview(1);
                break;
            case R.id.member_qjs:
                // The phone text is filled only from the address object in a 1075 reply and is
                // blanked when there is none, so an empty phone stands for no address and blocks
                // submission with a toast.
                if (!TextUtils.isEmpty(memberPhone.getText())) {
                    showLoadingDialog();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(constManage.APPI, constManage.APPID);
                    params.put(constManage.APPR, constManage.ORDER_CREATEM_SUBMIT);
                    params.put("userId", userId);
                    params.put("token", token);
                    // addressid and yhqid are whatever the last summary and the last coupon
                    // confirmation left; an unconfirmed coupon sends "".
                    params.put("addressid", addressid);
                    params.put("couponid", yhqid);
                    params.put("fromcart", "1");
                    params.put("remark", memberLyText.getText().toString());
                    params.put("type", "2");
                    params.put("id", goodsId);
                    params.put("total", total);
                    params.put("optionid", optionid);
                    // The 1067 reply stores the order id and immediately sends 1068 with the type
                    // matching index.
                    RequestManager.post56(Short.parseShort("1067"), constManage.TOTAL, params, callback);
                } else {
                    Toast.makeText(mContext, "请添加收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.member_qbsp:
                Intent intentqbsp = new Intent();
                // putParcelableArrayListExtra needs MemberBean to be Parcelable; DetailedActivity
                // reads the list under the key "member".
                intentqbsp.putParcelableArrayListExtra("member", listbean);
                intentqbsp.setClass(OrderLjgmActivity.this, DetailedActivity.class);
                startActivity(intentqbsp);
                break;
            case R.id.member_ly:
                Bundle bundle = new Bundle();
                bundle.putString("lytext", memberLyText.getText().toString());
                // The current message is passed in so LeavingActivity can start from it; the
                // edited text comes back in onActivityResult under USERNAME.
                gotoActivityForResult(bundle, LeavingActivity.class, USERNAME);
                break;
            case R.id.member_yhj:
                Map<String, String> params = new HashMap<String, String>();
                params.put(constManage.APPI, constManage.APPID);
                params.put(constManage.APPR, constManage.SALE_QUERY);
                params.put("userId", userId);
                params.put("token", token);
                params.put("type", "0");
                params.put("goodsType", "2");
                params.put("id", goodsId);
                params.put("total", total);
                params.put("optionid", optionid);
                RequestManager.post56(Short.parseShort("1066"), constManage.TOTAL, params, callback);
                // This must run before the 1066 reply arrives, because that reply uses adapteryhq,
                // which only the dialog creates. An empty list from the reply leaves no coupon
                // marked.
                dialogview(2);
                break;
            case R.id.member_shdz: //收货地址
                // No result is awaited; onResume runs initcall when this screen returns, which
                // reloads the summary and its address.
                gotoActivity(SelectAddressActivity.class);
                break;
        }
    }


    //支付方式/优惠券dialog页面
    public void dialogview(final int type) {
        // Builds a fresh bottom dialog from one layout holding two sections and shows only the
        // section for type: 1 for payment type, 2 for coupons.
        final BaseDialog mBaseDialog = new BaseDialog(this, R.layout.member_zffs, 1.0f);
        mBaseDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .setShowOnBottom().setWindowAnimations(R.style.DialogBottomAnim);

        LinearLayout member_linear_zffs = (LinearLayout) mBaseDialog.getView(R.id.member_linear_zffs);
        LinearLayout member_linear_yhq = (LinearLayout) mBaseDialog.getView(R.id.member_linear_yhq);
        //支付方式
        if (type == 1) {
            member_linear_zffs.setVisibility(View.VISIBLE);
            member_linear_yhq.setVisibility(View.GONE);
            final CheckBox member_check_wx = (CheckBox) mBaseDialog.getView(R.id.member_check_wx);
            final CheckBox member_check_zfb = (CheckBox) mBaseDialog.getView(R.id.member_check_zfb);
            final CheckBox member_check_yezf = (CheckBox) mBaseDialog.getView(R.id.member_check_yezf);
            final TextView member_qd = (TextView) mBaseDialog.getView(R.id.member_qd);  //确定
            final TextView member_qx = (TextView) mBaseDialog.getView(R.id.member_qx);  //取消
            // Pre-checks the box for the last confirmed index, so reopening the dialog shows the
            // current choice.
            if (index.equals("1")) {
                member_check_wx.setChecked(true);
            } else if (index.equals("2")) {
                member_check_zfb.setChecked(true);
            } else if (index.equals("3")) {
                member_check_yezf.setChecked(true);
            }
            // These three listeners keep at most one box checked: checking one clears the other
            // two. Example: with WeChat checked, tapping Alipay clears WeChat and balance.
            // Unchecking a box clears nothing, so all three can end up clear.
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
            member_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaseDialog.dismiss();
                }
            });
            member_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index and the label change only when a box is checked; with none checked a
                    // toast appears and index keeps its old value. The dialog closes in both
                    // cases.
                    if (member_check_wx.isChecked() || member_check_zfb.isChecked() || member_check_yezf.isChecked()) {
                        if (member_check_wx.isChecked()) {
                            index = "1";
                            member_zffs_text.setText("微信");
                        } else if (member_check_zfb.isChecked()) {
                            index = "2";
                            member_zffs_text.setText("支付宝");
                        } else if (member_check_yezf.isChecked()) {
                            index = "3";
                            member_zffs_text.setText("余额");
                        }
                    } else {
                        Toast.makeText(OrderLjgmActivity.this.mContext, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                    }
                    mBaseDialog.dismiss();
                }
            });
        }
        //优惠券
        else if (type == 2) {
            member_linear_zffs.setVisibility(View.GONE);
            member_linear_yhq.setVisibility(View.VISIBLE);
            // A new adapter over the shared yhqlist replaces adapteryhq on each open; that is the
            // adapter the 1066 reply later notifies.
            ListView member_yhq_list = (ListView) mBaseDialog.getView(R.id.member_yhq_list);
            TextView member_yhq_qx = (TextView) mBaseDialog.getView(R.id.member_yhq_qx);
            TextView member_yhq_qd = (TextView) mBaseDialog.getView(R.id.member_yhq_qd);
            adapteryhq = new MemberYHQAdapter(OrderLjgmActivity.this, yhqlist);
            member_yhq_list.setAdapter(adapteryhq);
            member_yhq_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single selection: all flags are cleared and only the tapped row is set.
                    // Example: tapping row 2 of 4 leaves only row 2 checked and sets yhqcheck to
                    // 2, which the next 1066 reply marks again.
                    for (int i = 0; i < yhqlist.size(); i++) {
                        yhqlist.get(i).setCheck(false);
                    }
                    yhqcheck = position;
                    yhqlist.get(position).setCheck(true);
                    adapteryhq.notifyDataSetChanged();
                }
            });
            member_yhq_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaseDialog.dismiss();
                }
            });
            member_yhq_qd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first checked coupon sets yhqid and the label, then closes the dialog.
                    // Example: name "A", enough 100, deduct 10 gives "A ￥100-10优惠券". With none
                    // checked the dialog stays open and yhqid is unchanged.
                    for (int i = 0; i < yhqlist.size(); i++) {
                        if (yhqlist.get(i).isCheck()) {
                            yhqid = yhqlist.get(i).getId();
                            couponname = yhqlist.get(i).getCouponname() + " ￥" + yhqlist.get(i).getEnough() + "-" + yhqlist.get(i).getDeduct() + "优惠券";
                            member_yhq_text.setText(couponname);
                            mBaseDialog.dismiss();
                        }
                    }
                }
            });
        }
        mBaseDialog.showDialog();
    }


    //支付(获取支付宝字符串)
    public void tradeAlipay(final String orderInfo) {
        try {
            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and never
            // on the main thread.
            Thread payThread = new Thread() {
                public void run() {
                    PayTask alipay = new PayTask(OrderLjgmActivity.this);
                    String result = alipay.pay(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    // Only the two statuses the code labels as completed and cancelled are
                    // handled; any other status leaves the screen as it is.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //完成支付
                        String aliData = payResult.getResult();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put(constManage.APPI, constManage.APPID);
                        params.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
                        params.put("userId", userId);
                        params.put("token", token);
                        // Confirms with 1070, using the order id from 1067 and the result text
                        // from Alipay as alidata.
                        params.put("orderid", submitdata);
                        params.put("alidata", aliData);
                        params.put("goodsType", "2");
                        params.put("type", "alipay");
                        RequestManager.post56(Short.parseShort("1070"), constManage.TOTAL, params, callback);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //用户中途取消
                        Intent intent = new Intent(OrderLjgmActivity.this, MyOrderActivity.class);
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

    //微信支付完成
    public void tradewx() {
        // Confirms a WeChat payment with 1070 using submitdata, an empty alidata and type
        // "wechat"; it sends through RequestManager.post rather than post56.
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
        params.put("userId", userId);
        params.put("token", token);
        params.put("orderid", submitdata);
        params.put("alidata", "");
        params.put("type", "wechat");
        params.put("goodsType", "2");
        RequestManager.post(true, Short.parseShort("1070"), constManage.TOTAL, params, callback);
    }

    //微信支付取消
    public void wxCancel() {
        // Leaves checkout for the order list at position "0"; a successful 1070 opens position "1"
        // instead.
        Intent intent = new Intent(OrderLjgmActivity.this, MyOrderActivity.class);
        intent.putExtra("position", "0");
        startActivity(intent);
        finish();
    }


    //接口请求
    CallBack callback = new CallBack() {
        // Dispatches on the command code of each reply; every case reads the JSON text from
        // element 1 of the reply list and catches only JSONException.
        @Override
        public void onSuccess(short cmd, Object data) {
            // Runs first for every code, so the loading dialog closes whichever request answered.
            dismissLoadingDialog();
            switch (cmd) {
                case 1075:  //支付订单
                    if (data != null) {
                        try {
                            Log.e("===支付订单===", data.toString());
                            // Both lists are cleared before refilling, so repeated 1075 replies
                            // (from onCreate and each onResume) do not duplicate thumbnails or
                            // goods.
                            mylistimage.clear();
                            listbean.clear();
                            JSONObject jsondata = new JSONObject(((ArrayList<?>) data).get(1).toString());
                            JSONObject jsonobjdata = jsondata.optJSONObject("data");
                            JSONArray goodsThumbarray = jsonobjdata.optJSONArray("goodsThumb");
                            String realprice = jsonobjdata.optString("realprice");
                            String address = jsonobjdata.optString("address");
                            // When the address is an object, optString gives its JSON text, which
                            // is not empty, so this branch only runs when the address is missing,
                            // an empty string or a JSON null.
                            if (address.equals("") || jsonobjdata.isNull("address")) {
                                memberName.setText("请添加收货地址");
                                memberPhone.setText("");
                                memberAddser.setText("");
                                addressid = "";
                            }
                            member_money.setText("￥" + realprice);
                            for (int i = 0; i < goodsThumbarray.length(); i++) {
                                mylistimage.add(goodsThumbarray.getString(i));
                            }
                            adapter.notifyDataSetChanged();
                            String goodsCounts = jsonobjdata.optString("goodsCounts"); //商品件数
                            member_image_num.setText("全部" + goodsCounts + "件");
                            String couponcount = jsonobjdata.optString("couponcount");
                            // Example: couponcount "3" with no confirmed coupon shows "可用优惠券3张";
                            // "0" shows "暂无优惠券可用" and disables member_yhj. Once couponname is set,
                            // the label is left alone in both cases.
                            if (!couponcount.equals("0")) {
                                if (couponname.equals("")) {
                                    member_yhq_text.setText("可用优惠券" + couponcount + "张");
                                }
                            } else if (couponcount.equals("0")) {
                                if (couponname.equals("")) {
                                    member_yhq_text.setText("暂无优惠券可用");
                                    member_yhj.setEnabled(false);
                                }
                            }
                            JSONArray goodsList = jsonobjdata.optJSONArray("goodsList");
                            for (int p = 0; p < goodsList.length(); p++) {
                                MemberBean obj = JSONHelper.parseObject(goodsList.getJSONObject(p), MemberBean.class);
                                listbean.add(obj);
                            }
                            // An address object fills name, phone and one joined line, e.g.
                            // province "P", city "C", area "A", address "X" gives "P C A X", and
                            // its id becomes addressid for submission.
                            JSONObject addressobj = jsonobjdata.optJSONObject("address");
                            if (addressobj != null) {
                                String realname = addressobj.optString("realname");
                                String mobile = addressobj.optString("mobile");
                                String province = addressobj.optString("province");
                                String city = addressobj.optString("city");
                                String area = addressobj.optString("area");
                                String addressstr = addressobj.optString("address");
                                memberName.setText(realname);
                                memberPhone.setText(mobile);
                                memberAddser.setText(province + " " + city + " " + area + " " + addressstr);
                                addressid = addressobj.optString("id");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1066:  //优惠券
                    if (data != null) {
                        try {
                            Log.e("==可用优惠券==", data.toString());
                            // The list is rebuilt from fresh beans, so only the yhqcheck row can
                            // be marked afterwards.
                            yhqlist.clear();
                            JSONObject jsondata = new JSONObject(((ArrayList<?>) data).get(1).toString());
                            JSONObject jsonobjdata = jsondata.optJSONObject("data");
                            JSONArray array = jsonobjdata.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                MemberYhqBean obj = JSONHelper.parseObject(array.getJSONObject(i), MemberYhqBean.class);
                                yhqlist.add(obj);
                            }
                            // Marks the previously chosen coupon again after the list is
                            // refreshed. An empty list, or one shorter than yhqcheck, leaves no
                            // coupon marked.
                            if (yhqcheck < yhqlist.size()) {
                                yhqlist.get(yhqcheck).setCheck(true);
                            }
                            adapteryhq.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1067:  //提交订单
                    if (data != null) {
                        try {
                            Log.e("提交订单成功", data.toString());
                            JSONObject jsondata = new JSONObject(((ArrayList<?>) data).get(1).toString());
                            // The whole data value is taken as the order id, then a 1068 request
                            // is built with it.
                            submitdata = jsondata.optString("data");
                            Map<String, String> params = new HashMap<String, String>();
                            params.put(constManage.APPI, constManage.APPID);
                            params.put(constManage.APPR, constManage.ORDER_PAYO);
                            params.put("userId", userId);
                            params.put("token", token);
                            params.put("orderid", submitdata);
                            params.put("goodsType", "2");
                            // The three branches differ only in type; an index outside "1" to "3"
                            // sends no 1068 and the flow stops here.
                            if (index.equals("1")) { //微信
                                params.put("type", "wechat");
                                RequestManager.post56(Short.parseShort("1068"), constManage.TOTAL, params, callback);
                            } else if (index.equals("2")) { //支付宝
                                params.put("type", "alipay");
                                RequestManager.post56(Short.parseShort("1068"), constManage.TOTAL, params, callback);
                            } else if (index.equals("3")) { //余额
                                params.put("type", "credit");
                                RequestManager.post56(Short.parseShort("1068"), constManage.TOTAL, params, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1068:  //支付（微信、支付宝或余额）
                    if (data != null) {
                        try {
                            JSONObject jsondata = new JSONObject(((ArrayList<?>) data).get(1).toString());
                            JSONObject jsonobj = jsondata.optJSONObject("data");
                            JSONObject ordersn = jsonobj.optJSONObject("order");
                            String ordersnxmer = ordersn.optString("ordersn");     //订单编号
                            JSONObject paydata = jsonobj.optJSONObject("pay");
                            String success = paydata.optString("success");
                            // Each branch reads payinfo in its own shape: an object of signing
                            // fields for WeChat, a plain string for Alipay, and nothing for
                            // balance.
                            if (index.equals("1")) { //微信支付
                                JSONObject payinfo = paydata.optJSONObject("payinfo");
                                String appid = payinfo.optString("appid");
                                IWXAPI api = WXAPIFactory.createWXAPI(OrderLjgmActivity.this, "YOUR_WECHAT_APP_ID", true);
                                // Without an installed WeChat app a helper toast appears and
                                // return leaves onSuccess before any payment starts.
                                if (api != null && api.isWXAppInstalled()) {
                                    // AppContext stores "2" before the request is handed to
                                    // WeChat.
                                    AppContext.getInstance().setWxtypeid("2");
                                    // Registers with the appid from the reply before sending, and
                                    // the request fields are copied one to one from payinfo.
                                    api.registerApp(appid);
                                    PayReq req = new PayReq();
                                    req.appId = payinfo.optString("appid");
                                    req.partnerId = payinfo.optString("partnerid");
                                    req.prepayId = payinfo.optString("prepayid");
                                    req.nonceStr = payinfo.optString("noncestr");
                                    req.timeStamp = payinfo.optString("timestamp");
                                    req.packageValue = payinfo.optString("package");
                                    req.sign = payinfo.optString("sign");
                                    // sendReq hands the payment to the WeChat app; its outcome
                                    // does not come back into this callback.
                                    api.sendReq(req);
                                } else {
                                    ToastUtil.TextToast("用户未安装微信");
                                    return;
                                }
                            } else if (index.equals("2")) { //支付宝支付
                                String payinfo = paydata.optString("payinfo");
                                // tradeAlipay starts its own thread, so this returns at once.
                                tradeAlipay(payinfo);
                            } else if (index.equals("3")) { //余额支付
                                // The pay password is typed on the password keyboard, as in
                                // MemberFragment. If the server replies "密码错误", onFailure sends
                                // the user to the order list.
                                PopEnterPassword popEnterPassword = new PopEnterPassword(OrderLjgmActivity.this);
                                // The keyboard shows the current amount text, e.g. "￥99.00", as
                                // member_money holds it.
                                popEnterPassword.myprice(member_money.getText().toString());
                                popEnterPassword.showAtLocation(layoutContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                popEnterPassword.setPasswordLinear(new PopEnterPassword.PasswordLinear() {
                                    @Override
                                    public void passwordmain(String main) {
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put(constManage.APPI, constManage.APPID);
                                        params.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
                                        params.put("userId", userId);
                                        params.put("token", token);
                                        params.put("orderid", submitdata);
                                        params.put("type", "credit");
                                        // Only the MD5 of the typed password is sent, together
                                        // with the same order id used for 1068.
                                        params.put("pwd", MD5Util.MD5(main)); //密码
                                        params.put("alidata", "");
                                        params.put("goodsType", "2");
                                        RequestManager.post56(Short.parseShort("1070"), constManage.TOTAL, params, callback);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1070: //支付完成
                    if (data != null) {
                        try {
                            Log.e("===支付完成===", data.toString());
                            JSONObject jsondata = new JSONObject(((ArrayList<?>) data).get(1).toString());
                            JSONObject obj = jsondata.optJSONObject("data");
                            JSONObject order = obj.optJSONObject("order");
                            // Shows the status text from the reply, then opens the order list at
                            // position "1" and closes this screen.
                            String successmsg = order.optString("status");  //状态
                            newUtils.show(successmsg);
                            Intent intent = new Intent(OrderLjgmActivity.this, MyOrderActivity.class);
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
        public void onFailure(short cmd, String msg) {
            // Every failure runs the base class handling, closes the loading dialog and shows msg;
            // the screen stays open unless msg is "密码错误".
            doSomethingAfterNetFail(cmd, msg);
            dismissLoadingDialog();
            newUtils.show(msg);
            if (msg.equals("密码错误")) {
                Intent intent = new Intent(OrderLjgmActivity.this, MyOrderActivity.class);
                intent.putExtra("position", "0");
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onNoData(short cmd) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        initcall();
        member_yhq_text.setText(couponname);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case USERNAME: //留言信息
                    String leaving = data.getStringExtra("leaving");
                    memberLyText.setText(leaving);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
