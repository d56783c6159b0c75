/*
 * Shows one paged list of money records, either recharges or withdrawals, picked by the status
 * argument that newInstance stores. initView reads that argument and builds an adapter whose row
 * layout depends on it. initData posts the log request with the user's id, token, status as type
 * and the current page. The callback appends or replaces rows, attaches the no-data view and
 * reports the row count to the refreshable base class. Every row shows an amount, a time and a
 * colored status label, and withdrawal rows also show the method, actual amount and fee.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.WithDataBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalData1Fragment extends BaseFragmentRefresh {
    @Bind(R.id.withdata_list) ListView withdataList;
    List<WithDataBean> mylist;
    CommonAdapter<WithDataBean> commonAdapter;
    /**
     * Set from the arguments in initView and sent as the request's type. convert formats rows only
     * when this is "0" or "1".
     */
    String status = "";
    /**
     * Once onSuccess makes this the list's empty view, the ListView shows it in place of rows
     * whenever the adapter is empty.
     */
    @Bind(R.id.common_layout_no_data) LinearLayout commonLayoutNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.withdata_frag;
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();//得到Bundle对象
        if (bundle != null) {
            // status has to be set here, before the adapter exists, because every row branches on
            // it.
            status = bundle.get("status").toString();
        }

        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<WithDataBean>(getActivity(), mylist, R.layout.withdata_item) {
            @Override
            public void convert(ViewHolder holder, WithDataBean item, int position) {
                //0  充值记录     1提现记录
                LinearLayout withdata_linear = (LinearLayout) holder.getConvertView().findViewById(R.id.withdata_linear);
                // Both views are looked up on each bind. withdata_linear is hidden for recharge
                // rows and shown for withdrawal rows, so each branch sets its visibility itself.
                TextView withdata_cg = (TextView) holder.getConvertView().findViewById(R.id.withdata_cg);
                if (status.equals("0")) {
                    holder.setText(R.id.withdata_recharge, "充值金额:" + item.getMoney());
                    withdata_linear.setVisibility(View.GONE);
                    holder.setText(R.id.withdata_time, item.getCreatetime());
                    //-1：失败；0：审核中；1：成功；
                    if (item.getStatus().equals("-1")) {
                        withdata_cg.setText("失败");
                        withdata_cg.setBackgroundColor(getResources().getColor(R.color.color_find_gray));
                        withdata_cg.setTextColor(getResources().getColor(R.color.black));
                    } else if (item.getStatus().equals("0")) {
                        withdata_cg.setText("审核中");
                        withdata_cg.setBackgroundColor(getResources().getColor(R.color.pink));
                        withdata_cg.setTextColor(getResources().getColor(R.color.white));
                    } else if (item.getStatus().equals("1")) {
                        withdata_cg.setText("成功");
                        withdata_cg.setBackgroundColor(getResources().getColor(R.color.withdata));
                        withdata_cg.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (status.equals("1")) {
                    holder.setText(R.id.withdata_recharge, "提现金额:" + item.getMoney());
                    withdata_linear.setVisibility(View.VISIBLE);
                    // For example, a realmoney of 98 and a deductionmoney of 2 render as
                    // 实际金额:98元，手续费:2元 inside the parentheses, after the method name.
                    holder.setText(R.id.withdata_mode, "(提现方式:" + item.getTypename() + "，实际金额:" + item.getRealmoney() + "元，手续费:" + item.getDeductionmoney() + "元)");
                    holder.setText(R.id.withdata_time, item.getCreatetime());
                    if (item.getStatus().equals("-1")) {
                        withdata_cg.setText("失败");
                        withdata_cg.setBackgroundColor(getResources().getColor(R.color.color_find_gray));
                        withdata_cg.setTextColor(getResources().getColor(R.color.black));
                    } else if (item.getStatus().equals("0")) {
                        withdata_cg.setText("审核中");
                        withdata_cg.setBackgroundColor(getResources().getColor(R.color.pink));
                        withdata_cg.setTextColor(getResources().getColor(R.color.white));
                    } else if (item.getStatus().equals("1")) {
                        withdata_cg.setText("成功");
                        withdata_cg.setBackgroundColor(getResources().getColor(R.color.withdata));
                        withdata_cg.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        };
        withdataList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<String, String>();
        params.put(APPI, APPID);
        params.put(APPR, MEMBER_LOGAPP);
        // userId and token come from the base class. The same status string that picks the row
        // layout is sent as type, so rows and request use one value.
        params.put("userId", userId);
        params.put("token", token);
        params.put("type", status);
        params.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1091, TOTAL, params, callback);
    }

    //网络请求回调
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestType, Object response) {
            dismissLoadingDialog();
            // Only responses tagged 1091 are parsed. Anything else, or a null response, just
            // closes the dialog.
            if (requestType == 1091 && response != null) {
                try {
                    Log.e("data", response.toString());
                    // When what is 11, the old rows are cleared first. Any other value appends the
                    // new page after the rows already shown.
                    if (what == 11) {
                        mylist.clear();
                    }
                    // The second element of the response list holds the JSON text, and the records
                    // are under data.list.
                    JSONObject jsonObject = new JSONObject(((ArrayList) response).get(1).toString());
                    JSONObject optJSONObject = jsonObject.optJSONObject("data");
                    // A missing "data" object is read as an empty list.
                    JSONArray jsonArray = optJSONObject == null ? new JSONArray() : optJSONObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject withdata = jsonArray.getJSONObject(i);
                        WithDataBean bean = JSONHelper.parseObject(withdata, WithDataBean.class);
                        mylist.add(bean);
                    }
                    // The empty view is set on each success, so an empty result shows
                    // commonLayoutNoData instead of a blank list.
                    withdataList.setEmptyView(commonLayoutNoData);
                    commonAdapter.notifyDataSetChanged();
                    // successAfter gets the total rows held. After pages of 10 and 4 records it
                    // receives 14.
                    successAfter(mylist.size());

                } catch (JSONException e) {
                    // A parse error keeps any rows already appended but skips the empty view, the
                    // adapter refresh and successAfter.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onNoData(short requestType) {
            // Only the dialog closes. Neither successAfter nor failureAfter runs, so the base
            // class gets no row count.
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short requestType, String erroCode) {
            dismissLoadingDialog();
            doSomethingAfterNetFail(requestType, erroCode);
            newUtils.show(erroCode);
            // failureAfter gets the rows still held, and those stay visible after a failed page.
            failureAfter(mylist.size());
        }
    };

    /**
     * Creates the fragment and stores status under "status", where initView reads it back. "0"
     * lists recharges and "1" lists withdrawals.
     */
    public static WithdrawalData1Fragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        WithdrawalData1Fragment fragment = new WithdrawalData1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both bound fields point into the view that super.onCreateView returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, withdataList and commonLayoutNoData are null and must not be used.
        ButterKnife.unbind(this);
    }
}
