/*
 * Shows the orders waiting for payment as shop rows, each with a nested goods list whose items can
 * be cancelled, paid for or used to open a chat. initData requests the list with status "0" under
 * code 1071. The shared callback parses data.list into mylist and refreshes the outer adapter. A
 * cancel asks for confirmation and then posts code 1072 through the same callback, which calls
 * startRefresh when the result is SUCCESS. A per-item pay opens OrderDetailsActivity with the
 * order, goods and option ids, while the bottom pay-all text opens it with no extras.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.belnenor.app.activity.OrderDetailsActivity;
import com.belnenor.app.adapter.PendPayAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.PendPayBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.openim.sample.LoginSampleHelper;
import com.belnenor.app.widget.JSONHelper;
import com.belnenor.app.widget.ListViewForScrollView;
import com.wufu.R;
import com.yang.base.utils.ToastUitl;
import com.yang.base.widgets.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待付款
 */
public class PendPayFragment extends BaseFragmentRefresh {

    @Bind(R.id.pendpay_list)
    ListView pendpayList;
    @Bind(R.id.pendpay_hbfk)
    TextView pendpayHbfk;
    @Bind(R.id.pendpay_hbfk_Rela)
    RelativeLayout pendpayhbfkRela;
    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;

    /**
     * The outer adapter renders straight from mylist, so the callback changes mylist and then
     * notifies this adapter.
     */
    CommonAdapter<PendPayBean> commonAdapter;
    List<PendPayBean> mylist;

    @Override
    protected void initView() {
        init();
    }

