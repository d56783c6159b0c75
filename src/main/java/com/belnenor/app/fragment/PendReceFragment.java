/*
 * Shows the user's orders awaiting receipt as a list grouped by shop, and lets the user open an
 * item's logistics or confirm receipt. initData posts a list request tagged 1071 for the current
 * page, and the shared callback parses the reply into mylist, which the adapter built in init
 * renders. Each row nests a PendDeliAdapter for that order's goods. Confirming receipt posts a
 * request tagged 1074 to the same callback, which calls startRefresh on success. ButterKnife binds
 * the view fields in onCreateView and clears them in onDestroyView.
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

import com.belnenor.app.activity.LogisticsActivity;
import com.belnenor.app.adapter.PendDeliAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragmentRefresh;
import com.belnenor.app.bean.PendPayBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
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

public class PendReceFragment extends BaseFragmentRefresh {

    @Bind(R.id.pendrece_list)
    ListView pendreceList;

    @Bind(R.id.common_layout_no_data)
    LinearLayout commonLayoutNoData;

    CommonAdapter<PendPayBean> commonAdapter;

    /**
     * The adapter and the callback share this one list instance: the callback mutates it and then
     * calls notifyDataSetChanged, so assigning a new list here would detach it from the adapter.
     */
    List<PendPayBean> mylist;

    @Override
    protected void initView() {
        init();
    }

    public void init() {
        mylist = new ArrayList<PendPayBean>();
        // Each parent row uses parent_layout: the shop name as title, the selection checkbox
        // hidden, and a nested list of the order's goods.
        commonAdapter = new CommonAdapter<PendPayBean>(getActivity(), mylist, R.layout.parent_layout) {
            @Override
            public void convert(ViewHolder holder, final PendPayBean item, int i) {
                holder.setText(R.id.tv_title_parent, item.getShopname());
                CheckBox checkBox = (CheckBox) holder.getConvertView().findViewById(R.id.id_cb_select_parent);
                checkBox.setVisibility(View.GONE);
                ListViewForScrollView listViewForScrollView=(ListViewForScrollView)holder.getConvertView().findViewById(R.id.shopping_item_listview);
                // The nested adapter gets the two button labels, "查看物流" and "确定收货". It is
                // recreated on every convert, so its listeners always belong to the order
                // currently shown in the row.
                PendDeliAdapter pendDeliAdapter=new PendDeliAdapter(mylist.get(i).getGoodsList(),getActivity(),"查看物流", "确定收货");
                listViewForScrollView.setAdapter(pendDeliAdapter);
                pendDeliAdapter.setPendpayCkwlListener(new PendDeliAdapter.PendpayCkwlListener() {
                    @Override
                    public void pendckwl(PendPayBean.GoodsListBean bean, TextView linearLayout) {
                        // Opens the logistics screen for the clicked goods line, passing order id,
                        // goods id and option id as extras. With CLEAR_TOP, an existing
                        // LogisticsActivity in the task is brought forward and the activities
                        // above it are finished.
                        Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                        intent.putExtra("orderid", bean.getOrderid());
                        intent.putExtra("goodsid", bean.getId());
                        intent.putExtra("optionid", bean.getOptionid());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                pendDeliAdapter.setPendpayQxddListener(new PendDeliAdapter.PendpayqrshListener() {
                    @Override
                    public void pendqxdd(PendPayBean.GoodsListBean bean) {
                        // Receipt needs explicit confirmation; cancel only shows a toast and sends
                        // nothing.
                        PromptDialog orderProportationDialog = new PromptDialog(getActivity(), "确定收货？", true);
                        orderProportationDialog.setBtnText("取消","确定");
                        orderProportationDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                            @Override
                            public void onClick() {
                                ToastUitl.showShort(getActivity(),"取消");
                            }
                        });
                        orderProportationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // The loading dialog stays up until onSuccess, onFailure or
                                // onNoData of the callback dismisses it.
                                showLoadingDialog();
                                Map<String, String> map = new HashMap<String, String>();
                                map.put(constManage.APPI, constManage.APPID);
                                map.put(constManage.APPR, constManage.USERORDER_FINISH);
                                map.put("userId", userId);
                                map.put("token", token);
                                // The order id comes from the parent row's item, the captured
                                // final parameter, not from the clicked goods line.
                                map.put("id", item.getOrderid());
                                // The tag 1074 is how the shared callback tells this reply apart
                                // from the list reply.
                                RequestManager.post(true, (short) 1074, constManage.TOTAL, map, callback);
                            }
                        });
                        orderProportationDialog.show();
                    }
                });
            }
        };
        pendreceList.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        isFirst = false;
        Map<String, String> map = new HashMap<String, String>();
        map.put(constManage.APPI, constManage.APPID);
        map.put(constManage.APPR, constManage.USERORDER_GET);
        map.put("userId", userId);
        map.put("token", token);
        map.put("status", "2");
        // The status filter "2" and the base class's page counter select which page is requested;
        // the reply arrives in callback under tag 1071.
        map.put("page", String.valueOf(page));
        RequestManager.post(true, (short) 1071, constManage.TOTAL, map, callback);
    }

    /**
     * One callback serves both requests: method is the tag passed to RequestManager.post, and
     * every path dismisses the loading dialog.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short method, Object obj) {
            dismissLoadingDialog();
            switch (method) {
                //待收货订单列表
                case 1071:
                    if (obj != null) {
                        try {
                            // When the base class's what equals 11, existing rows are dropped
                            // before adding the new ones. For any other value the parsed orders
                            // are appended, which is how later pages accumulate.
                            if (what == 11) {
                                mylist.clear();
                            }
                            Log.e("===待收货===", obj.toString());
                            // The reply is a list whose element 1 holds the JSON body text. Orders
                            // are read from data.list, and each is parsed into a PendPayBean by
                            // JSONHelper.
                            JSONObject jsonObject = new JSONObject(((ArrayList) obj).get(1).toString());
                            JSONArray jsonarr = jsonObject.optJSONObject("data").getJSONArray("list");
                            for (int i = 0; i < jsonarr.length(); i++) {
                                PendPayBean shopCartBean = JSONHelper.parseObject(jsonarr.getJSONObject(i), PendPayBean.class);
                                mylist.add(shopCartBean);
                            }
                            // With the empty view registered, the ListView shows the no-data
                            // layout by itself whenever mylist is empty after the notify.
                            pendreceList.setEmptyView(commonLayoutNoData);
                            commonAdapter.notifyDataSetChanged();
                            // successAfter receives the accumulated row count, not the page size.
                            // For example, 10 rows from one page plus 5 from the next passes 15.
                            successAfter(mylist.size());
                        } catch (JSONException e) {
                            // A malformed body is only logged: the list keeps its rows and
                            // successAfter is not called.
                            e.printStackTrace();
                        }
                    }
                    break;
                //确认收货
                case 1074:
                    if (obj != null){
                    // Element 0 of the reply is a status string, parsed as an int and compared
                    // with SUCCESS. Any other status does nothing visible.
                    if (obj != null&&Integer.parseInt((String) ((ArrayList)obj).get(0))== SUCCESS) {
                        Log.e("====确认收货====",obj.toString());
                        // Reloads the list from page 1 after confirming, so the received order
                        // leaves this tab.
                        startRefresh();
                        newUtils.show("确认收货");
                    }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short method, String errorCode) {
            // The failure path shows the error code as a message and hands the current row count
            // to failureAfter.
            doSomethingAfterNetFail(method, errorCode);
            dismissLoadingDialog();
            newUtils.show(errorCode);
            failureAfter(mylist.size());
        }

        @Override
        public void onNoData(short method) {
            // onNoData only dismisses the dialog; the list and the empty view stay as they were.
            dismissLoadingDialog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView points the fields at views in the layout named by
        // getLayoutId.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pendrecefrag;
    }
}
