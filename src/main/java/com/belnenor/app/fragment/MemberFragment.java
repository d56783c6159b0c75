/*
 * Shows an order summary and runs order submission and password payment, with every request
 * sharing one CallBack and told apart by its short tag. initcall posts tag 1059, whose reply fills
 * address, price, goods images and coupon text. Tapping member_qjs posts 1067; that reply stores
 * the order id in submitdata and posts 1068, whose reply opens PopEnterPassword, and the entered
 * password posts 1070. Tapping member_yhj posts 1066 and opens dialogview, where confirming an
 * entry sets yhqid and couponname for the next submission. Fields such as addressid, yhqid,
 * couponname, submitdata and yhqcheck carry state between these steps.
 */
package com.belnenor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.belnenor.app.widget.CustomGridView;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.MD5Util;
import com.belnenor.app.widget.keyboard.PopEnterPassword;
import com.wufu.R;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberFragment extends BaseFragment {

    /**
     * Request code for LeavingActivity; onActivityResult matches on it to read the "leaving" extra
     * back into memberLyText.
     */
    public static final int USERNAME = 1;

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
    CommentsImageAdapter adapter;
    @Bind(R.id.layoutContent)
    RelativeLayout layoutContent;
    /**
     * Address id from the last 1059 reply, set to empty when the reply carries no address; sent as
     * addressid with the 1067 submission.
     */
    String addressid;
    @Bind(R.id.member_zffs_text)
    TextView member_zffs_text;
    @Bind(R.id.member_money)
    TextView member_money;
    @Bind(R.id.member_yhj)
    LinearLayout member_yhj;

    /**
     * Gets one MemberBean appended per goodsList entry of each 1059 reply.
     */
    List<MemberBean> listbean;
    MemberYHQAdapter adapteryhq;
    /**
     * Id of the entry confirmed in the dialog; stays empty until one is confirmed and is sent as
     * couponid in the 1067 request.
     */
    String yhqid = "";
    @Override
    protected void initView() {
        initcall();
        mylistimage = new ArrayList<>();
        yhqlist = new ArrayList<>();
        listbean = new ArrayList<>();
        adapter = new CommentsImageAdapter(getActivity(), mylistimage);
        member_image_grid.setAdapter(adapter);
        // Clickable, pressed and enabled are all switched off so the thumbnail grid is
        // display-only and taps on it trigger nothing.
        member_image_grid.setClickable(false);//设置gridview不可被点击
        member_image_grid.setPressed(false);
        member_image_grid.setEnabled(false);
    }


    /**
     * @Description 连接服务器
     */
    public void initcall() {
        // Every request in this class goes to constManage.TOTAL with the app id, an action
        // constant, userId and token; only the tag passed to post56 tells onSuccess which reply it
        // is handling.
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.ORDER_CREATEM);
        map.put("userId", userId);
        map.put("token", token);
        map.put("type", "1");
        RequestManager.post56((short) 1059, constManage.TOTAL, map, callback);
    }

    /**
     * @Description 接收数据
     */
    String submitdata = "";
    /**
     * Single callback for every request here. onSuccess expects o to be a list whose element 1 is
     * JSON text with the payload under "data"; a JSONException only prints the stack trace.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short tag, Object o) {
            switch (tag) {
                case 1070:

                    if (o != null) {
                        try {
                            Log.e("===支付完成===", o.toString());
                            // Last step of the payment chain: the order status from the completion
                            // reply is shown as a message.
                            JSONObject orderin = new JSONObject(((ArrayList) o).get(1).toString());
                            JSONObject orderdata = orderin.optJSONObject("data");
                            JSONObject orders = orderdata.optJSONObject("order");
                            String status = orders.optString("status");
                            newUtils.show(status);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1059:

                    if (o != null) {
                        try {
                            // Clearing first keeps the grid from listing each image again when
                            // onResume requests the summary a second time.
                            mylistimage.clear();
                            JSONObject data = new JSONObject(((ArrayList) o).get(1).toString());
                            JSONObject info = data.optJSONObject("data");
                            JSONArray goodsthumbarray = info.optJSONArray("goodsThumb");
                            String realprice = info.optString("realprice");
                            // optString gives an empty string for a missing key and isNull catches
                            // an explicit JSON null, so either case blanks the address views and
                            // addressid. That blank memberPhone is what later blocks submission in
                            // onViewClicked.
                            if (info.optString("address").equals("") || info.isNull("address")) {
                                memberName.setText("请添加收货地址");
                                memberPhone.setText("");
                                memberAddser.setText("");
                                addressid = "";
                            }
                            // This text, currency sign included, is later handed to
                            // PopEnterPassword as the amount shown.
                            member_money.setText("￥" + realprice);
                            for (int i = 0; i < goodsthumbarray.length(); i++) {
                                mylistimage.add(goodsthumbarray.getString(i));
                            }
                            adapter.notifyDataSetChanged();
                            //获取商品总数
                            String goodscounts = info.optString("goodsCounts");
                            member_image_num.setText("全部" + goodscounts + "件");
                            String couponcount = info.optString("couponcount");
                            // The coupon text is only written while couponname is empty, so a
                            // confirmed entry keeps its name across reloads. For example, a count
                            // of "3" with nothing confirmed shows the count 3. A count of "0" also
                            // disables member_yhj, so no 1066 query can be started.
                            if (!couponcount.equals("0")){
                                if (couponname.equals("")){
                                    member_yhq_text.setText("可用优惠券" + couponcount + "张");
                                }
                            }else {
                                if (couponcount.equals("0")){
                                    if (couponname.equals("")){
                                        member_yhq_text.setText("暂无优惠券可用");
                                        member_yhj.setEnabled(false);
                                    }
                                }
                            }
                            JSONArray goodslistarray = info.optJSONArray("goodsList");
                            for (int i = 0; i < goodslistarray.length(); i++) {
                                MemberBean bean = JSONHelper.parseObject(goodslistarray.getJSONObject(i), MemberBean.class);
                                listbean.add(bean);
                            }
                            // The address parts are joined with single spaces; for example,
                            // province A, city B, area C and address D display as "A B C D".
                            JSONObject address = info.optJSONObject("address");
                            if (address != null) {
                                String realname = address.optString("realname");
                                String mobile = address.optString("mobile");
                                String provi = address.optString("province");
                                String city = address.optString("city");
                                String area = address.optString("area");
                                String addressname = address.optString("address");
                                memberName.setText(realname);
                                memberPhone.setText(mobile);
                                memberAddser.setText(provi + " " + city + " " + area + " " + addressname);
                                addressid = address.optString("id");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1067:

                    if (o != null) {
                        try {
                            Log.e("提交订单成功", o.toString());
                            JSONObject datain = new JSONObject(((ArrayList) o).get(1).toString());
                            // The reply's data string is the new order id. It is kept in a field
                            // because both the 1068 request and the later password callback send
                            // it as orderid.
                            submitdata = datain.optString("data");
                            Map<String, String> map = new HashMap<>();
                            map.put(constManage.APPI, constManage.APPID);
                            map.put(constManage.APPR, constManage.ORDER_PAYO);
                            map.put("userId", userId);
                            map.put("token", token);
                            map.put("orderid", submitdata);
                            map.put("goodsType", "2");
                            map.put("type", "credit");
                            // Payment starts at once under tag 1068, with no further input from
                            // the user, for the order just created.
                            RequestManager.post56((short) 1068, constManage.TOTAL, map, callback);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1068:

                    if (o != null) {
                        try {
                            JSONObject data = new JSONObject(((ArrayList) o).get(1).toString());
                            JSONObject info = data.optJSONObject("data");
                            JSONObject payorder = info.optJSONObject("order");
                            String ordersn = payorder.optString("ordersn");
                            JSONObject pay = info.optJSONObject("pay");
                            String success = pay.optString("success");
                            Log.e("==会员支付==", o.toString());
                            PopEnterPassword popEnterPassword = new PopEnterPassword(getActivity());
                            popEnterPassword.myprice(member_money.getText().toString());
                            // The popup is anchored at the bottom center of the activity's
                            // layoutContent view.
                            popEnterPassword.showAtLocation(getActivity().findViewById(R.id.layoutContent),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            // The password is hashed with MD5Util before it is sent. The request
                            // reuses submitdata, so it targets the order from the latest 1067
                            // reply.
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
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1066:

                    if (o != null) {
                        try {
                            // The list is rebuilt on each reply, and yhqcheck carries over the
                            // last tapped position. The bounds check skips marking when the new
                            // list is shorter; for example, yhqcheck 2 with a one-item list marks
                            // nothing.
                            yhqlist.clear();
                            JSONObject data = new JSONObject(((ArrayList) o).get(1).toString());
                            JSONArray info = data.optJSONObject("data").getJSONArray("list");
                            for (int i = 0; i < info.length(); i++) {
                                MemberYhqBean bean = JSONHelper.parseObject(info.getJSONObject(i), MemberYhqBean.class);
                                yhqlist.add(bean);
                            }
                            if (yhqcheck < yhqlist.size()) {
                                yhqlist.get(yhqcheck).setCheck(true);
                            }
                            // adapteryhq is assigned only in dialogview, which onViewClicked calls
                            // right after posting this request.
                            adapteryhq.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }

        @Override
        public void onNoData(short tag) {
        }

        @Override
        public void onFailure(short tag, String error) {
            // Lets the base class react to the failed tag first, then shows the error text to the
            // user.
            doSomethingAfterNetFail(tag, error);
            newUtils.show(error);
        }
    };
    List<String> mylistimage;
    /**
     * Display text of the confirmed entry. Empty means nothing has been confirmed, which the 1059
     * handler checks before overwriting member_yhq_text.
     */
    String couponname = "";
    /**
     * Position last tapped in the dialog list; starting at 0 makes the first entry of a loaded
     * list checked by default.
     */
    int yhqcheck = 0;
    List<MemberYhqBean> yhqlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @Bind fields from the view returned by the base class, before any
        // click can reach onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the view fields so the fragment keeps no views
        // once its hierarchy is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the summary again on every resume, including after returning from any activity
        // this fragment started. The coupon text is then set from couponname, which leaves it
        // blank until the 1059 reply fills it when nothing is confirmed.
        initcall();
        member_yhq_text.setText(couponname);
    }

    @OnClick({R.id.member_qjs, R.id.member_qbsp, R.id.member_ly, R.id.member_fp, R.id.member_shdz, R.id.member_yhj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_qjs:
                // A non-empty memberPhone stands for a loaded address, because the 1059 handler
                // clears it when there is none. Without a phone, only a toast is shown.
                if (!TextUtils.isEmpty(memberPhone.getText())) {
                    Map<String, String> map = new HashMap<>();
                    map.put(constManage.APPI, constManage.APPID);
                    map.put(constManage.APPR, constManage.ORDER_CREATEM_SUBMIT);
                    map.put("userId", userId);
                    map.put("token", token);
                    // yhqid is empty unless an entry was confirmed in dialogview; remark carries
                    // the text returned from LeavingActivity.
                    map.put("addressid", addressid);
                    map.put("couponid", yhqid);
                    map.put("fromcart", "1");
                    map.put("remark", memberLyText.getText().toString());
                    map.put("type", "1");
                    map.put("id", "0");
                    map.put("total", "0");
                    map.put("optionid", "0");
                    RequestManager.post56((short) 1067, constManage.TOTAL, map, callback);
                } else {
                    Toast.makeText(mContext, "请添加收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.member_qbsp:
                gotoActivity(DetailedActivity.class);
                break;
            case R.id.member_ly:
                Bundle bund = new Bundle();
                bund.putString("lytext", memberLyText.getText().toString());
                // Passes the current remark so LeavingActivity can start from it; the edited text
                // returns through onActivityResult under USERNAME.
                gotoActivityForResult(bund, LeavingActivity.class, USERNAME);
                break;
            case R.id.member_shdz:
                gotoActivity(SelectAddressActivity.class);
                break;
            case R.id.member_yhj:
                Map<String, String> map = new HashMap<>();
                map.put(constManage.APPI, constManage.APPID);
                map.put(constManage.APPR, constManage.SALE_QUERY);
                map.put("userId", userId);
                map.put("token", token);
                map.put("type", "0");
                map.put("goodsType", "1");
                map.put("id", "0");
                map.put("total", "0");
                map.put("optionid", "0");
                // The query is posted before the dialog opens, and the dialog's adapter is
                // refreshed when the 1066 reply arrives.
                RequestManager.post56((short) 1066, constManage.TOTAL, map, callback);
                dialogview();
                break;
        }
    }

    /**
     * 优惠券选择对话框
     */
    public void dialogview() {
        // Each call builds a new dialog and a new adapteryhq over the shared yhqlist. It reuses
        // the member_zffs layout, hiding the member_linear_zffs section and showing
        // member_linear_yhq.
        final BaseDialog mBaseDialog = new BaseDialog(getActivity(), R.layout.member_zffs, 1f);
        mBaseDialog.setCancelable(true).setCanceledOnTouchOutside(true)
                .setShowOnBottom()
                .setWindowAnimations(R.style.DialogBottomAnim);
        LinearLayout zfftext = (LinearLayout) mBaseDialog.getView(R.id.member_linear_zffs);
        LinearLayout yhqtext = (LinearLayout) mBaseDialog.getView(R.id.member_linear_yhq);
        zfftext.setVisibility(View.GONE);
        yhqtext.setVisibility(View.VISIBLE);
        ListView yhq_list = (ListView) mBaseDialog.getView(R.id.member_yhq_list);
        TextView yhq_qx = (TextView) mBaseDialog.getView(R.id.member_yhq_qx);
        TextView yhq_qd = (TextView) mBaseDialog.getView(R.id.member_yhq_qd);
        adapteryhq = new MemberYHQAdapter(getActivity(), yhqlist);
        yhq_list.setAdapter(adapteryhq);
        yhq_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection is kept by clearing every check before marking the tapped row;
                // yhqcheck remembers the position for the next 1066 reply.
                for (int i = 0; i < yhqlist.size(); i++) {
                    yhqlist.get(i).setCheck(false);
                }
                yhqcheck = position;
                yhqlist.get(position).setCheck(true);
                adapteryhq.notifyDataSetChanged();
            }
        });
        yhq_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
            }
        });
        yhq_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the checked entry into yhqid and builds couponname from its name,
                // enough and deduct. For example, name N, enough 100 and deduct 10 give "N
                // ￥100-10" plus the fixed suffix. With nothing checked, the dialog stays open.
                for (int i = 0; i < yhqlist.size(); i++) {
                    if (yhqlist.get(i).isCheck()) {
                        yhqid = yhqlist.get(i).getId();
                        couponname = yhqlist.get(i).getCouponname() + " ￥" + yhqlist.get(i).getEnough() + "-"
                                + yhqlist.get(i).getDeduct() + "优惠券";
                        member_yhq_text.setText(couponname);
                        mBaseDialog.dismiss();
                    }
                }
            }
        });
        mBaseDialog.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request USERNAME that carries data updates the remark; the super
        // call runs for every result.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == USERNAME) {
                String name = data.getStringExtra("leaving");
                memberLyText.setText(name);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getLayoutId() {
        // The base class inflates this layout, which must contain every id that
        // MemberFragment$$ViewBinder requires.
        return R.layout.memberfrag;
    }
}
