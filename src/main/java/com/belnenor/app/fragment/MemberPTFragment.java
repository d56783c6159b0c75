/*
 * Checkout screen for an order: it loads the order summary, lets the user pick a payment type,
 * coupon, remark and address, then submits and pays. Every request goes through
 * RequestManager.post56 with a short tag, and the single callback switches on that tag. A 1059
 * reply fills price, thumbnails, count, address and coupon summary; confirm posts 1067, whose
 * order id is kept in submitdata and drives a 1068 payment request; the 1068 reply either hands
 * payinfo to Alipay on a worker thread or, for balance, posts 1070 and shows its status. The
 * dialogs and reply handlers share and rewrite the state fields index, yhqid, addressid,
 * couponname and yhqcheck.
 */
package com.belnenor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belnenor.app.activity.DetailedActivity;
import com.belnenor.app.activity.LeavingActivity;
import com.belnenor.app.activity.SelectAddressActivity;
import com.belnenor.app.adapter.CommentsImageAdapter;
import com.belnenor.app.adapter.MemberYHQAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.bean.MemberBean;
import com.belnenor.app.bean.MemberYhqBean;
import com.belnenor.app.utils.PayResult;
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberPTFragment extends BaseFragment {
    /**
     * These fields are set by the generated ViewBinder in onCreateView and are null again after
     * onDestroyView.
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
    @Bind(R.id.member_zffs_text)
    TextView member_zffs_text;
    @Bind(R.id.member_money)
    TextView member_money;
    @Bind(R.id.member_yhj)
    LinearLayout member_yhj;
    /**
     * The adapter wraps mylistimage itself, so the 1059 reply clears and refills that same list
     * and then notifies.
     */
    CommentsImageAdapter adapter;
    List<String> mylistimage;
    /**
     * Filled by the 1066 reply and shown by adapteryhq in the coupon dialog; MemberYhqBean's check
     * flag marks the selected entry.
     */
    List<MemberYhqBean> yhqlist;
    List<MemberBean> listbean;
    //支付类型
    String index = "1";
    //优惠券id
    String yhqid = "";
    //收货地址id
    String addressid;
    /**
     * Order id taken from the 1067 reply, sent as orderid in both the payment request and the
     * balance-completion request.
     */
    String submitdata = "";
    /**
     * Request code for LeavingActivity, which onActivityResult checks before reading the remark.
     */
    public static final int USERNAME = 1;
    MemberYHQAdapter adapteryhq;
    /**
     * Position of the last tapped coupon; the 1066 reply re-checks it after reloading, so with the
     * default 0 the first coupon starts selected.
     */
    int yhqcheck = 0;
    /**
     * While empty, the 1059 reply may write the coupon-count text; once a coupon is confirmed,
     * that text is left alone and onResume shows this label.
     */
    String couponname = "";
    @Override
    protected int getLayoutId() {
        return R.layout.memberfrag;
    }

    @Override
    protected void initView() {
        memberZffs.setVisibility(View.VISIBLE);
        initcall();

        // The lists and the grid adapter are created here, and the 1059 handler fills them.
        mylistimage = new ArrayList<>();
        yhqlist = new ArrayList<>();
        listbean = new ArrayList<>();
        adapter = new CommentsImageAdapter(getActivity(), mylistimage);
        member_image_grid.setAdapter(adapter);
        // Clicks and presses on the grid are switched off, so the thumbnails are for display only.
        member_image_grid.setClickable(false);
        member_image_grid.setPressed(false);
        member_image_grid.setEnabled(false);
    }

    public void initcall() {
        // Order-info request; its reply comes back to callback as type 1059, the tag passed below.
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.ORDER_CREATEM);
        map.put("userId", userId);
        map.put("token", token);
        map.put("type", "2");
        RequestManager.post56((short) 1059, constManage.TOTAL, map, callback);
    }

    /**
     * Single handler for the 1059, 1066, 1067, 1068 and 1070 replies. Each success payload is
     * treated as an ArrayList whose element at index 1 is the JSON text.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short type, Object o) {
            switch (type) {
                case 1059://订单信息
                    if (o != null) {
                        try {
                            Log.e("===普通商品===", o.toString());
                            mylistimage.clear();

                            JSONObject jsonObject = new JSONObject(
                                    ((ArrayList) o).get(1)
                                            .toString());
                            JSONObject optJSONObject = jsonObject.optJSONObject("data");
                            JSONArray optJSONArray = optJSONObject.optJSONArray("goodsThumb");
                            // optString gives "" when realprice is absent, so the label would then
                            // show only the currency sign.
                            String money = optJSONObject.optString("realprice");

                            // optString returns "" when the key is missing, so this covers a reply
                            // without an address, and isNull a null one. An address that is
                            // present is filled in further down.
                            if (optJSONObject.optString("address").equals("") || optJSONObject.isNull("address")) {
                                memberName.setText("请添加收货地址");
                                memberPhone.setText("");
                                memberAddser.setText("");
                                addressid = "";
                            }
                            member_money.setText("￥" + money);
                            // Example: goodsThumb ["a.jpg","b.jpg"] adds two entries, and the
                            // adapter is notified once after the loop.
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                String optString = optJSONArray.getString(i);
                                mylistimage.add(optString);
                            }
                            adapter.notifyDataSetChanged();

                            String totalprice = optJSONObject.optString("goodsCounts");

                            member_image_num.setText("全部" + totalprice + "件");

                            String couponcount = optJSONObject.optString("couponcount");
                            // couponcount is compared as a string. "0" sets the no-coupon text and
                            // disables member_yhj so taps no longer open the coupon dialog; any
                            // other value, "" included, shows the count. Both cases run only while
                            // no coupon has been confirmed.
                            if (!couponcount.equals("0")) {
                                if (couponname.equals("")) {
                                    member_yhq_text.setText("可用优惠券" + couponcount + "张");
                                }
                            } else {
                                if (couponcount.equals("0")) {
                                    if (couponname.equals("")) {
                                        member_yhq_text.setText("暂无优惠券可用");
                                        member_yhj.setEnabled(false);
                                    }
                                }
                            }
                            // Each goodsList element is mapped to a MemberBean by JSONHelper and
                            // appended to listbean.
                            JSONArray optJSONArray1 = optJSONObject.optJSONArray("goodsList");
                            for (int i = 0; i < optJSONArray1.length(); i++) {
                                MemberBean inventory = (MemberBean) JSONHelper.parseObject(optJSONArray1.getJSONObject(i), MemberBean.class);
                                listbean.add(inventory);
                            }
                            // Example: province P, city C, area A and address X give the line "P C
                            // A X". Filling memberPhone here is what lets the confirm click pass
                            // its address check.
                            JSONObject address = optJSONObject.optJSONObject("address");
                            if (address != null) {
                                String realname = address.optString("realname");
                                String mobile = address.optString("mobile");
                                String province = address.optString("province");
                                String city = address.optString("city");
                                String area = address.optString("area");
                                String address1 = address.optString("address");
                                memberName.setText(realname);
                                memberPhone.setText(mobile);
                                memberAddser.setText(province + " "
                                        + city + " "
                                        + area + " "
                                        + address1);
                                addressid = address.optString("id");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1067://提交订单
                    if (o != null) {
                        try {
                            Log.e("提交订单成功", o.toString());
                            JSONObject jsonObject = new JSONObject(
                                    ((ArrayList) o).get(1)
                                            .toString());
                            // The data field of the submit reply is the new order id.
                            submitdata = jsonObject.optString("data");

                            Map<String, String> map = new HashMap<>();
                            map.put(constManage.APPI, constManage.APPID);
                            map.put(constManage.APPR, constManage.ORDER_PAYO);
                            map.put("userId", userId);
                            map.put("token", token);
                            map.put("orderid", submitdata);
                            // Type "1" only shows a toast, so no payment request is sent; "2" and
                            // "3" post the same request with tag 1068, differing only in the type
                            // field.
                            if (index.equals("1")) {//微信支付
                                Toast.makeText(mContext, "暂无微信", Toast.LENGTH_SHORT).show();
                            } else if (index.equals("2")) {//支付宝支付
                                map.put("type", "alipay");
                                RequestManager.post56((short) 1068, constManage.TOTAL, map, callback);
                            } else if (index.equals("3")) {//余额支付
                                map.put("type", "credit");
                                RequestManager.post56((short) 1068, constManage.TOTAL, map, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1068://支付数据
                    if (o != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(
                                    ((ArrayList) o).get(1)
                                            .toString());
                            // The reply carries data.order and data.pay; optJSONObject returns
                            // null for a missing key, and the optString calls on them assume both
                            // are present.
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject order = data.optJSONObject("order");
                            String ordersn = order.optString("ordersn");//订单号
                            JSONObject pay = data.optJSONObject("pay");
                            String success = pay.optString("success");
                            if (index.equals("1")) {//微信支付
                                Log.e("==微信支付==", o.toString());
                            } else if (index.equals("2")) {//支付宝支付
                                Log.e("==支付宝支付==", o.toString());
                                // For Alipay, the payinfo string is passed unchanged to the SDK in
                                // tradeAlipay.
                                String inventory = pay.optString("payinfo");
                                tradeAlipay(inventory);
                            } else if (index.equals("3")) {//余额支付
                                Log.e("==余额支付==", o.toString());
                                // For balance payment, a completion request with tag 1070 reuses
                                // submitdata as the order id and sends pwd and alidata as empty
                                // strings.
                                Map<String, String> map = new HashMap<>();
                                map.put(constManage.APPI, constManage.APPID);
                                map.put(constManage.APPR, constManage.ORDER_PAYO_COMLETE);
                                map.put("userId", userId);
                                map.put("token", token);
                                map.put("orderid", submitdata);
                                map.put("type", "credit");
                                map.put("pwd", "");
                                map.put("alidata", "");
                                map.put("goodsType", "2");
                                RequestManager.post56((short) 1070, constManage.TOTAL, map, callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1070://支付完成
                    if (o != null) {
                        try {
                            Log.e("===支付完成===", o.toString());
                            JSONObject jsonObject = new JSONObject(
                                    ((ArrayList) o).get(1)
                                            .toString());
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject order = data.optJSONObject("order");
                            // The order status from the completion reply is shown to the user as
                            // it is.
                            String status = order.optString("status");
                            newUtils.show(status);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1066://优惠券
                    if (o != null) {
                        try {
                            // The list is cleared first, so each coupon query replaces the old
                            // entries instead of adding to them.
                            yhqlist.clear();
                            JSONObject jsonObject = new JSONObject(
                                    ((ArrayList) o).get(1)
                                            .toString());
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONArray optJSONArray = data.getJSONArray("list");
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                MemberYhqBean inventory = (MemberYhqBean) JSONHelper.parseObject(optJSONArray.getJSONObject(i), MemberYhqBean.class);
                                yhqlist.add(inventory);
                            }
                            // The remembered selection is re-applied only if it still exists.
                            // Example: yhqcheck 2 with two coupons returned leaves none checked.
                            if (yhqcheck < yhqlist.size()) {
                                yhqlist.get(yhqcheck).setCheck(true);
                            }
                            // adapteryhq is created by dialogview(2), which the member_yhj click
                            // calls right after posting this request.
                            adapteryhq.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onNoData(short type) {

        }

        @Override
        public void onFailure(short type, String errorMsg) {
            // The base class handles the failure first, then the error text is shown.
            doSomethingAfterNetFail(type, errorMsg);
            newUtils.show(errorMsg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated ViewBinder on the view the base class inflated, filling the @Bind
        // fields and click listeners; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, for example from the address or remark screen, fetches the
        // order info again so the address and totals are refreshed.
        initcall();
        // With no coupon confirmed this writes an empty string; the count text then comes from the
        // next 1059 reply.
        member_yhq_text.setText(couponname);
    }

    @OnClick({R.id.member_zffs, R.id.member_qjs, R.id.member_qbsp, R.id.member_shdz, R.id.member_ly, R.id.member_yhj, R.id.member_fp})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.member_zffs://支付类型
                dialogview(1);
                break;
            case R.id.member_qjs://确认支付
                // memberPhone is filled only from a reply address and cleared when there is none,
                // so non-empty text is taken to mean an address is set.
                if (!TextUtils.isEmpty(memberPhone.getText())) {
                    Map<String, String> map = new HashMap<>();
                    map.put(constManage.APPI, constManage.APPID);
                    map.put(constManage.APPR, constManage.ORDER_CREATEM_SUBMIT);
                    map.put("userId", userId);
                    map.put("token", token);
                    // addressid and yhqid carry the selections made so far; id, total and optionid
                    // are sent as "0" with fromcart "1".
                    map.put("addressid", addressid);
                    map.put("couponid", yhqid);
                    map.put("fromcart", "1");
                    map.put("remark", memberLyText.getText().toString());
                    map.put("type", "2");
                    map.put("id", "0");
                    map.put("total", "0");
                    map.put("optionid", "0");
                    RequestManager.post56((short) 1067, constManage.TOTAL, map, callback);
                } else {
                    Toast.makeText(mContext, "请添加收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.member_qbsp://全部商品
                gotoActivity(DetailedActivity.class);
                break;
            case R.id.member_shdz://收获地址
                gotoActivity(SelectAddressActivity.class);
                break;
            case R.id.member_ly://留言
                Bundle bundle = new Bundle();
                // The current remark is passed in, and the edited one comes back through
                // onActivityResult under request code USERNAME.
                bundle.putString("lytext", memberLyText.getText().toString());
                gotoActivityForResult(bundle, LeavingActivity.class, USERNAME);
                break;
            case R.id.member_yhj://优惠券
                // Posts the coupon query and opens the dialog at once; the list stays empty until
                // the 1066 reply fills yhqlist.
                Map<String, String> map = new HashMap<>();
                map.put(constManage.APPI, constManage.APPID);
                map.put(constManage.APPR, constManage.SALE_QUERY);
                map.put("userId", userId);
                map.put("token", token);
                map.put("type", "0");
                map.put("goodsType", "2");
                map.put("id", "0");
                map.put("total", "0");
                map.put("optionid", "0");
                RequestManager.post56((short) 1066, constManage.TOTAL, map, callback);
                dialogview(2);
                break;
            // The invoice row is bound for clicks but has no action.
            case R.id.member_fp://发票
                break;
        }
    }

    /*
    * 支付类型
    * */
    public void dialogview(int index) {
        final BaseDialog mBaseDialog = new BaseDialog(getActivity(), R.layout.member_zffs, 1f);
        mBaseDialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setShowOnBottom()
                .setWindowAnimations(R.style.DialogBottomAnim);
        LinearLayout member_linear_zffs = (LinearLayout) mBaseDialog.getView(R.id.member_linear_zffs);
        LinearLayout member_linear_yhq = (LinearLayout) mBaseDialog.getView(R.id.member_linear_yhq);

        if (index == 1) {
            member_linear_zffs.setVisibility(View.VISIBLE);
            member_linear_yhq.setVisibility(View.GONE);
            final CheckBox member_check_wx = (CheckBox) mBaseDialog.getView(R.id.member_check_wx);
            final CheckBox member_check_zfb = (CheckBox) mBaseDialog.getView(R.id.member_check_zfb);
            final CheckBox member_check_yezf = (CheckBox) mBaseDialog.getView(R.id.member_check_yezf);
            TextView member_qd = (TextView) mBaseDialog.getView(R.id.member_qd);
            TextView member_qx = (TextView) mBaseDialog.getView(R.id.member_qx);
            // The box for the current payment type is pre-checked.
            if (this.index.equals("1")) {
                member_check_wx.setChecked(true);
            } else if (this.index.equals("2")) {
                member_check_zfb.setChecked(true);
            } else if (this.index.equals("3")) {
                member_check_yezf.setChecked(true);
            }
            // These three listeners make the boxes act as a radio group: checking one unchecks the
            // other two, while unchecking the checked one leaves none selected.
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
                    // If a box is checked, its code and label are stored; otherwise a toast asks
                    // for a choice and index keeps its old value. The dialog closes in both cases.
                    if (member_check_wx.isChecked() || member_check_zfb.isChecked() || member_check_yezf.isChecked()) {
                        if (member_check_wx.isChecked()) {
                            MemberPTFragment.this.index = "1";
                            member_zffs_text.setText("微信");
                        } else if (member_check_zfb.isChecked()) {
                            MemberPTFragment.this.index = "2";
                            member_zffs_text.setText("支付宝");
                        } else if (member_check_yezf.isChecked()) {
                            MemberPTFragment.this.index = "3";
                            member_zffs_text.setText("余额");
                        }
                    } else {
                        Toast.makeText(mContext, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                    }
                    mBaseDialog.dismiss();
                }
            });
        } else if (index == 2) {
            member_linear_zffs.setVisibility(View.GONE);
            member_linear_yhq.setVisibility(View.VISIBLE);
            ListView member_yhq_list = (ListView) mBaseDialog.getView(R.id.member_yhq_list);
            TextView member_yhq_qx = (TextView) mBaseDialog.getView(R.id.member_yhq_qx);
            TextView member_yhq_qd = (TextView) mBaseDialog.getView(R.id.member_yhq_qd);

            // A new adapter over the shared yhqlist is made each time the dialog opens, so the
            // 1066 handler's notify refreshes this list.
            adapteryhq = new MemberYHQAdapter(getActivity(), yhqlist);
            member_yhq_list.setAdapter(adapteryhq);
            member_yhq_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single selection: every flag is cleared, then the tapped entry is marked and
                    // its position saved for the next reload.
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
                    // The checked coupon's id and label are stored. Example: name "A", enough 100
                    // and deduct 10 give "A ￥100-10优惠券". If nothing is checked, the dialog stays
                    // open.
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

    /**
     * Alipay's PayTask.pay blocks until the payment UI finishes, so it runs on a new thread; true
     * asks the SDK to show its loading indicator, and PayResult splits the returned string.
     */
    public void tradeAlipay(final String orderInfo) {
        try {
            new Thread() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Log.e("充值", orderInfo);
                    String result = alipay.pay(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    TextUtils.equals(resultStatus, "9000");
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK with an Intent is handled; for USERNAME the leaving extra becomes the
        // remark that confirm sends.
        if (resultCode == Activity.RESULT_OK && data != null)
            switch (requestCode) {
                case USERNAME:
                    String leaving = data.getStringExtra("leaving");
                    memberLyText.setText(leaving);
                    break;
            }
        // The base class still gets every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
