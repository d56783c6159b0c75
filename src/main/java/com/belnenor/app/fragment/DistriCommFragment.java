/*
 * Shows commission orders filtered by one status, loaded a page at a time. newInstance stores the
 * status, init reads it and builds the adapter over mylist, and initData posts request 1081 with
 * status and page. The callback then replaces or extends the rows and, for the all status,
 * broadcasts the reported total on the default EventBus.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.DistricommFragBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistriCommFragment extends BaseFragmentRefresh {

    @Bind(R.id.districomm_list)
    ListView districommList;
    List<DistricommFragBean> mylist;
    CommonAdapter<DistricommFragBean> commonAdapter;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    /**
     * Filled from the arguments in init and sent as the status parameter; it stays empty when the
     * fragment has no arguments Bundle.
     */
    String status = "";

    @Override
    protected void initView() {
        init();
    }

    /**
     * Keeping the status in the arguments Bundle lets the value survive the system recreating the
     * fragment; init reads it back.
     */
    public static DistriCommFragment newInstance(String i) {
        Bundle args = new Bundle();
        args.putString("status", i);
        DistriCommFragment fragment = new DistriCommFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void init() {

        Bundle args = getArguments();
        if (args != null) {
            // Calls toString on whatever the status key holds, so a set Bundle must contain that
            // key.
            status = args.get("status").toString();
        }

        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<DistricommFragBean>(getActivity(), mylist, R.layout.districomm_frag_item) {
            @Override
            public void convert(ViewHolder helper, DistricommFragBean item, int position) {
                helper.setText(R.id.ordersn, item.getOrdersn());
                // Wraps level in parentheses, and the next lines prefix commission with a plus
                // sign: level "2" and commission "5.00" show as "(2)" and "+5.00".
                helper.setText(R.id.level, "(" + item.getLevel() + ")");
                helper.setText(R.id.createtime, item.getCreatetime());
                helper.setText(R.id.commission, "+" + item.getCommission());
                helper.setText(R.id.status, item.getStatus());
            }
        };

        districommList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.APPCOMMISSION_ORDER);
        params.put("userId", userId);
        params.put("token", token);
        params.put("status", status);
        params.put("page", String.valueOf(page));
        // Code 1081 is the only case the callback's switch handles.
        RequestManager.post(true, (short) 1081, constManage.TOTAL, params, callback);

    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requesCode, Object result) {
            dismissLoadingDialog();
            switch (requesCode) {
                case 1081:
                    if (result == null) return;
                    try {
                        // When what is 11, the old rows are dropped first; other values append
                        // this page to them.
                        if (what == 11) {
                            mylist.clear();
                        }
                        ArrayList arrayListMyitem = (ArrayList) result;
                        JSONObject jsonObject = new JSONObject(arrayListMyitem.get(1).toString()).optJSONObject("data");
                        // optString gives an empty string when comtotal is missing, so the post
                        // below still sends a value.
                        String comtotal = jsonObject.optString("comtotal");
                        if (status.equals("all")) {
                            // Only the all status posts. Any String subscriber on the default bus
                            // receives the total, including CouponFragment.onCouponEvent while
                            // that fragment is resumed.
                            EventBus.getDefault().post(comtotal);
                        }
                        // A missing list array throws JSONException; it is caught and printed,
                        // which skips the notify and successAfter.
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject_item = jsonArray.getJSONObject(i);
                            DistricommFragBean districommFragBean = JSONHelper.parseObject(jsonObject_item, DistricommFragBean.class);
                            mylist.add(districommFragBean);
                        }
                        districommList.setEmptyView(commonLayoutNoData);
                        commonAdapter.notifyDataSetChanged();
                        // Reports the total rows held after this page: 10 earlier rows plus 4 new
                        // gives 14.
                        successAfter(mylist.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


        @Override
        public void onFailure(short requesCode, String result) {
            doSomethingAfterNetFail(requesCode, result);
            dismissLoadingDialog();
            newUtils.show(result);
            // Passes the row count, which the failure left unchanged.
            failureAfter(mylist.size());

        }

        @Override
        public void onNoData(short requesCode) {
            // Only the dialog is closed; rows and paging state stay as they were.
            dismissLoadingDialog();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.districommfrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills districommList and commonLayoutNoData; init dereferences districommList, so it
        // needs this binding first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