    public void init() {
        // mylist must exist before any reply arrives, because onFailure reads its size.
        mylist = new ArrayList<>();

        // Each shop row is inflated from parent_layout, and convert fills it for the shop at
        // position.
        commonAdapter = new CommonAdapter<PendPayBean>(getActivity(), mylist, R.layout.parent_layout) {
            @Override
            public void convert(ViewHolder holder, final PendPayBean item, int position) {
                holder.setText(R.id.tv_title_parent, item.getShopname());
                CheckBox check = (CheckBox) holder.getConvertView().findViewById(R.id.id_cb_select_parent);
                check.setVisibility(View.GONE);
                //商品列表
                ListViewForScrollView listViewForScrollView = (ListViewForScrollView) holder.getConvertView().findViewById(R.id.shopping_item_listview);
                // A new PendPayAdapter is built for this shop's goods on every convert. The three
                // listeners below capture this row's item, so they act on the right order even
                // after the row is recycled.
                final PendPayAdapter adapter = new PendPayAdapter(mylist.get(position).getGoodsList(), getActivity());
                listViewForScrollView.setAdapter(adapter);
                // Cancel asks first, and only the confirm listener sends the request.
                adapter.setPendpayQxddListener(new PendPayAdapter.PendpayQxddListener() {
                    public void pendqxdd(final PendPayBean.GoodsListBean goodsListBean) {
                        PromptDialog dialog = new PromptDialog(getActivity(), "确定取消该订单吗？", true);
                        dialog.setBtnText("取消", "确定");
                        dialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                            public void onClick() {
                                // Choosing the cancel button only shows a short toast; nothing is
                                // sent.
                                ToastUitl.showShort(getActivity(), "取消");
                            }
                        });
                        dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            public void onClick() {
                                {
                                    showLoadingDialog();
                                    Map<String, String> map = new HashMap<>();
                                    map.put(constManage.APPI, constManage.APPID);
                                    map.put(constManage.APPR, constManage.USERORDER_CANCEL);
                                    map.put("userId", userId);
                                    map.put("token", token);
                                    // The order id comes from the shop row's item, while the goods
                                    // and option ids come from the tapped goods entry, so the
                                    // request names one line of one order.
                                    map.put("orderid", item.getOrderid());
                                    map.put("goodsid", goodsListBean.getId());
                                    map.put("optionid", goodsListBean.getOptionid());
                                    // The request uses the fragment's shared callback. Its 1072
                                    // case handles success, and onFailure handles a failed cancel
                                    // with the same list-count step as a failed load.
                                    RequestManager.post(true, (short) 1072, constManage.TOTAL, map, callback);
                                }
                            }
                        });
                        dialog.show();

                    }
                });

                // Pay opens order details for this row's order, with the goods and option ids that
                // the child adapter passes in.
                adapter.setPendpayLjfkListener(new PendPayAdapter.PendpayLjfkListener() {
                    public void pendljfk(String goodsid, String optionid) {
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", item.getOrderid());
                        intent.putExtra("goodsid", goodsid);
                        intent.putExtra("optionid", optionid);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                adapter.setPendpayLxmjListener(new PendPayAdapter.PendpayLxmjListener() {
                    @Override
                    public void pendlxmj(PendPayBean.GoodsListBean goodsListBean) {
                        // The contact is a fixed value, the same for every goods item.
                        EServiceContact contact = new EServiceContact("DemoStore:support", 0);
                        contact.changeToMainAccount = false;
                        // The chat intent is built by the IM kit held in LoginSampleHelper's
                        // shared instance and is started as is.
                        Intent intent = LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(contact);
                        startActivity(intent);
                    }
                });

            }


        };

        // pendpayList must already be bound here, since the adapter is set on it directly.
        pendpayList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> map = new HashMap<>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.USERORDER_GET);
        map.put("userId", userId);
        map.put("token", token);
        // Status "0" is the only parameter that differs from PendEvalFragment's list request,
        // which sends "3".
        map.put("status", "0");
        map.put("page", String.valueOf(page));
        // Code 1071 comes back to onSuccess as method and selects the list-parsing case.
        RequestManager.post(true, (short) 1071, constManage.TOTAL, map, callback);
    }

    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short method, Object obj) {
            dismissLoadingDialog();
            switch (method) {
                case 1071:
                    if (obj != null) {
                        try {
                            // what is a base-class field. When it equals 11 the old rows are
                            // dropped; any other value appends this page.
                            if (what == 11) {
                                mylist.clear();
                            }
                            Log.e("===代付款===", obj.toString());
                            // Element 1 of the reply list holds the JSON body text.
                            JSONObject object = new JSONObject(((ArrayList<Object>) obj).get(1).toString());
                            // A missing list throws JSONException before any row is added, and the
                            // catch leaves the adapter un-notified.
                            JSONArray array = object.optJSONObject("data").getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jb = array.getJSONObject(i);
                                PendPayBean jsonBean = JSONHelper.parseObject(jb, PendPayBean.class);
                                mylist.add(jsonBean);
                            }
                            // From now on commonLayoutNoData is shown whenever mylist is empty.
                            pendpayList.setEmptyView(commonLayoutNoData);
                            commonAdapter.notifyDataSetChanged();
                            // successAfter gets the total row count: 10 old rows plus 5 new give
                            // 15.
                            successAfter(mylist.size());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1072:
                    // Element 0 of the reply holds the result code as a string, and it must parse
                    // as an int. Any code other than SUCCESS leaves the list as it is and shows no
                    // message.
                    if (obj != null && Integer.parseInt((String) ((ArrayList<Object>) obj).get(0)) == SUCCESS) {
                        Log.e("====取消订单====", obj.toString());
                        // Reloads from page 1, so the old rows are replaced.
                        startRefresh();
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short method, String error) {
            doSomethingAfterNetFail(method, error);
            dismissLoadingDialog();
            newUtils.show(error);
            // failureAfter gets the current row count, and mylist is left unchanged.
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short method) {
            // Only the dialog is closed; existing rows stay.
            dismissLoadingDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.pendpayfrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields, including the click on pendpay_hbfk, are wired to the view returned by
        // super.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are cleared; mylist and commonAdapter are kept.
        ButterKnife.unbind(this);
    }

    /**
     * PendPayFragment$$ViewBinder calls this with the clicked view. It wires only pendpay_hbfk, so
     * the switch has that one case.
     */
    @OnClick(R.id.pendpay_hbfk)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pendpay_hbfk:
                // Opens order details with no extras, unlike the per-item pay action, which passes
                // id, goodsid and optionid.
                gotoActivity(OrderDetailsActivity.class);
                break;
        }
    }


}
