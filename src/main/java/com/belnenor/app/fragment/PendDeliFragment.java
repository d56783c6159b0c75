/*
 * Shows a paged list of orders fetched with status "1". Each row gives the shop name and its
 * goods, and every goods has the same fixed 联系卖家 button. initView builds the adapter over mylist,
 * and initData posts request 1071. The callback then appends or replaces orders in mylist and
 * refreshes the adapter, so initView must run first. Every goods button opens the same
 * customer-service chat screen from the IM kit, whichever goods was tapped.
 */
package com.belnenor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.belnenor.app.adapter.PendDeliAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.PendPayBean;
import com.belnenor.app.bean.PendPayBean.GoodsListBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待发货
 */
public class PendDeliFragment extends BaseFragmentRefresh {


    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;
    @Bind(R.id.penddeli_list)
    ListView penddeliList;


    @Override
    protected void initView() {
        init();
    }


    CommonAdapter<PendPayBean> commonAdapter;
    List<PendPayBean> mylist;
    /**
     * Recreates mylist and the adapter on each call. penddeliList must already be bound by
     * onCreateView.
     */
    public void init() {
        // 获取数据源
        mylist = new ArrayList<>();
        commonAdapter = new CommonAdapter<PendPayBean>(getActivity(), mylist,
                R.layout.parent_layout) {

            @Override
            public void convert(ViewHolder helper,final PendPayBean item, int position) {

                helper.setText(R.id.tv_title_parent, item.getShopname());
                CheckBox checkBox = (CheckBox) helper.getConvertView().findViewById(R.id.id_cb_select_parent);
                checkBox.setVisibility(View.GONE);

                final ListViewForScrollView listViewForScrollView = (ListViewForScrollView) helper.getConvertView().findViewById(R.id.shopping_item_listview);

                // Every goods row gets the same button text, because a single string is passed
                // here rather than a per-goods label list.
                final PendDeliAdapter shoppingAdapter = new PendDeliAdapter(mylist.get(position).getGoodsList(),getActivity(),"联系卖家","");
                //绑定适配器
                listViewForScrollView.setAdapter(shoppingAdapter);

                shoppingAdapter.setPendpayCkwlListener(new PendDeliAdapter.PendpayCkwlListener() {
                    @Override
                    public void pendckwl(GoodsListBean goodsListBean,TextView tvStartbuy) {
                        // The contact does not depend on goodsListBean, so a tap on any goods
                        // opens the same chat.
                        EServiceContact serviceContact = new EServiceContact("ExampleShop:service", 0);
                        // 不切换到卖家主账号
                        serviceContact.changeToMainAccount = false;
                        Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(serviceContact);   // 联系对方

                        startActivity(intent);   // 联系对方
                    }
                });
            }

        };

        penddeliList.setAdapter(commonAdapter);
    }



    @Override
    protected void initData() {
        // Same request number 1071 as the after-sales list, differing only in the status parameter
        // "1". Every callback path dismisses the loading dialog.
        showLoadingDialog();
        isFirst = false;
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.USERORDER_GET);
        params.put("userId", userId);
        params.put("token", token);
        params.put("status", "1");
        params.put("page",String.valueOf(page));

        RequestManager.post(true, (short) 1071, constManage.TOTAL,
                params, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestNo, Object result) {
            dismissLoadingDialog();
            if (requestNo == 1071) {
                if (result != null) {
                    try {
                        // When what equals 11, the list is cleared so the response replaces the
                        // rows. Otherwise the page is appended.
                        if (what == 11) {
                            mylist.clear();
                        }
                        // Logs the whole raw response at error level on every success.
                        Log.e("===代发货===",result.toString());
                        // Orders are read from data.list in the result's second element. If list
                        // is missing, the JSONException is only printed, and the adapter and
                        // successAfter are skipped.
                        JSONObject jsonObject = new JSONObject(((ArrayList)result).get(1).toString());
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        JSONArray list = dataObject.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            PendPayBean item = JSONHelper.parseObject(
                                    list.getJSONObject(i), PendPayBean.class);
                            mylist.add(item);
                        }
                        penddeliList.setEmptyView(commonLayoutNoData);
                        commonAdapter.notifyDataSetChanged();
                        successAfter(mylist.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(short requestNo, String error) {
            // Reports the error to the base class, shows its text and passes the unchanged row
            // count to failureAfter.
            doSomethingAfterNetFail(requestNo,error);
            dismissLoadingDialog();
            newUtils.show(error);
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short requestNo) {
            dismissLoadingDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.penddelifrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows the base class's view creation so that the @Bind fields resolve against
        // the returned root view.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
