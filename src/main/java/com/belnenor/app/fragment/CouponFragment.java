/*
 * Shows the user's coupons page by page, loading each page from the server. initView builds an
 * adapter over mylist. initData posts request 1022 with the current type and page, and the shared
 * callback parses the reply into mylist, refreshes the list and reports the row count to the base
 * class. The type sent as cate comes from String events on the default EventBus, which the
 * fragment hears only between onResume and onPause.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.belnenor.app.bean.FeastBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponFragment extends BaseFragmentRefresh {

    @Bind(R.id.coupon_list)
    ListView couponlist;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    List<FeastBean> mylist;
    CommonAdapter<FeastBean> commonAdapter;
    /**
     * Sent as the cate parameter; it stays empty until a String event arrives, so a load before
     * any event sends an empty cate.
     */
    String type = "";


    @Override
    protected void initView() {
        init();
    }

    public void init() {

        mylist = new ArrayList<>();
        // Rows render straight from mylist, so the callback only has to change mylist and notify
        // the adapter.
        commonAdapter = new CommonAdapter<FeastBean>(getActivity(), mylist, R.layout.coupon_list_item) {
            @Override
            public void convert(ViewHolder helper, FeastBean item, int position) {
                LinearLayout linearLayout = (LinearLayout) helper.getConvertView().findViewById(R.id.coupon_list_image);

                // The status picks the card background: "0", "1" and "2" each map to one image,
                // and any other value leaves the background unchanged.
                if (item.getCouponStatus().equals("0")) {
                    linearLayout.setBackgroundResource(R.mipmap.coupon_qb);
                } else if (item.getCouponStatus().equals("1")) {
                    linearLayout.setBackgroundResource(R.mipmap.coupon_ysy);
                } else if (item.getCouponStatus().equals("2")) {
                    linearLayout.setBackgroundResource(R.mipmap.coupon_ygq);
                }

                helper.setText(R.id.coupon_list_item_title, item.getLimitgoodcateids());
                helper.setText(R.id.coupon_list_item_timestr, "有效期至" + item.getTimestr());
                helper.setText(R.id.coupon_list_item_xz, item.getCouponname());
                helper.setText(R.id.coupon_list_item_money, item.getDeductMoney());
            }
        };

        couponlist.setAdapter(commonAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means String events posted while the
        // fragment is paused never reach onCouponEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCouponEvent(String type) {
        this.type = type;
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // Clears isFirst before sending, then builds the request from the base-class ids and
        // token, the category and the page number.
        isFirst = false;
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.COUPON);
        params.put("userId", userId);
        params.put("token", token);
        params.put("cate", type);
        params.put("page", String.valueOf(page));
        // Code 1022 is the only case the callback's switch handles.
        RequestManager.post(true, (short) 1022, constManage.TOTAL, params, callback);

    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requesCode, Object result) {
            dismissLoadingDialog();
            switch (requesCode) {
                case 1022:
                    if (result == null) return;
                    Log.e("===优惠券===", result.toString());
                    try {
                        // When the base-class field what is 11, the old rows are dropped first;
                        // any other value appends the parsed coupons after the rows already shown.
                        if (what == 11) {
                            mylist.clear();
                        }
                        ArrayList arrayListMyitem = (ArrayList) result;
                        // The reply is a list whose element at index 1 holds the JSON text; the
                        // coupons array is read from its data object.
                        JSONObject jsonObject = new JSONObject(arrayListMyitem.get(1).toString()).optJSONObject("data");
                        // A reply without coupons throws JSONException here; the catch only prints
                        // it, so the adapter is not notified and successAfter is not called.
                        JSONArray jsonArray = jsonObject.getJSONArray("coupons");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject_item = jsonArray.getJSONObject(i);
                            FeastBean feastBean = JSONHelper.parseObject(jsonObject_item, FeastBean.class);
                            mylist.add(feastBean);
                        }
                        // With the empty view set, the no-data layout shows whenever the adapter
                        // holds zero items, for example after a clear followed by an empty array.
                        couponlist.setEmptyView(commonLayoutNoData);
                        commonAdapter.notifyDataSetChanged();
                        // Passes the total rows now held, not this page's count: 10 kept plus 5
                        // parsed reports 15.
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
            // Reports the rows still held, since a failure adds nothing to mylist.
            failureAfter(mylist.size());

        }

        @Override
        public void onNoData(short requesCode) {
            // Only the dialog is closed; mylist and the paging callbacks are left untouched.
            dismissLoadingDialog();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.couponfragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills both bound fields; init dereferences couponlist, so it needs this binding first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound fields, so they must not be used after the view is destroyed.
        ButterKnife.unbind(this);
    }

}
